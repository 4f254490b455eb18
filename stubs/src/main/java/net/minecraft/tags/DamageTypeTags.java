// Stand-in for Minecraft's DamageTypeTags, with the members that the game's data gives the tags the mod reads.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
    public static final TagKey<DamageType> IS_PROJECTILE = new TagKey<>(ResourceLocation.withDefaultNamespace("is_projectile"));
    /**
     * Only arrow; Minecraft's tag holds more.
     */
    public static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = Map.of(IS_PROJECTILE, Set.of(DamageTypes.ARROW));
}
