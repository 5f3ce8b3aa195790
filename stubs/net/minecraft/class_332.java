// Stand-in for Minecraft's DrawContext: prints each fill and text instead of drawing it.
package net.minecraft;

public class class_332 {
	private final class_4587 matrices = new class_4587();

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("fill %d,%d %d,%d #%x%n", x1, y1, x2, y2, color);
	}

	public class_4587 method_51448() {
		return matrices;
	}

	public int method_25303(class_327 font, String text, int x, int y, int color) {
		System.out.printf("text %d,%d \"%s\" #%x%n", x, y, text, color);
		return x + font.method_1727(text);
	}
}
