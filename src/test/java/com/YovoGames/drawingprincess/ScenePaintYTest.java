/*
 * Checks the paint scene on the house picture. It covers the tubes page the scene opens with,
 * filling a piece or the background with a tap, the magic colour mode and its star layer, the
 * eraser, and the cloud's rain and clear. It also checks that the scene schedules no frames while
 * idle. Each test reaches the scene from the menu, picks tools by tapping their buttons, and reads
 * rendered pixels or the scene's effect views.
 */
package com.YovoGames.drawingprincess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import org.junit.Test;

import org.robolectric.shadows.ShadowLooper;

import sceneDraw.SceneDrawY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/**
 * The paint scene with picture 0, a house. A full-size picture unit (fx, fy) is on screen at
 * (0.9 fx - 157, 0.9 fy): the wall is under (203, 450), the roof under (360, 360).
 */
public class ScenePaintYTest extends GameTestY {

	GameSceneY fGameScene() {
		// Casts the scene view to GameSceneY so tests can read its effect layers.
		return (GameSceneY) fScene();
	}

	/** The first colour of the open tubes page (page 1). */
	void fPickPurple() {
		fTap(144, 937);
	}

	@Test
	public void aPictureOpensWithItsOutlineAndTheTubesOpen() {
		fOpenPicture(513, 0);
		assertEquals(SceneManagerY.Scenes.PAINT, fCurrent());
		assertEquals(0, SceneDrawY.NUM_BUT);
		// The colour slot itself shows purple, so the tubes page is the one open.
		assertEquals(PURPLE, fPixel(144, 937));
		// By the mapping above, the wall point (203, 450) is picture unit (400, 500): (203 + 157)
		// / 0.9 = 400 and 450 / 0.9 = 500.
		assertEquals(WHITE, fPixel(203, 450));
		// A low blue channel marks a dark outline pixel.
		assertTrue((fPixel(158, 600) & 0xFF) < 0x40);
	}

	@Test
	public void aTapColoursThePieceOrTheBackground() {
		fOpenPicture(513, 0);
		fPickPurple();
		// the door lies on the wall and takes the tap alone
		fTap(351, 661);
		assertEquals(PURPLE, fPixel(351, 661));
		// The wall stays white after the door is filled, so a fill stops at the piece's outline.
		assertEquals(WHITE, fPixel(203, 450));
		fTap(203, 450);
		assertEquals(PURPLE, fPixel(203, 450));
		assertEquals(WHITE, fPixel(360, 360));
		// The background fills separately from the house's pieces.
		assertEquals(WHITE, fPixel(60, 850));
		fTap(60, 850);
		assertEquals(PURPLE, fPixel(60, 850));
		assertEquals(WHITE, fPixel(360, 360));
	}

	@Test
	public void magicShowsStarsAndGivesPiecesTheirOwnColours() {
		fOpenPicture(513, 0);
		// (300, 1088) turns on magic colouring and shows its star layer.
		fTap(300, 1088);
		assertEquals(View.VISIBLE, fGameScene().mPourColorMagicY.getVisibility());
		fIdle(1);
		// One second later the star layer has hidden itself.
		assertEquals(View.INVISIBLE, fGameScene().mPourColorMagicY.getVisibility());
		fTap(203, 450);
		fTap(60, 850);
		// In this mode each piece takes a colour of its own rather than the selected one.
		assertEquals(0xFFFFD54F, fPixel(203, 450));
		assertEquals(0xFFAEE3FF, fPixel(60, 850));
	}

	@Test
	public void eraserGivesThePieceTheBackgroundColourBack() {
		fOpenPicture(513, 0);
		fPickPurple();
		fTap(203, 450);
		fTap(369, 54);
		// (420, 1088) picks the eraser from the sub menu opened with (369, 54).
		fTap(420, 1088);
		fTap(203, 450);
		assertEquals(WHITE, fPixel(203, 450));
	}

	@Test
	public void cloudRainsThenClearsTheField() {
		fOpenPicture(513, 0);
		fPickPurple();
		fTap(203, 450);
		fTap(60, 850);
		fTap(468, 54);
		assertEquals(View.VISIBLE, fGameScene().mEraseRainY.getVisibility());
		fIdle(0.5f);
		// After half a second the rain layer has hidden and the field is back to white.
		assertEquals(View.INVISIBLE, fGameScene().mEraseRainY.getVisibility());
		assertEquals(WHITE, fPixel(203, 450));
		assertEquals(WHITE, fPixel(60, 850));
	}

	@Test
	public void theLoopStopsWhenNothingMovesAndHomeReturns() {
		fOpenPicture(513, 0);
		fTap(203, 450);
		long next = ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().toMillis();
		// Zero means nothing is queued; otherwise the next task must be more than a second away,
		// so no frame loop keeps running after the fill.
		assertTrue(next == 0 || next > SystemClock.uptimeMillis() + 1000);
		fTap(666, 54);
		assertEquals(SceneManagerY.Scenes.MENU, fCurrent());
	}
}
