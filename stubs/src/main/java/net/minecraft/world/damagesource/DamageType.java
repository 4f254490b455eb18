// Stand-in for Minecraft's DamageType: the type that damage type keys and tags name.
package net.minecraft.world.damagesource;

public class DamageType {
}
