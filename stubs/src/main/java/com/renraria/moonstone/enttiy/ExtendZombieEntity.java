// Stand-in for the host mod's ExtendZombieEntity: a zombie with an owner.
package com.renraria.moonstone.enttiy;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ExtendZombieEntity extends LivingEntity {
    private final LivingEntity owner;

    public ExtendZombieEntity(Level level, LivingEntity owner) {
        super(level);
        this.owner = owner;
    }

    public LivingEntity getOwner() {
        return owner;
    }

    @Override
    public void tick() {
        super.tick();
    }
}
