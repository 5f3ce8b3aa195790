// Stand-in for the game's start: does the host's part (Fabric Loader, Mixin, the game's HUD loop) and no more.
package net.minecraft.client.main;

import com.midedor.Cooldowns;
import com.midedor.mixin.CooldownsMixin;
import java.lang.reflect.Method;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
	public static void main(String[] args) throws Exception {
		new Cooldowns().onInitialize();
		// Mixin weaves the private handler into InGameHud.setOverlayMessage; reflection stands in for that.
		Method handler = CooldownsMixin.class.getDeclaredMethod("onSetOverlayMessage", class_2561.class, boolean.class, CallbackInfo.class);
		handler.setAccessible(true);
		for (String message : args) {
			class_2561 text = () -> message;
			handler.invoke(new CooldownsMixin(), text, false, new CallbackInfo("setOverlayMessage", false));
		}
		class_310.method_1551().field_1724 = new class_746();
		while (!Cooldowns.getActionBarTexts().isEmpty()) {
			System.out.println("-- frame");
			for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners) {
				listener.onHudRender(new class_332(), null);
			}
			Thread.sleep(1000);
		}
	}
}
