/*
 * Drives animation on the main thread. Each frame re-posts itself, measures the elapsed time and
 * passes it in seconds to fUpdate, so speeds throughout the game are given per second rather than
 * per frame. The running flag stops a second fAnimatorRun from starting a second chain of frames.
 */
package myLib;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A whole screen. fAnimatorRun starts a frame loop of about 60 frames a second that calls
 * fUpdate; the loop stops when the scene leaves the screen.
 */
public class SceneY extends ViewGroupY {

	private static final long FRAME_MS = 16;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mIsAnimatorRunning;
	private long mLastFrameTime;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			// The next frame is posted first, so that a stop inside fUpdate removes it.
			mHandler.postDelayed(this, FRAME_MS);
			long now = SystemClock.uptimeMillis();
			// Uses the real elapsed time, not FRAME_MS: a late frame after 33 ms passes 0.033, so
			// motion keeps pace.
			float timeDelta = (now - mLastFrameTime) / 1000f;
			mLastFrameTime = now;
			fUpdate(timeDelta);
		}
	};

	public SceneY(int sWidth, int sHeight) {
		setLayoutParams(new LayoutParams(sWidth, sHeight));
	}

	public void fAnimatorRun() {
		if (!mIsAnimatorRunning) {
			mIsAnimatorRunning = true;
			// Reset so that the first frame does not count the time the loop was stopped.
			mLastFrameTime = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MS);
		}
	}

	public void fAnimatorStop() {
		mIsAnimatorRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		fAnimatorStop();
	}
}
