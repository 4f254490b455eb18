// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent PANDA_EAT = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.panda.eat"));
}
