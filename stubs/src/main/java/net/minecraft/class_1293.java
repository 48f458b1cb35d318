// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
	public final String type;
	public int duration;
	private final int amplifier;
	public class_1293(String type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
	/**
	 * The ambient and particle flags are dropped here, whereas Minecraft keeps them.
	 */
	public class_1293(String type, int duration, int amplifier, boolean ambient, boolean showParticles) { this(type, duration, amplifier); }
	public int method_5578() { return amplifier; }
	public int method_5584() { return duration; }
	@Override public String toString() { return type + " amplifier " + amplifier + ", " + duration + " ticks"; }
}
