/*
 * Checks shapes on the paint field and saving the field. A picked shape rises from the bottom and
 * comes to rest at y 512. Dragging a shape shows a bin in the top-left corner, and a shape dropped
 * on it is removed. The cloud clears shapes, including one picked while it runs, and the save
 * button writes a PNG with both fills and shapes. Where a test must look at a shape before half a
 * second passes, it sends raw down and up events instead of a tap.
 */
package com.YovoGames.drawingprincess;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;

/** Shapes on the paint field, and saving it; as in ScenePaintYTest, the picture is the house. */
public class ViewFieldPaintYTest extends GameTestY {

	/**
	 * RED is the first shape's fill, and BIN a colour of the bin at (25, 30).
	 */
	static final int RED = 0xFFE53935, BIN = 0xFF424242;

	/** Picture 0, shapes page 0, its first shape: a red circle that comes to rest at (360, 512). */
	void fPlaceCircle() {
		fOpenPicture(513, 0);
		// (540, 1088) opens the shapes page and (157, 937) picks its first shape.
		fTap(540, 1088);
		fTap(157, 937);
	}

	@Test
	public void aPickedShapeRisesFromTheBottomAndStaysAtFortyPercent() {
		fOpenPicture(513, 0);
		fTap(540, 1088);
		fTouch(MotionEvent.ACTION_DOWN, 157, 937);
		fTouch(MotionEvent.ACTION_UP, 157, 937);
		fIdle(0.2f);
		// After 0.2 seconds the circle is still low, at y 850, and not yet at y 512.
		assertEquals(WHITE, fPixel(360, 512));
		assertEquals(RED, fPixel(360, 850));
		fIdle(2);
		// After 2.2 seconds in all it rests at y 512, which is 40% of the 1280-pixel height.
		assertEquals(RED, fPixel(360, 512));
		assertEquals(WHITE, fPixel(360, 600));
	}

	@Test
	public void aDraggedShapeFollowsTheFingerWithTheBinShown() {
		fPlaceCircle();
		fTouch(MotionEvent.ACTION_DOWN, 360, 512);
		// A single move, with no idling, already shows the bin and puts the circle under the
		// finger.
		fTouch(MotionEvent.ACTION_MOVE, 500, 700);
		assertEquals(BIN, fPixel(25, 30));
		assertEquals(RED, fPixel(500, 700));
		fTouch(MotionEvent.ACTION_UP, 500, 700);
		assertEquals(RED, fPixel(500, 700));
		// Released away from the bin, the circle stays where it was dropped and the bin hides
		// again.
		assertEquals(WHITE, fPixel(360, 512));
		assertEquals(WHITE, fPixel(25, 30));
	}

	@Test
	public void aShapeDroppedOnTheBinIsGone() {
		fPlaceCircle();
		// The drag ends on the bin, so the shape is removed rather than left there.
		fDrag(360, 512, 25, 30);
		assertEquals(WHITE, fPixel(25, 30));
		assertEquals(WHITE, fPixel(360, 512));
	}

	@Test
	public void aPlacedShapeTouchedWhileAnotherRisesKeepsBoth() {
		fPlaceCircle();
		fDrag(360, 512, 500, 700);
		fTap(369, 54);
		fTap(540, 1088);
		fTouch(MotionEvent.ACTION_DOWN, 157, 937);
		fTouch(MotionEvent.ACTION_UP, 157, 937);
		// Touches the placed circle while the new one rises; both must still be there once the
		// rise ends.
		fTap(500, 700);
		fIdle(2);
		assertEquals(RED, fPixel(500, 700));
		assertEquals(RED, fPixel(360, 512));
	}

	@Test
	public void cloudWhileAShapeRisesClearsItWithoutACrash() {
		fOpenPicture(513, 0);
		fTap(540, 1088);
		fTouch(MotionEvent.ACTION_DOWN, 468, 54);
		fTouch(MotionEvent.ACTION_UP, 468, 54);
		fIdle(0.7f);
		// The shape is picked 0.7 seconds after the cloud; it must not end up at its resting
		// place, and nothing may throw.
		fTouch(MotionEvent.ACTION_DOWN, 157, 937);
		fTouch(MotionEvent.ACTION_UP, 157, 937);
		fIdle(2);
		assertEquals(WHITE, fPixel(360, 512));
	}

	@Test
	public void cloudClearsTheShapesToo() {
		fPlaceCircle();
		fTap(468, 54);
		fIdle(1);
		assertEquals(WHITE, fPixel(360, 512));
	}

	@Test
	public void saveWritesThePictureWithItsShapesAsPng() {
		fPlaceCircle();
		// (180, 1088) and (144, 937) pick purple, which then fills the wall at (203, 450) before
		// (567, 54) saves.
		fTap(180, 1088);
		fTap(144, 937);
		fTap(203, 450);
		fTap(567, 54);
		// The file goes to the app's external pictures directory; one save must give exactly one
		// file.
		File[] files = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, files.length);
		Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
		// The saved image uses the same coordinates as the screen here, so the fill and the circle
		// sit where they were drawn.
		assertEquals(PURPLE, saved.getPixel(203, 450));
		assertEquals(RED, saved.getPixel(360, 512));
	}
}
