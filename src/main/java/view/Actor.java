/*
 * Base class for drawn items; draw wraps items whose x passes the canvas width onto lower rows.
 */
package view;

import processing.core.PApplet;

public abstract class Actor {
	static final int SIZE = 60;
	
	public void draw(PApplet canvas) {
		// With width 1000 and x 1080, row is 1, so the body is drawn shifted 1000 left and 120
		// down; the second translate restores the transform.
		int row = xOffset() / canvas.width;
		canvas.translate(-row * canvas.width, row * SIZE * 2);
		drawBody(canvas);
		canvas.translate(row * canvas.width, -row * SIZE * 2);
	}
	
	abstract void drawBody(PApplet canvas);

	abstract int xOffset();
}
