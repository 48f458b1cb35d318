// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

/**
 * Sounds are plain id strings here, not Minecraft's sound event objects.
 */
public class class_3417 {
	public static final String field_14550 = "minecraft:entity.ender_dragon.flap";
	public static final String field_19344 = "minecraft:block.beacon.deactivate";
}
