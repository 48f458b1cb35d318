// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 {
	private final Map<String, Object> values = new HashMap<>();
	/**
	 * Reading a boolean as a long throws here; Minecraft converts numeric tags.
	 */
	public Optional<Long> method_10537(String key) { return Optional.ofNullable((Long) values.get(key)); }
	public Optional<Boolean> method_10577(String key) { return Optional.ofNullable((Boolean) values.get(key)); }
	public void method_10544(String key, long value) { values.put(key, value); }
	public void method_10556(String key, boolean value) { values.put(key, value); }
	public class_2487 method_10553() { class_2487 copy = new class_2487(); copy.values.putAll(values); return copy; }
}
