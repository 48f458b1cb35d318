// Stand-in for Minecraft's Text: a string, translated through the loaded language.
package net.minecraft;

import java.util.*;

public class class_2561 {
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String text;
	private class_2561(String text) { this.text = text; }
	public static class_2561 method_43470(String text) { return new class_2561(text); }
	public static class_2561 method_43471(String key) { return new class_2561(LANGUAGE.getOrDefault(key, key)); }
	/**
	 * Formatting is dropped here; Minecraft returns a styled copy.
	 */
	public class_2561 method_27692(class_124 format) { return this; }
	public class_2561 method_27695(class_124... formats) { return this; }
	@Override public String toString() { return text; }
}
