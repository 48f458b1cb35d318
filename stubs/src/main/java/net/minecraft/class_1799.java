// Stand-in for Minecraft's ItemStack: an item and its components.
package net.minecraft;

import java.util.*;

public class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null);
	public final class_1792 item;
	private final Map<String, Object> components = new HashMap<>();
	public class_1799(class_1792 item) { this.item = item; }
	/**
	 * Only a null item counts; Minecraft also checks for air and a zero count.
	 */
	public boolean method_7960() { return item == null; }
	public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }
	@SuppressWarnings("unchecked")
	public <T> T method_58695(String type, T fallback) { return (T) components.getOrDefault(type, fallback); }
	public void method_57379(String type, Object value) { components.put(type, value); }
}
