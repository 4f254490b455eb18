// Stand-in for Minecraft's AreaEffectCloud: a cloud's settings and effects, kept so they can be read; it does not spread.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private float radius = 3;
    private float radiusOnUse;
    private float radiusPerTick;
    private int waitTime;
    private int duration = 600;
    private LivingEntity owner;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(level);
        setPos(x, y, z);
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Any value is stored here, whereas the game clamps the radius to 0–32 and sets it only on the
     * server.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRadiusOnUse(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void setRadiusPerTick(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    public void addEffect(MobEffectInstance effect) {
        effects.add(effect);
    }
}
