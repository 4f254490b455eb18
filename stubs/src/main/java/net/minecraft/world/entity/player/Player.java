// Stand-in for Minecraft's Player: food data and item cooldowns on top of a living entity.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) {
        super(level);
        getAttributes().getInstance(Attributes.ATTACK_DAMAGE).setBaseValue(1);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public void causeFoodExhaustion(float exhaustion) {
        foodData.addExhaustion(exhaustion);
    }

    public boolean isHurt() {
        return getHealth() > 0 && getHealth() < getMaxHealth();
    }

    @Override
    public void tick() {
        super.tick();
        // This also runs on the client side here, whereas the game ticks food data only on the
        // server.
        foodData.tick(this);
        cooldowns.tick();
    }
}
