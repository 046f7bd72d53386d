/*
 * Base for the game's Robolectric tests. Before each test it starts the real activity with sound
 * on. Its helpers turn screen coordinates into touch events on the window's decor view, advance
 * the main looper to drive animations, and read the current scene or a rendered pixel. fTap and
 * fDrag idle the looper before returning, so an assertion made after them sees what the game has
 * reached, while a bare fTouch does not idle.
 */
package com.YovoGames.drawingprincess;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import myLib.AudioY;

import scenes.SceneManagerY;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as its host does and touches its screen (720 x 1280) as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestY {

	/** WHITE is the back; PURPLE is the first colour of the second colour page. */
	static final int WHITE = 0xFFFFFFFF, PURPLE = 0xFF8232C8;

	/**
	 * Created anew by fStart before each test; subclasses use its window, package manager and
	 * shadow.
	 */
	protected GameActivityY mActivity;

	@Before
	public void fStart() {
		// The host's part: Robolectric's media player needs the sounds' length; a long one, since
		// its replay of a short looping sound can hang the clock.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Set before the activity starts, so it starts with sound on whatever an earlier test left
		// in this static field.
		AudioY.mSoundIsTurnedOn = true;
		// setup() runs the activity through create, start, resume and visible, so the menu is on
		// screen when the test body begins.
		mActivity = Robolectric.buildActivity(GameActivityY.class).setup().get();
	}

	/** Menu, paint (menuX 513) or draw (menuX 207), then the picture's button. */
	protected void fOpenPicture(int menuX, int num) {
		fTap(menuX, 403);
		// For example, fOpenPicture(513, 0) taps (513, 403) and then the picture button at (360,
		// 320); num 1 would tap at y 640.
		fTap(360, 320 + 320 * num);
	}

	protected void fTouch(int action, float x, float y) {
		// Each event gets the current time; the idles between events advance the looper's clock,
		// so later events of a gesture carry later times.
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		// Dispatching at the decor view sends the touch through the whole view hierarchy, so menus
		// lying over the field receive it first, as they would from a finger.
		mActivity.getWindow().getDecorView().dispatchTouchEvent(event);
		// Dispatch is synchronous, so the event can go back to the pool straight away.
		event.recycle();
	}

	protected void fTap(float x, float y) {
		// A tap is a drag of zero length: down, ten moves on the same point, then up, which takes
		// about 0.66 seconds of looper time.
		fDrag(x, y, x, y);
	}

	protected void fDrag(float x0, float y0, float x1, float y1) {
		fTouch(MotionEvent.ACTION_DOWN, x0, y0);
		// Ten moves 16 ms apart, about one frame each; move i lands i tenths of the way along, so
		// a drag from x 50 to 300 first moves to x 75.
		for (int i = 1; i <= 10; i++) {
			fIdle(0.016f);
			fTouch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
		}
		fTouch(MotionEvent.ACTION_UP, x1, y1);
		// Half a second: menus have slid and shapes risen; effects still run.
		fIdle(0.5f);
	}

	protected static void fIdle(float seconds) {
		// Runs the main-looper tasks that fall due within the span; the seconds are cut to whole
		// milliseconds, so 0.016 gives 16.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	protected static SceneManagerY.Scenes fCurrent() {
		// Static, so it reads the scene manager held by the activity class rather than anything on
		// this test instance.
		return GameActivityY.fGetSceneManagerY().fGetCurrentScene();
	}

	/** The scene on screen. */
	protected ViewGroup fScene() {
		// Takes the content frame's first child and then that child's first child; the casts throw
		// if either is not a view group.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0))
				.getChildAt(0);
	}

	protected int fPixel(int x, int y) {
		// Renders the whole screen on each call, so every pixel read costs one full draw.
		return fScreen().getPixel(x, y);
	}

	protected Bitmap fScreen() {
		View decor = mActivity.getWindow().getDecorView();
		// Sized from the decor view's laid-out size; ARGB_8888 keeps eight bits per channel, so
		// the exact colour assertions can match.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the current state synchronously, so running animations show as of the clock's
		// present time.
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}
}
