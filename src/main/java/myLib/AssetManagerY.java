/*
 * Loads images from the app's assets, scales them from the 800-wide design to the display, and
 * caches them by path so that repeated requests share one bitmap.
 */
package myLib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The game's assets: bitmaps are scaled to the display and kept by path.
 */
public class AssetManagerY {

	private AssetManager mAssetManager;
	private HashMap<String, Bitmap> mBitmaps = new HashMap<String, Bitmap>();

	public AssetManagerY(AssetManager sAssetManager) {
		mAssetManager = sAssetManager;
	}

	public AssetManager fGetAssetManager() {
		return mAssetManager;
	}

	public Bitmap fGetBitmap(String sPath, boolean sMutable) {
		Bitmap bitmap = mBitmaps.get(sPath);
		// A cached bitmap is returned as it is, so sMutable counts only on the first request for a
		// path, and every caller shares the same object.
		if (bitmap == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inMutable = sMutable;
			try (InputStream inputStream = mAssetManager.open(sPath)) {
				bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			} catch (IOException e) {
				// A missing or unreadable asset stops with an unchecked exception that names the
				// path.
				throw new IllegalStateException("missing asset " + sPath, e);
			}
			// Scaled by SizeY's factor: a 200 x 100 image on a 1200-wide screen becomes 300 x 150.
			bitmap = Bitmap.createScaledBitmap(bitmap, SizeY.fGetCurrentSize(bitmap.getWidth()),
					SizeY.fGetCurrentSize(bitmap.getHeight()), true);
			mBitmaps.put(sPath, bitmap);
		}
		return bitmap;
	}
}
