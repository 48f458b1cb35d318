// Stand-in for Minecraft's Registry: entries by id.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
	private final Map<String, T> entries = new HashMap<>();
	/**
	 * A repeated id silently overwrites here; Minecraft's registry rejects it.
	 */
	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) { registry.entries.put(key.value().toString(), value); return value; }
	public T get(String id) { return entries.get(id); }
}
