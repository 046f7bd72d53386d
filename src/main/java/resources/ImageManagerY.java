/*
 * Answers questions about one colouring picture chosen by number: how many layers it has, each
 * layer's asset path, and each piece's offset and colour. All of these are read from parallel
 * tables indexed first by picture and then by layer.
 */
package resources;

/**
 * The colouring pictures. Index 0 is the background, then the pieces (placed in full-size units
 * of a 1150 x 1030 picture, stored at half size), last the outline. Each has its own colour for
 * the magic.
 */
public class ImageManagerY {

	/**
	 * Must equal the number of rows in the tables, because the choose-image scene makes one button
	 * for each picture.
	 */
	public static final int COUNT = 3;

	/**
	 * For each picture the X, Y and COLORS rows must have the same length, because fGetLenght
	 * counts only X and the other getters use the same index.
	 */
	private static final int[][] X = {
			{0, 350, 300, 500, 780, 0}, {0, 545, 605, 400, 510, 0}, {0, 700, 300, 380, 0}};
	private static final int[][] Y = {
			{0, 450, 200, 620, 160, 0}, {0, 450, 600, 180, 290, 0}, {0, 380, 330, 440, 0}};
	private static final int[][] COLORS = {
			{0xFFAEE3FF, 0xFFFFD54F, 0xFFE53935, 0xFF8D6E63, 0xFFFFA000, 0},
			{0xFFC8F7C5, 0xFF388E3C, 0xFF66BB6A, 0xFFEC407A, 0xFFFFEB3B, 0},
			{0xFF4FC3F7, 0xFFFF7043, 0xFFFFA726, 0xFF263238, 0}};

	private int mNum;

	public ImageManagerY(int num) {
		mNum = num;
	}

	public int fGetLenght() {
		return X[mNum].length;
	}

	public String fGetPath(int i) {
		// The last index maps to front.png and every other index to its own number; picture 2 has
		// 5 entries, so index 4 gives gfx/game/pictures/2/front.png.
		return "gfx/game/pictures/" + mNum + "/" + (i == fGetLenght() - 1 ? "front" : String.valueOf(i)) + ".png";
	}

	public int fGetX(int i) {
		return X[mNum][i];
	}

	public int fGetY(int i) {
		return Y[mNum][i];
	}

	public int fGetColor(int i) {
		return COLORS[mNum][i];
	}
}
