/*
 * Holds only a static page number, which any class can read or set.
 */
package sceneGallery;

/**
 * The gallery's page; the game has no gallery scene, and the menu never shows its button.
 */
public class SceneGalleryY {

	public static int CURRENT_PAGE;
}
