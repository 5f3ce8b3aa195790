/*
 * Tests Cooldowns through the stubs, reading what the stub draw context prints to a captured
 * System.out. The client singleton, the Cooldowns text map and the HUD listener list are static,
 * so reset clears them after each test.
 */
package com.midedor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CooldownsTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void captureOutput() {
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void reset() {
		System.setOut(stdout);
		// The client is one shared instance, so a player set by a test would otherwise carry into
		// the next one.
		class_310.method_1551().field_1724 = null;
		Cooldowns.getActionBarTexts().clear();
		// Main registers a listener through onInitialize, and a leftover one would draw twice on
		// the next run.
		HudRenderCallback.EVENT.listeners.clear();
	}

	@Test(timeout = 10000)
	public void drawsMatchingMessagesUntilTheyRunOut() throws Exception {
		// Expects one frame at about 1.5s left and one at about 0.5s, with "Hello" never stored.
		Main.main(new String[] {"Dash » 1.5s", "Fire Ball - 0.5s", "Hello"});
		String drawn = out.toString();
		// Expects 1.4 or 1.5 because time passes before the first frame; (?s) lets .* cross
		// newlines.
		assertTrue(drawn, drawn.matches("(?s).*\"Dash 1\\.[45]\".*") && drawn.contains("\"Fire Ball 0."));
		assertFalse(drawn.contains("Hello"));
		assertEquals(2, drawn.split("-- frame").length - 1);
	}

	@Test
	public void repeatedTextReplacesAndExpiredTextIsGone() {
		long now = System.currentTimeMillis();
		Cooldowns.setActionBarText("Dash", now + 10000);
		Cooldowns.setActionBarText("Dash", now + 20000);
		// The entry is already expired, so the map must not hold it.
		Cooldowns.setActionBarText("Old", now - 1);
		assertEquals(Map.of("Dash", now + 20000), Cooldowns.getActionBarTexts());
	}

	@Test
	public void hudDrawsNothingWithoutPlayerAndStacksRowsOnePixelApart() {
		Cooldowns.setActionBarText("Dash", System.currentTimeMillis() + 10000);
		Cooldowns.setActionBarText("Fire Ball", System.currentTimeMillis() + 10000);
		new Cooldowns().onHudRender(new class_332(), null);
		assertEquals("", out.toString());
		class_310.method_1551().field_1724 = new class_746();
		new Cooldowns().onHudRender(new class_332(), null);
		// Captures y1 and y2 of each fill; the first box's top minus one must equal the second
		// box's bottom.
		Matcher box = Pattern.compile("fill \\d+,(\\d+) \\d+,(\\d+)").matcher(out.toString());
		box.find();
		int bottomRowTop = Integer.parseInt(box.group(1));
		box.find();
		assertEquals(bottomRowTop - 1, Integer.parseInt(box.group(2)));
	}
}
