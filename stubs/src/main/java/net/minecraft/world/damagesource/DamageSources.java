// Stand-in for Minecraft's DamageSources: the sources the mod deals damage with.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource thorns(Entity entity) {
        return new DamageSource(DamageTypes.THORNS, entity, entity);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
    }
}
