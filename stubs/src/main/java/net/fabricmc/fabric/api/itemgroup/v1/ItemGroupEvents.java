// Stand-in for Fabric API's ItemGroupEvents: listeners by tab, run when a tab is built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.class_1792;

public class ItemGroupEvents {
	private static final Map<String, List<Consumer<Entries>>> LISTENERS = new HashMap<>();
	/**
	 * Listeners are keyed by a tab id string, unlike Fabric API's registry key.
	 */
	public static Event modifyEntriesEvent(String group) { return LISTENERS.computeIfAbsent(group, g -> new ArrayList<>())::add; }
	public static List<class_1792> build(String group) {
		Entries entries = new Entries();
		LISTENERS.getOrDefault(group, List.of()).forEach(listener -> listener.accept(entries));
		return entries;
	}
	public interface Event { void register(Consumer<Entries> listener); }
	public static class Entries extends ArrayList<class_1792> { public void method_45421(class_1792 item) { add(item); } }
}
