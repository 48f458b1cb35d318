/*
 * Exercises the speed coil item on the stub server. JUnit builds a fresh world, player and coil
 * stack for each test, and the mod's language and main entrypoints load once before all tests.
 * Helpers move the clock with player ticks, use the coil from the main hand, read the speed
 * amplifier and collect tooltip lines.
 */
package cylaria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import cylaria.item.SpeedCoilItem;

class SpeedCoilTest {
	final class_3218 world = new class_3218();
	final class_3222 player = new class_3222(world);
	final class_1799 coil = new class_1799(SpeedCoil.SPEED_COIL_ITEM);

	@BeforeAll
	static void start() throws Exception { Loader.start(EnvType.SERVER); }

	/**
	 * World time advances before each player tick, so both see the same clock; a count of zero or
	 * less does nothing.
	 */
	void tick(int n) { for (; n > 0; n--) { world.time++; player.tick(); } }
	class_1269 use() { player.hands[0] = coil; return coil.item.method_7836(world, player, class_1268.field_5808); }
	/**
	 * Gives -1 when there is no speed effect, so 0 means amplifier 0, which is Speed I.
	 */
	int speed() { return player.method_6059(class_1294.field_5904) ? player.method_6112(class_1294.field_5904).method_5578() : -1; }
	List<class_2561> tooltip(boolean advanced) {
		List<class_2561> lines = new ArrayList<>();
		coil.item.method_67187(coil, null, new class_10712(), lines::add, () -> advanced);
		return lines;
	}

	@Test
	void registersInToolsTab() {
		assertSame(SpeedCoil.SPEED_COIL_ITEM, class_7923.field_41178.get("speed-coil-bldzmdtz:cylaria"));
		assertEquals(List.of(SpeedCoil.SPEED_COIL_ITEM), ItemGroupEvents.build(class_7706.field_41060));
	}

	@Test
	void useBoostsThenCoolsDown() {
		// Use at 1000 succeeds with amplifier 3; 1599 still counts as cooldown and fails, while
		// 1600, 600 ticks later, succeeds again.
		world.time = 1000;
		assertEquals(class_1269.field_5812, use());
		assertEquals(3, speed());
		world.time = 1599;
		assertTrue(SpeedCoilItem.isOnCooldown(coil, world));
		assertEquals(class_1269.field_5814, use());
		world.time = 1600;
		assertEquals(class_1269.field_5812, use());
	}

	@Test
	void passiveSpeedWhileHeld() {
		player.hands[0] = coil;
		tick(1);
		assertEquals(0, speed());
		player.hands[0] = class_1799.EMPTY;
		tick(1);
		assertEquals(-1, speed());
		player.method_6092(new class_1293(class_1294.field_5904, 99, 0));
		player.hands[0] = coil;
		tick(1);
		player.hands[0] = class_1799.EMPTY;
		tick(1);
		assertEquals(0, speed());
		// An amplifier 1 effect stays at 1 while the coil is held.
		player.method_6092(new class_1293(class_1294.field_5904, 50, 1));
		player.hands[0] = coil;
		tick(1);
		assertEquals(1, speed());
	}

	@Test
	void boostFlagClearsAfter100Ticks() {
		use();
		tick(99);
		assertTrue(SpeedCoilItem.isActive(coil));
		tick(1);
		assertFalse(SpeedCoilItem.isActive(coil));
	}

	@Test
	void tooltipIsTranslatedWithGlint() {
		assertEquals("Speed Coil", coil.item.getName().toString());
		assertTrue(coil.item.method_7886(coil));
		List<class_2561> basic = tooltip(false);
		assertFalse(basic.toString().contains("item."));
		// Advanced mode adds exactly one line.
		assertEquals(basic.size() + 1, tooltip(true).size());
	}
}
