/*
 * On startup, builds a key under MOD_ID, makes a SpeedCoilItem through registerItem and keeps the
 * registered result in the static SPEED_COIL_ITEM, then adds that item to an item group through a
 * Fabric event. The field stays null until onInitialize runs, so the tick mixins that compare held
 * stacks against it depend on this running first.
 */
package cylaria;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import cylaria.item.SpeedCoilItem;

public class SpeedCoil implements ModInitializer {
	public static final String MOD_ID = "speed-coil-bldzmdtz";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	public static class_1792 SPEED_COIL_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Speed Coil Mod!");
		
		class_2960 itemId = class_2960.method_60655(MOD_ID, "cylaria");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		
		SPEED_COIL_ITEM = registerItem(itemKey, 
			(settings) -> new SpeedCoilItem(settings.method_7889(1)),
			new class_1792.class_1793().method_63686(itemKey).method_7889(1));
		
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> 
			entries.method_45421(SPEED_COIL_ITEM));
	}
	
	/**
	 * Applies the key to the settings before the factory sees them, then returns the instance
	 * registered under that same key.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, 
			Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 settingsWithKey = settings.method_63686(key);
		T item = factory.apply(settingsWithKey);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
