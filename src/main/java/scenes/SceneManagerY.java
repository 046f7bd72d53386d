/*
 * Replaces the content of the activity's layout with a newly built scene on each request, so every
 * visit starts with fresh views. Removing the old scene detaches it, and that stops its frame loop
 * through SceneY.
 */
package scenes;

import android.widget.FrameLayout;

import myLib.SceneY;

import sceneChooseImage.SceneChooseImageY;
import sceneDraw.SceneDrawY;
import sceneFireWork.SceneFireWorkY;
import sceneMenu.SceneMenuY;

import telnoFen.ScenePaintY;

/**
 * Puts one scene at a time on screen.
 */
public class SceneManagerY {

	public enum Scenes {
		MENU, CHOOSE_IMAGE, PAINT, DRAW, LAZER, FIRE_WORK, GALLERY
	}

	private FrameLayout mLayout;
	private Scenes mCurrentScene;

	public SceneManagerY(FrameLayout sLayout) {
		mLayout = sLayout;
	}

	public void fSetScene(Scenes sScene) {
		// Recorded first: a scene's field reads it while it is built.
		mCurrentScene = sScene;
		SceneY scene;
		switch (sScene) {
			case MENU:
				scene = new SceneMenuY();
				break;
			case CHOOSE_IMAGE:
				scene = new SceneChooseImageY();
				break;
			case PAINT:
				scene = new ScenePaintY();
				break;
			case DRAW:
			case LAZER:
				scene = new SceneDrawY();
				break;
			case FIRE_WORK:
				scene = new SceneFireWorkY();
				break;
			// GALLERY builds nothing and leaves the old scene on screen, while mCurrentScene
			// already names GALLERY.
			default:
				return;
		}
		// The new scene is fully built before the old one is removed, so an exception while
		// building leaves the old scene showing.
		mLayout.removeAllViews();
		mLayout.addView(scene);
	}

	public Scenes fGetCurrentScene() {
		return mCurrentScene;
	}
}
