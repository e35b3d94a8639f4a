/*
 * A burst of 100 red particles spreading from one point. explode advances the particles on the
 * caller's thread until its time is up, while draw paints their current positions.
 */
package view;

import processing.core.PApplet;

public class VExplosion {
	private static final int NUM_PARTICLES = 100;
	private static final int RADIUS = VNumber.SIZE / 2;
	private static final int FPS = 30;
	private static final double GRAVITY = 2.0;

	private int x;
	private int y;

	private double[] px = new double[NUM_PARTICLES];
	private double[] py = new double[NUM_PARTICLES];
	private double[] vx = new double[NUM_PARTICLES];
	private double[] vy = new double[NUM_PARTICLES];

	public VExplosion(int x, int y) {
		this.x = x;
		this.y = y;

		for (int i = 0; i < NUM_PARTICLES; i++) {
			px[i] = 0;
			py[i] = 0;
			// RADIUS is 30 and RADIUS / 4 is 7 by integer division, so each initial speed falls in
			// [-7, 8).
			vx[i] = Math.random() * RADIUS / 2 - RADIUS / 4;
			vy[i] = Math.random() * RADIUS / 2 - RADIUS / 4;
		}
	}

	public void draw(PApplet canvas) {
		for (int i = 0; i < NUM_PARTICLES; i++) {
			canvas.fill(0xffff0000);
			canvas.ellipse((int) (this.x + px[i]), (int) (this.y + py[i]),
					5, 5);
		}
	}

	public void explode(int timeLength) {
		long endTime = System.currentTimeMillis() + timeLength;
		while (System.currentTimeMillis() < endTime) {
			for (int i = 0; i < NUM_PARTICLES; i++) {
				px[i] = px[i] + vx[i];
				py[i] = py[i] + vy[i];
				// Adds 2 pixels per step to the downward speed, since y grows downwards on the
				// canvas.
				vy[i] += GRAVITY;
			}
			try {
				// 1000 / 30 gives 33 ms per step.
				Thread.sleep(1000 / FPS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
