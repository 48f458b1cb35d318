/*
 * Defines the coil item. A right-click on the server grants an amplifier-3 effect for 100 ticks.
 * It also writes a cooldown end time and an active flag into the stack's NBT component, plays a
 * sound and spawns particles. isOnCooldown and isActive read those two keys back, and
 * ServerPlayerTickMixin clears the active flag once the boost window ends. The tooltip shows fixed
 * lines, plus one more while the flag is set.
 */
package cylaria.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class SpeedCoilItem extends class_1792 {
	/**
	 * These strings must match the copies in ServerPlayerTickMixin, which reads and writes the
	 * same entries through its own constants.
	 */
	private static final String COOLDOWN_KEY = "SpeedCoilCooldown";
	private static final String ACTIVE_KEY = "SpeedCoilActive";
	
	public SpeedCoilItem(class_1792.class_1793 settings) {
		super(settings);
	}
	
	@Override
	public boolean method_7886(class_1799 stack) {
		return true; // Always has enchantment glint
	}
	
	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		
		// State is read and changed only when field_9236 is false; otherwise the method goes
		// straight to the final return.
		if (!world.field_9236) {
			long currentTime = world.method_8510();
			
			// Get or create NBT data for this item
			class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
			
			// Check if ability is on cooldown
			long cooldownEnd = nbt.method_10537(COOLDOWN_KEY).orElse(0L);
			// A missing key reads as 0, so a fresh stack is never on cooldown. Example: end 1600
			// and now 1050 give 550 ticks, shown as 27 seconds because integer division drops the
			// remainder.
			if (currentTime < cooldownEnd) {
				long remainingSeconds = (cooldownEnd - currentTime) / 20;
				user.method_7353(class_2561.method_43470("Speed Coil on cooldown for " + remainingSeconds + " seconds")
					.method_27692(class_124.field_1061), true);
				// Returns before the effect, sound or any NBT write, so an early click only shows
				// the message.
				return class_1269.field_5814;
			}
			
			// Activate speed boost for 5 seconds (100 ticks)
			user.method_6092(new class_1293(class_1294.field_5904, 100, 3)); // Speed 4 for 5 seconds
			
			// Set cooldown (30 seconds = 600 ticks)
			nbt.method_10544(COOLDOWN_KEY, currentTime + 600);
			// The tick mixin clears this flag 100 ticks after activation. It finds the activation
			// time by subtracting 600 from the cooldown end stored above, so the two numbers must
			// stay in step.
			nbt.method_10556(ACTIVE_KEY, true);
			// Writes the edited compound back as a new component, so later reads in isOnCooldown,
			// isActive and the mixin see both keys.
			stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
			
			// Play activation sound
			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
				class_3417.field_14550, class_3419.field_15248, 0.5F, 1.5F);
			
			// Spawn particles around player
			if (world instanceof class_3218 serverWorld) {
				serverWorld.method_65096(
					class_2398.field_11240,
					user.method_23317(), user.method_23318() + 1, user.method_23321(),
					20, 0.5, 1.0, 0.5, 0.1
				);
			}
			
			user.method_7353(class_2561.method_43470("Speed Coil Activated!")
				.method_27692(class_124.field_1065), true);
		}
		
		// Reached on the client and after a successful activation; only the cooldown branch
		// returns field_5814 instead.
		return class_1269.field_5812;
	}
	
	/**
	 * Uses the same test as the click handler but changes nothing. An empty stack counts as not on
	 * cooldown, and the world supplies the current time.
	 */
	public static boolean isOnCooldown(class_1799 stack, class_1937 world) {
		if (stack.method_7960()) return false;
		
		long currentTime = world.method_8510();
		class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 nbt = nbtComponent.method_57461();
		long cooldownEnd = nbt.method_10537(COOLDOWN_KEY).orElse(0L);
		return currentTime < cooldownEnd;
	}
	
	/**
	 * False for an empty stack or when the key was never written, as on a coil that has not been
	 * used.
	 */
	public static boolean isActive(class_1799 stack) {
		if (stack.method_7960()) return false;
		class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 nbt = nbtComponent.method_57461();
		return nbt.method_10577(ACTIVE_KEY).orElse(false);
	}
	
	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, 
			Consumer<class_2561> textConsumer, class_1836 type) {
		textConsumer.accept(class_2561.method_43471("item.speed-coil-bldzmdtz.cylaria.tooltip")
				.method_27692(class_124.field_1080));
		textConsumer.accept(class_2561.method_43471("item.speed-coil-bldzmdtz.cylaria.tooltip.passive")
				.method_27692(class_124.field_1075));
		textConsumer.accept(class_2561.method_43471("item.speed-coil-bldzmdtz.cylaria.tooltip.active")
				.method_27692(class_124.field_1065));
		textConsumer.accept(class_2561.method_43470("Right-click to activate boost")
					.method_27695(class_124.field_1054, class_124.field_1056));
		
		// Show if boost is currently active
		if (isActive(stack)) {
			textConsumer.accept(class_2561.method_43470("⚡ BOOST ACTIVE")
					.method_27695(class_124.field_1061, class_124.field_1067));
		}
		
		// This last line is added only when the tooltip type's method_8035 returns true.
		if (type.method_8035()) {
			textConsumer.accept(class_2561.method_43470("Classic Roblox-style Speed Coil")
					.method_27692(class_124.field_1064));
		}
	}
}
