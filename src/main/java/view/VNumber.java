/*
 * A number label animated between sieves. move interpolates position and colour over a time span
 * and blocks the caller at about 30 updates per second, while drawBody reads the same fields from
 * the drawing thread. moveTo flies the label to a point left of a sieve. diveTo goes halfway
 * towards a point right of the sieve, then shows an explosion.
 */
package view;

import processing.core.PApplet;

public class VNumber extends Actor {
	private int interval = 500;
	private static final int FPS = 30;
	private int textColor = 0xffffff00;
	
	private int number;
	private int centerX;
	private int centerY;
	private int goalX;
	private int goalY;
	private int goalColor;
	
	private VExplosion explosion;

	public int getNumber() {
		return number;
	}

	public VNumber(VSieve s, int number) {
		// Starts one SIZE left of the given sieve's centre.
		centerX = goalX = s.getCenterX() - SIZE;
		centerY = goalY = s.getCenterY();
		this.number = number;
	}

	@Override
	public void drawBody(PApplet canvas) {
		if (explosion != null) {
			explosion.draw(canvas);
		} else {
			canvas.fill(textColor);
			canvas.text(number + "", centerX, centerY + SIZE / 2);
		}
	}

	protected void move(int timeLength, boolean stopMiddle) {
		long startTime = System.currentTimeMillis();
		long goalTime = startTime + timeLength;
		long startX = centerX;
		long dX = (goalX - startX);
		long mX = startX + dX / 2;
		long startY = centerY;
		long startColor = textColor;
		double fdx = stopMiddle?0.5:1;
		for (long now = startTime; goalTime > now; now = System.currentTimeMillis()) {
			double progress = 1.0 * (now - startTime) / timeLength;
			int newX = (int) ((goalX - startX) * progress * fdx + startX);
			// Arc term 4(newX-mX)²/dX - dX is 0 at both ends and -dX at the midpoint. For dX 120
			// the label rises 120 px above the straight path in mid-flight. With stopMiddle, x
			// only reaches mX, the top of the arc.
			int newY = (int) ((goalY - startY) * progress + startY + 4 * (newX - mX) * (newX - mX) / dX - dX);
			synchronized (this) {
				centerX = newX;
				centerY = newY;
				// Both callers set goalColor to the current colour, so the colour stays constant.
				textColor = (int) ((goalColor - startColor) * progress + startColor);
			}
			try {
				Thread.sleep(1000 / FPS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void moveTo(VSieve goal) {
		goalX = goal.getCenterX() - SIZE;
		goalY = goal.getCenterY();
		goalColor = textColor;
		move(interval, false);
	}

	public void diveTo(VSieve goal) {
		goalX = goal.getCenterX() + SIZE;
		goalY = goal.getCenterY();
		goalColor = textColor;
		move(interval/2, true);
		// From here drawBody paints the particles instead of the number.
		explosion = new VExplosion(centerX, centerY);
		explosion.explode(interval/2);
	}

	@Override
	int xOffset() {
		return centerX;
	}

}
