// Stand-in for Minecraft's Explosion: where an explosion went off, how strong, and whether it left fire.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public record Explosion(Entity source, double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction interaction) {
}
