/*
 * Client-only entry point; its initializer is empty, so no client-side setup happens here.
 */
package cylaria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SpeedCoilClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
