package cylaria.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import cylaria.SpeedCoil;
import cylaria.item.SpeedCoilItem;

@Mixin(class_1657.class)
public class PlayerTickMixin {
	/**
	 * Kept per player, so the removal below runs once, on the first tick after the coil leaves the
	 * main hand.
	 */
	private boolean hadSpeedCoilLastTick = false;
	
	@Inject(method = "tick", at = @At("HEAD"))
	private void speed_coil$onPlayerTick(CallbackInfo ci) {
		class_1657 player = (class_1657) (Object) this;
		
		if (!player.method_37908().field_9236) {
			boolean hasSpeedCoil = false;
			
			// Check if player has Speed Coil in main hand
			class_1799 mainHand = player.method_5998(class_1268.field_5808);
			if (mainHand.method_31574(SpeedCoil.SPEED_COIL_ITEM)) {
				hasSpeedCoil = true;
			}
			
			// Update passive speed effect
			if (hasSpeedCoil) {
				// Apply Speed I passive bonus when holding Speed Coil, unless a stronger speed effect is present
				if (!player.method_6059(class_1294.field_5904) || 
					player.method_6112(class_1294.field_5904).method_5578() < 1) {
					// Only absent speed or amplifier 0 is replaced, so the amplifier-3 boost is
					// never overwritten; reapplied every tick, the 40 ticks never run out while
					// held.
					player.method_6092(new class_1293(class_1294.field_5904, 40, 0, true, false));
				}
				
				// Spawn particles if boost is active
				if (SpeedCoilItem.isActive(mainHand) && player.field_6012 % 5 == 0) {
					// Runs every 5th player tick while the active flag set on use is still true.
					if (player.method_37908() instanceof class_3218 serverWorld) {
						serverWorld.method_65096(
							class_2398.field_11240,
							player.method_23317(), player.method_23318() + 1, player.method_23321(),
							3, 0.3, 0.5, 0.3, 0.05
						);
					}
				}
				
				hadSpeedCoilLastTick = true;
			} else if (hadSpeedCoilLastTick) {
				// Remove passive speed effect when item unequipped
				if (player.method_6059(class_1294.field_5904)) {
					class_1293 currentSpeed = player.method_6112(class_1294.field_5904);
					// Only the coil's 40-tick amplifier 0 is removed; a boost or longer potion expires on its own.
					if (currentSpeed.method_5578() == 0 && currentSpeed.method_5584() <= 40) {
						player.method_6016(class_1294.field_5904);
					}
				}
				hadSpeedCoilLastTick = false;
			}
		}
	}
}
