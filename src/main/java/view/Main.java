/*
 * A Processing sketch that draws every sieve and number and holds the lookups the connector uses
 * to find the visual for a model sieve or an integer. The maps are concurrent because testing
 * threads add and remove entries while draw iterates over them. Mouse clicks are passed to the
 * connector to release the next number.
 */
package view;

import connector.Connector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.Sieve;

import processing.core.PApplet;
import processing.core.PFont;

public class Main extends PApplet {

	/**
	 * Starts the sketch, waits one second so setup can capture the canvas, then runs the driver on
	 * this thread.
	 */
	public static void main(String args[]) {
		PApplet.main(new String[] { "view.Main" });

		try {
			Thread.sleep(1000);
		} catch (Exception e) {
			e.printStackTrace();
		}

		model.Driver.main(args);
	}

	private Map<Sieve, VSieve> sieves = new ConcurrentHashMap<Sieve, VSieve>();
	private Map<Integer, VNumber> numbers = new ConcurrentHashMap<Integer, VNumber>();
	private VSieve firstSieve;

	@Override
	public void draw() {
		fill(128);
		rect(0, 0, width, height);
		for (Actor a : sieves.values()) {
			a.draw(this);
		}
		for (Actor a : numbers.values()) {
			a.draw(this);
		}
	}

	@Override
	public void setup() {
		Connector.aspectOf().captureCanvas(this);
		if (this.frame != null)
			this.frame.setResizable(true);
		size(1000, 800);
		noStroke();
		final PFont font = createFont("MS PGothic", 50);
		textFont(font, 40);
		textAlign(PApplet.CENTER);

		// Without a frame the driver is started from here on a separate thread.
		if (this.frame == null) {
			new Thread() {
				public void run() {
					model.Driver.main(null);
				}
			}.start();
		}
	}

	@Override
	public void mouseClicked() {
		Connector.aspectOf().onMouseClicked();
	}

	public void add(Sieve s, VSieve vs) {
		// The first sieve registered becomes the anchor where new numbers appear.
		if (firstSieve == null)
			firstSieve = vs;
		sieves.put(s, vs);
	}

	public VSieve getFirstVSieve() {
		return firstSieve;
	}

	public void add(VNumber n) {
		// Keyed by value, so a second VNumber for the same integer replaces the first.
		numbers.put(n.getNumber(), n);
	}

	public VNumber getVNumber(int n) {
		return numbers.get(n);
	}

	public VSieve getVSieve(Sieve dest) {
		return sieves.get(dest);
	}

	public void removeVNumber(int n) {
		numbers.remove(n);
	}
}
