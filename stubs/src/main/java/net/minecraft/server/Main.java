// Stand-in for the game: starts the mod for one side, then plays one player from commands on standard input.
package net.minecraft.server;

import java.util.Scanner;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

public class Main {
	/**
	 * Unlike the game, no world is loaded and no server runs; one player is driven by text
	 * commands on standard input.
	 */
	public static void main(String[] args) throws Exception {
		boolean client = args.length > 0 && args[0].equals("--client");
		Loader.start(client ? EnvType.CLIENT : EnvType.SERVER);
		class_1937 world = client ? new class_1937(true) : new class_3218();
		class_1657 player = client ? new class_1657(world) : new class_3222((class_3218) world);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] command = (in.nextLine().trim() + " ").split("\\s+", 2);
			String arg = command[1].trim();
			class_1799 held = player.hands[0];
			if (held.method_7960() && command[0].matches("use|tooltip")) { System.out.println("Nothing in the main hand"); continue; }
			switch (command[0]) {
				case "give" -> {
					class_1792 item = class_7923.field_41178.get(arg);
					if (item == null) System.out.println("Unknown item " + arg);
					else player.hands[0] = new class_1799(item);
				}
				case "use" -> System.out.println(held.item.method_7836(world, player, class_1268.field_5808));
				case "swap" -> { player.hands[0] = player.hands[1]; player.hands[1] = held; }
				case "tick" -> { for (int n = arg.isEmpty() ? 1 : Integer.parseInt(arg); n > 0; n--) { world.time++; player.tick(); } }
				case "effects" -> System.out.println("time " + world.time + ", effects " + player.effects.values());
				case "tooltip" -> {
					System.out.println(held.item.getName() + (held.item.method_7886(held) ? " (glint)" : ""));
					held.item.method_67187(held, null, new class_10712(), line -> System.out.println("  " + line), () -> arg.equals("advanced"));
				}
				case "tab" -> ItemGroupEvents.build(class_7706.field_41060).forEach(item -> System.out.println(item.getName()));
				default -> System.out.println("Unknown command " + command[0]);
			}
		}
	}
}
