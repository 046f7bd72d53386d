/*
 * Checks the firework scene by counting and following the star views it adds. Each tap appends
 * twelve children after the scene's two fixed ones, and about a second later they are gone. Raw
 * down and up events are sent without idling, so both bursts exist together at the first check.
 */
package com.YovoGames.drawingprincess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

import scenes.SceneManagerY;

/** The firework scene: its back and home button, then a burst of 12 stars (54 pixels) a tap. */
public class SceneFireWorkYTest extends GameTestY {

	@Test
	public void tapsLaunchBurstsThatSpreadFadeAndGo() {
		// (513, 818) is the menu's firework button.
		fTap(513, 818);
		assertEquals(SceneManagerY.Scenes.FIRE_WORK, fCurrent());
		fTouch(MotionEvent.ACTION_DOWN, 200, 400);
		fTouch(MotionEvent.ACTION_UP, 200, 400);
		fTouch(MotionEvent.ACTION_DOWN, 500, 900);
		fTouch(MotionEvent.ACTION_UP, 500, 900);
		// Two fixed children plus twelve stars for each of the two bursts.
		assertEquals(2 + 24, fScene().getChildCount());
		// Stars are appended in tap order, so child 2 starts the first burst and child 14 the
		// second.
		View first = fScene().getChildAt(2), second = fScene().getChildAt(2 + 12);
		// A 54-pixel star centred on the tap has its left edge at 200 - 27 = 173; the delta of 1
		// allows for rounding.
		assertEquals(200 - 27, first.getX(), 1);
		assertEquals(500 - 27, second.getX(), 1);

		fIdle(0.5f);
		// the first star of each burst flies to the right
		assertTrue(first.getX() > 200 + 100 && second.getX() > 500 + 100);
		// The first star keeps its y, so it moves only sideways.
		assertEquals(400 - 27, first.getY(), 1);
		// Half a second in, the star is partly faded.
		assertTrue(first.getAlpha() < 0.6f && first.getAlpha() > 0.3f);
		fIdle(0.6f);
		// After 1.1 seconds in all, every star has gone and only the two fixed children are left.
		assertEquals(2, fScene().getChildCount());
	}

	@Test
	public void homeReturnsToTheMenu() {
		fTap(513, 818);
		fTap(54, 54);
		assertEquals(SceneManagerY.Scenes.MENU, fCurrent());
	}
}
