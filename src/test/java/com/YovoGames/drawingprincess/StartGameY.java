/*
 * Drives the game from the command line. It reads a list of steps from the taps system property
 * and performs each one as a drag on the started activity. After the start and after every step it
 * writes a PNG screenshot and prints the current scene. Without the property it saves only the
 * start screen.
 */
package com.YovoGames.drawingprincess;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * Starts the game as a user runs it: mvn test -Dtest=StartGameY -Dtaps="360,400 100,900>600,900"
 * taps at x,y or drags from x1,y1 to x2,y2, one step after another; after each step it saves a
 * screenshot under target/screens/ and prints the current scene.
 */
public class StartGameY extends GameTestY {

	@Test
	public void fPlay() throws Exception {
		// Creates target/screens and any missing parents; the result is not checked.
		new File("target/screens").mkdirs();
		fShow(0, "start");
		// Steps are split on runs of whitespace; an empty property yields one empty string, which
		// the loop skips.
		String[] steps = System.getProperty("taps", "").trim().split("\\s+");
		for (int i = 0; i < steps.length; i++) {
			if (steps[i].isEmpty()) continue;
			// A step without '>' is a tap: points has one element, so from and to are the same
			// point.
			String[] points = steps[i].split(">");
			String[] from = points[0].split(","), to = points[points.length - 1].split(",");
			// A malformed number throws and fails the test, and the screenshots of earlier steps
			// stay on disk.
			fDrag(Float.parseFloat(from[0]), Float.parseFloat(from[1]), Float.parseFloat(to[0]),
					Float.parseFloat(to[1]));
			// The start screen is saved as step0 and step i as step i + 1.
			fShow(i + 1, steps[i]);
		}
	}

	private void fShow(int num, String step) throws Exception {
		File file = new File("target/screens/step" + num + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			fScreen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("step " + num + " (" + step + "): scene "
				+ GameActivityY.fGetSceneManagerY().fGetCurrentScene() + ", screenshot " + file);
	}
}
