// Stand-in for Minecraft's PlayerEntity: a world, two hands, status effects and an age.
package net.minecraft;

import java.util.*;

public class class_1657 {
	private final class_1937 world;
	public final class_1799[] hands = { class_1799.EMPTY, class_1799.EMPTY };
	public final Map<String, class_1293> effects = new LinkedHashMap<>();
	public int field_6012;
	public class_1657(class_1937 world) { this.world = world; }
	public class_1937 method_37908() { return world; }
	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public boolean method_6059(String effect) { return effects.containsKey(effect); }
	public class_1293 method_6112(String effect) { return effects.get(effect); }
	/**
	 * A new effect replaces the old one unless their amplifiers match and the old one lasts
	 * longer; Minecraft keeps a stronger existing amplifier.
	 */
	public boolean method_6092(class_1293 effect) { effects.merge(effect.type, effect, (a, b) -> a.method_5578() == b.method_5578() && a.duration > b.duration ? a : b); return true; }
	public boolean method_6016(String effect) { return effects.remove(effect) != null; }
	public void method_7353(class_2561 text, boolean overlay) { System.out.println((overlay ? "[action bar] " : "") + text); }
	public double method_23317() { return 0; }
	public double method_23318() { return 64; }
	public double method_23321() { return 0; }
	public void tick() {
		field_6012++;
		effects.values().removeIf(effect -> --effect.duration <= 0);
	}
}
