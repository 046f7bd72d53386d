/*
 * Builds the game's main menu scene: a full-screen background plus buttons that move to the
 * choose-image, laser, firework and gallery scenes, exit the process, open the app's store page,
 * and toggle sound. The constructor creates and places every view first, then calls fAnimatorRun.
 * The two sound buttons sit at the same spot, and fSetSound shows only the one that matches the
 * shared static flag AudioY.mSoundIsTurnedOn; it also starts or pauses the shared media player.
 * fShowButtons can be called later to make the rate button visible again and re-sync the sound
 * icons and playback with that flag.
 */
package sceneMenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.YovoGames.drawingprincess.GameActivityY;

import myLib.AudioY;
import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewSingleY;

import sceneChooseImage.SceneChooseImageY;

import sceneGallery.SceneGalleryY;

import scenes.SceneManagerY;

public class SceneMenuY extends SceneY {

	/**
	 * These are fields rather than locals because fSetSound and fShowButtons change their
	 * visibility after construction.
	 */
	private ViewButtonMenuY mMenuLogo, mMenuRate, mMenuSoundOff, mMenuSoundOn;

	public SceneMenuY() {
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		fCreateViews();
		
		fAnimatorRun();
	}
	
	private void fCreateViews() {
		//Back
		ViewSingleY mBack = new ViewSingleY("gfx/menu/back.png", false);
		fAddView(mBack);
		mBack.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);
		
		//But Draw
		ViewButtonMenuY mMenuDraw = new ViewButtonMenuY("gfx/menu/but_draw.png") {
			
			@Override
			public void fAction() {
				// The mode is stored in the static SceneChooseImageY.FOR_SCENE before the switch,
				// so it is already set when the CHOOSE_IMAGE scene is requested. Paint uses the
				// same pattern with PAINT.
				SceneChooseImageY.FOR_SCENE = SceneChooseImageY.SceneChooseImageFor.DRAW_DRAWFREE;
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_IMAGE);
			}
		};
		fAddView(mMenuDraw);
		// Buttons form two columns, offset left and right of the screen's horizontal centre by the
		// same scaled amount, with rows at fractions of the screen height.
		mMenuDraw.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(170),
				SizeY.fGetPositionY(0.315f));
		
		//But Paint
		ViewButtonMenuY mMenuPaint = new ViewButtonMenuY("gfx/menu/but_paint.png") {
			
			@Override
			public void fAction() {
				SceneChooseImageY.FOR_SCENE = SceneChooseImageY.SceneChooseImageFor.PAINT;
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_IMAGE);
			}
		};
		fAddView(mMenuPaint);
		mMenuPaint.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(170),
				SizeY.fGetPositionY(0.315f));
		
		//But Laser
		ViewButtonMenuY mMenuLaser = new ViewButtonMenuY("gfx/menu/but_lazer.png") {
			
			@Override
			public void fAction() {
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.LAZER);
			}
		};
		fAddView(mMenuLaser);
		mMenuLaser.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(170),
				SizeY.fGetPositionY(0.634f));
		
		//But Firework
		ViewButtonMenuY mMenuFireWork = new ViewButtonMenuY("gfx/menu/but_firework.png") {
			
			@Override
			public void fAction() {
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.FIRE_WORK);
			}
		};
		fAddView(mMenuFireWork);
		mMenuFireWork.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(170),
				SizeY.fGetPositionY(0.639f));
		
		//But Exit
		ViewButtonScaleY mExit = new ViewButtonScaleY("gfx/menu/but_exit.png") {
			@Override
			public void fAction() {
				// This ends the whole process immediately, not just this scene.
				System.exit(0);
			}
		};
		fAddView(mExit);
		mExit.fSetXYCenter(SizeY.fGetCurrentSize(50), SizeY.fGetCurrentSize(50));
		
		//But Rate
		mMenuRate = new ViewButtonMenuY("gfx/menu/but_rate.png") {
			
			@Override
			public void fAction() {
			    // The web address is tried when no activity resolves the market link.
			    try{
			          Uri uri = Uri.parse("market://details?id=com.YovoGames.drawingprincess");
			          Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			          if (myAppLinkToMarket.resolveActivity(GameActivityY.SELF.getPackageManager()) != null) {
			                 GameActivityY.SELF.startActivity(myAppLinkToMarket);
			          } else {
			                 // Throwing here sends the "no handler" case into the same catch block
			                 // as real launch failures. If the web link also has no handler, the
			                 // tap does nothing.
			                 throw new ActivityNotFoundException();
			          }
			    }catch (Exception e){
			          Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.YovoGames.drawingprincess"); 
			          Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			          if (myAppLinkToMarket.resolveActivity(GameActivityY.SELF.getPackageManager()) != null) {
			                 GameActivityY.SELF.startActivity(myAppLinkToMarket);
			          }
			    }
			}
		};
		fAddView(mMenuRate);
		mMenuRate.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(100),
				SizeY.fGetPositionY(0.085f));
		
		//But Sound OFF
		mMenuSoundOff = new ViewButtonMenuY("gfx/menu/but_sound_off.png") {
			
			@Override
			public void fAction() {
				// The off icon is the one shown while sound is off, so tapping it turns sound on,
				// and the on icon does the reverse.
				AudioY.mSoundIsTurnedOn = true;
				fSetSound();
			}
		};
		fAddView(mMenuSoundOff);
		mMenuSoundOff.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(100),
				SizeY.fGetPositionY(0.085f));
		
		//But Sound
		mMenuSoundOn = new ViewButtonMenuY("gfx/menu/but_sound_on.png") {
			
			@Override
			public void fAction() {
				AudioY.mSoundIsTurnedOn = false;
				fSetSound();
			}
		};
		fAddView(mMenuSoundOn);
		mMenuSoundOn.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(100),
				SizeY.fGetPositionY(0.085f));
		
		
		//But Gallery (created and positioned, but not added to the scene)
		ViewButtonMenuY mButGallery = new ViewButtonMenuY("gfx/menu/but_gallery.png") {
			
			@Override
			public void fAction() {
				// The gallery is reset to its first page each time it is opened from here.
				SceneGalleryY.CURRENT_PAGE = 0;
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
			}
		};
		mButGallery.fSetXYCenter(SizeY.fGetPositionX(0.5f), SizeY.fGetPositionY(0.085f));
		
		// This must run only after both sound buttons are assigned, because fSetSound dereferences
		// both fields.
		fSetSound();
	}
	
	private void fSetSound() {
		if (AudioY.mSoundIsTurnedOn) {
			mMenuSoundOff.fSetVisible(false);
			mMenuSoundOn.fSetVisible(true);
			// The player is skipped when it is null, and start is called only if it is not already
			// playing. Pause below is likewise called only while it is playing.
			if (AudioY.mMediaPlayer != null && !AudioY.mMediaPlayer.isPlaying()) {
				AudioY.mMediaPlayer.start();
			}
		} else {
			mMenuSoundOff.fSetVisible(true);
			mMenuSoundOn.fSetVisible(false);
			if (AudioY.mMediaPlayer != null && AudioY.mMediaPlayer.isPlaying()) {
				AudioY.mMediaPlayer.pause();
			}
		}
	}
	
	public void fShowButtons() {
		// the logo button is never created in this scene
		if (mMenuLogo != null) {
			mMenuLogo.fSetVisible(true);
		}
		mMenuRate.fSetVisible(true);
		// AudioY.mSoundIsTurnedOn is a public static field, so it may have changed since
		// construction. Re-running fSetSound brings the visible icon and the playback state back
		// in line with it.
		fSetSound();
	}
}
