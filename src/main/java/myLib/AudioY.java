/*
 * fInit reads everything from the assets: two looping players, one for the music and one for the
 * drawing sound, and a pool of six short effects. fInit must run before any play call. fPlayEffect
 * plays an effect by its index, and only while mSoundIsTurnedOn is set.
 */
package myLib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Music, the drawing sound and the short effects (sfx/0.wav to sfx/5.wav) from the assets.
 */
public class AudioY {

	public static final int AU_BUT = 0;
	public static final int AU_DELETE = 1;

	public static boolean mSoundIsTurnedOn = true;
	public static MediaPlayer mMediaPlayer;
	public static MediaPlayer mMediaDrawing;

	private static SoundPool mSoundPool;
	/**
	 * Holds the sound ids the pool returns, indexed by the number in each effect's file name;
	 * AU_BUT and AU_DELETE index into it.
	 */
	private static int[] mEffects = new int[6];

	public static void fInit(Context sContext) {
		mMediaPlayer = fCreatePlayer(sContext, "sfx/music.wav");
		mMediaPlayer.setLooping(true);
		mMediaDrawing = fCreatePlayer(sContext, "sfx/drawing.wav");
		mMediaDrawing.setLooping(true);

		// At most four effects sound at once.
		mSoundPool = new SoundPool.Builder().setMaxStreams(4).build();
		for (int i = 0; i < mEffects.length; i++) {
			// Effect i comes from sfx/i.wav, so the array length fixes how many files are read.
			try (AssetFileDescriptor afd = sContext.getAssets().openFd("sfx/" + i + ".wav")) {
				mEffects[i] = mSoundPool.load(afd, 1);
			} catch (IOException e) {
			}
		}
	}

	private static MediaPlayer fCreatePlayer(Context sContext, String sPath) {
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor afd = sContext.getAssets().openFd(sPath)) {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.prepare();
		} catch (IOException e) {
		}
		return player;
	}

	public static void fPlayEffect(int sId) {
		if (mSoundIsTurnedOn) {
			// Full volume on both channels, priority 0, no loop, normal rate.
			mSoundPool.play(mEffects[sId], 1, 1, 0, 0, 1);
		}
	}
}
