/*
 * Ten colours made with Color.rgb, which makes them fully opaque; with five to a page, page p
 * starts at index 5p.
 */
package resources;

import android.graphics.Color;

/**
 * The colours of the sub menu: two pages of five.
 */
public class ColorsY {

	public static final int[] ALL_COLORS = {
			Color.rgb(230, 30, 40), Color.rgb(255, 140, 0), Color.rgb(255, 220, 0), Color.rgb(40, 180, 60),
			Color.rgb(30, 90, 220), Color.rgb(130, 50, 200), Color.rgb(255, 105, 180), Color.rgb(120, 70, 30),
			Color.rgb(0, 200, 220), Color.rgb(20, 20, 20)
	};
}
