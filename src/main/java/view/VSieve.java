/*
 * The box for one sieve, positioned by its order in the chain and drawn only once its prime is
 * set.
 */
package view;

import processing.core.PApplet;

public class VSieve extends Actor {
	private static final int BACK_COLOR = 255;
	private static final int TEXT_COLOR = 0;

	private int centerX;
	private int centerY;

	private int prime;

	VSieve(int x, int y) {
		centerX = x;
		centerY = y;
	}

	public VSieve() {
		// The first sieve is centred at (120, 180).
		this(SIZE * 2, SIZE * 3);
	}

	public VSieve(PApplet canvas, VSieve previous) {
		this(previous.nextX(canvas), previous.nextY(canvas));
	}

	private int nextX(PApplet canvas) {
		// Each following sieve sits 120 to the right, and Actor.draw moves those past the canvas
		// width onto a lower row.
		return centerX + SIZE * 2;
	}

	private int nextY(PApplet canvas) {
		return centerY;
	}
	
	@Override
	int xOffset() {
		return centerX;
	}

	@Override
	void drawBody(PApplet canvas) {
		// A prime of 0 means no number has arrived yet, so nothing is drawn.
		if (prime > 0) {
			canvas.fill(BACK_COLOR);
			canvas.rect(centerX - SIZE / 2, centerY - SIZE / 2, SIZE, SIZE);
			canvas.fill(TEXT_COLOR);
			canvas.text(prime + "", centerX, centerY + SIZE / 3);
		}
	}

	public void setPrime(int prime) {
		this.prime = prime;
	}

	int getCenterX() {
		return centerX;
	}

	int getCenterY() {
		return centerY;
	}

}
