/*
 * Keeps a shared static map from a text label to an absolute expiry time in milliseconds, filled
 * through setActionBarText, and draws it on the HUD. onInitialize registers onHudRender, which on
 * each call prunes expired labels and then draws every remaining one with its seconds left, one
 * decimal, in a translucent box. The boxes are right-aligned and stack upward from the bottom of
 * the screen.
 */
package com.midedor;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class Cooldowns implements ModInitializer {
	public static final String MOD_ID = "cooldowns";

	private static final Map<String, Long> actionBarTexts = new HashMap<>();

	@Override
	public void onInitialize() {
		HudRenderCallback.EVENT.register(this::onHudRender);

	}

	public static Map<String, Long> getActionBarTexts() {
		// Pruning mutates the shared map itself, and the caller iterates that same live map.
		actionBarTexts.entrySet().removeIf(entry -> entry.getValue() < System.currentTimeMillis());
		return actionBarTexts;
	}

	public void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
		class_310 client = class_310.method_1551();
		// With field_1724 null nothing is drawn at all.
		if (client.field_1724 == null) {
			return;
		}
		int screenWidth = client.method_22683().method_4486();
		int screenHeight = client.method_22683().method_4502();

		Map<String, Long> actionBarTexts = getActionBarTexts();
		float scale = 0.8f;
		// With scale 0.8 each padding is (int) 4.0 = 4, and boxHeight is (int) ((9 + 8) * 0.8) =
		// (int) 13.6 = 13.
		int paddingX = (int) (5 * scale);
		int paddingY = (int) (5 * scale);
		// 9 is the font line height
		int boxHeight = (int) ((9 + 2 * paddingY) * scale);
		int startY = screenHeight - 1;
		int index = 0;

		for (Map.Entry<String, Long> entry : actionBarTexts.entrySet()) {
			String text = entry.getKey();
			long expirationTime = entry.getValue();
			long remainingTime = expirationTime - System.currentTimeMillis();
			// An entry can expire between the prune and this check; it is skipped without using up
			// an index slot.
			if (remainingTime < 0) {
				continue;
			}
			// For example, 4200 ms left shows as "4.2".
			String formattedTime = String.format("%.1f", remainingTime / 1000.0);
			String displayText = text + " " + formattedTime;

			int textWidth = (int) (client.field_1772.method_1727(displayText) * scale);
			int x = screenWidth - textWidth - 6;
			int boxX1 = x - paddingX;
			// Each box sits boxHeight + 1 = 14 pixels above the previous one, leaving a one-pixel
			// gap; index 0 ends at screenHeight - 1.
			int boxY2 = startY - index * (boxHeight + 1);
			int boxY1 = boxY2 - boxHeight;
			int boxX2 = x + textWidth + paddingX;
			int textY = boxY1 + paddingY;
			int backgroundColor = 0x3B000000;
			drawContext.method_25294(boxX1, boxY1, boxX2, boxY2, backgroundColor);

			drawContext.method_51448().method_22903();
			drawContext.method_51448().method_22905(scale, scale, 1.0f);
			// Coordinates are divided by scale because the matrix pushed above multiplies them
			// back, so the text lands at x and textY on screen.
			drawContext.method_25303(client.field_1772, displayText, (int) (x / scale), (int) (textY / scale), 0xFFFFFF);
			drawContext.method_51448().method_22909();
			index++;
		}
	}

	public static void setActionBarText(String text, Long time) {
		// Putting the same label again replaces its expiry, so a label never gets two boxes.
		actionBarTexts.put(text, time);
	}
}
