/*
 * Runs at the start of every server player tick. While the coil is in the main hand with its
 * active flag set, it ends the boost visual once 100 ticks have passed since activation by
 * clearing the flag and playing a sound. It rebuilds the activation time from the stored cooldown
 * end.
 */
package cylaria.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import cylaria.SpeedCoil;

@Mixin(class_3222.class)
public class ServerPlayerTickMixin {
	private static final String COOLDOWN_KEY = "SpeedCoilCooldown";
	private static final String ACTIVE_KEY = "SpeedCoilActive";
	
	@Inject(method = "tick", at = @At("HEAD"))
	private void speed_coil$handleActiveEffect(CallbackInfo ci) {
		class_3222 player = (class_3222) (Object) this;
		
		// Check if player has Speed Coil in main hand
		class_1799 mainHand = player.method_5998(class_1268.field_5808);
		if (mainHand.method_31574(SpeedCoil.SPEED_COIL_ITEM)) {
			// Get NBT data
			class_9279 nbtComponent = mainHand.method_58695(class_9334.field_49628, class_9279.field_49302);
			class_2487 nbt = nbtComponent.method_57461();
			
			// Check if boost is active
			if (nbt.method_10577(ACTIVE_KEY).orElse(false)) {
				// Check if boost expired (5 seconds = 100 ticks)
				long currentTime = player.method_37908().method_8510();
				long cooldownStart = nbt.method_10537(COOLDOWN_KEY).orElse(0L) - 600; // Cooldown was set at activation
				
				// Example: activation at tick 1000 stores end 1600, giving start 1000, so the flag
				// clears at tick 1100 or later. Only the main-hand stack is checked, so a coil
				// held elsewhere keeps its flag until held there again.
				if (currentTime >= cooldownStart + 100) {
					// Deactivate boost visual
					nbt.method_10556(ACTIVE_KEY, false);
					mainHand.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
					
					// Play deactivation sound
					player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_19344, class_3419.field_15248, 0.3F, 1.0F);
				}
			}
		}
	}
}
