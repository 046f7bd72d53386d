/*
 * Holds the display size, set once at start, converts design values to pixels by the width ratio,
 * and provides shared random helpers.
 */
package myLib;

import java.util.Random;

/**
 * Display size and design units: sizes are given for a screen 800 wide.
 */
public class SizeY {

	public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;
	public static float indexScale;
	private static final Random RANDOM = new Random();

	public static void fInit(int sWidth, int sHeight) {
		DISPLAY_WIDTH = sWidth;
		DISPLAY_HEIGHT = sHeight;
		// On a 1080-wide display the factor is 1.35, so fGetCurrentSize(100) gives 135; heights
		// are scaled by this width factor too.
		indexScale = DISPLAY_WIDTH / 800f;
	}

	public static int fGetCurrentSize(float sValue) {
		return Math.round(sValue * indexScale);
	}

	public static float fGetPositionX(float f) {
		return DISPLAY_WIDTH * f;
	}

	public static float fGetPositionY(float f) {
		return DISPLAY_HEIGHT * f;
	}

	public static int fNextInt(int n) {
		return RANDOM.nextInt(n);
	}

	public static int fNextInt(int sFrom, int sTo) {
		// sTo is excluded and must be above sFrom; fNextInt(2, 5) gives 2, 3 or 4.
		return sFrom + RANDOM.nextInt(sTo - sFrom);
	}
}
