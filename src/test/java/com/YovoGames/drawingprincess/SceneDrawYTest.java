/*
 * Checks the draw and laser scenes through the screen. Each test opens a picture or the laser
 * scene from the menu, picks a colour and a tool by tapping their buttons, and draws with drags.
 * It then reads rendered pixels to see what each tool left. Every test starts from a fresh
 * activity on the menu, so every setup passes through the menu first.
 */
package com.YovoGames.drawingprincess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

import scenes.SceneManagerY;

/** The draw scene with picture 1, a flower, and the laser scene; colours are on sub menu page 0. */
public class SceneDrawYTest extends GameTestY {

	/**
	 * The assertions compare these exactly with the colours the scenes paint.
	 */
	static final int RED = 0xFFE61E28, GREEN = 0xFF28B43C, YELLOW = 0xFFFFDC00;

	/** A red pencil line along y = 130. */
	void fDrawRedLine() {
		// 207 is the draw button's x, and picture 1 puts its button at y 640.
		fOpenPicture(207, 1);
		fTap(144, 937);
		// A horizontal drag from x 50 to 300 at y 130, moving 25 pixels per step.
		fDrag(50, 130, 300, 130);
	}

	@Test
	public void pencilDrawsAThinLineAndBrushAWideOneOverTheOutline() {
		fDrawRedLine();
		assertEquals(SceneManagerY.Scenes.DRAW, fCurrent());
		// the stem's outline
		assertTrue((fPixel(333, 600) & 0xFF) < 0x40);
		assertEquals(RED, fPixel(150, 130));
		// Eight pixels below the line is still white, so the pencil stroke reaches less than eight
		// pixels from its centre.
		assertEquals(WHITE, fPixel(150, 138));

		// These three taps switch to the brush and pick green, as the check at y 262 expects.
		fTap(369, 54);
		fTap(360, 1088);
		fTap(484, 937);
		fDrag(50, 250, 180, 250);
		// Twelve pixels off the stroke's centre is still green, so this stroke is wider than the
		// pencil's.
		assertEquals(GREEN, fPixel(100, 262));
	}

	@Test
	public void eraserGivesTheBackColourBack() {
		fDrawRedLine();
		fTap(369, 54);
		fTap(648, 1088);
		// The vertical drag crosses the red line only at x 100.
		fDrag(100, 80, 100, 180);
		assertEquals(WHITE, fPixel(100, 130));
		// x 200 lies off the eraser's path, so the line survives there.
		assertEquals(RED, fPixel(200, 130));
	}

	@Test
	public void laserDrawsAGlowingLineOnBlack() {
		// The laser scene opens straight from the menu button at (207, 812), with no picture list
		// between.
		fTap(207, 812);
		assertEquals(SceneManagerY.Scenes.LAZER, fCurrent());
		assertEquals(Color.BLACK, fPixel(360, 500));
		fTap(371, 937);
		fDrag(100, 500, 600, 500);
		assertEquals(YELLOW, fPixel(350, 500));
		int glow = fPixel(350, 510);
		// Below the line the glow has some red but not full red, and no blue: yellow blended
		// toward the black back.
		assertTrue(Color.red(glow) > 0 && Color.red(glow) < 0xFF && Color.blue(glow) == 0);
	}

	@Test
	public void cloudClearsTheStrokesAndHomeReturns() {
		fDrawRedLine();
		fTap(468, 54);
		// One second lets the cloud finish before the pixel is read.
		fIdle(1);
		assertEquals(WHITE, fPixel(150, 130));
		fTap(666, 54);
		assertEquals(SceneManagerY.Scenes.MENU, fCurrent());
	}
}
