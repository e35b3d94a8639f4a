/*
 * Embeds the sketch in a plain AWT Frame and calls init directly rather than going through
 * Main.main. It then checks that one click still moves 2 off the canvas and appends a new sieve.
 */
package connector;

import static org.junit.Assert.assertNull;

import java.awt.Frame;

import org.junit.Test;

import view.Main;
import view.VSieve;

public class EmbeddedTest {

	@Test
	public void anEmbeddedSketchStartsItsOwnDriver() {
		Main sketch = Sketch.open(() -> {
			Main embedded = new Main();
			Frame host = new Frame();
			host.add(embedded);
			host.setSize(1000, 800);
			host.setVisible(true);
			embedded.init();
		});
		// Embedded this way, the sketch has no frame of its own.
		assertNull(sketch.frame);
		Sketch.await("2 to wait", () -> sketch.getVNumber(2) != null);
		VSieve first = Sketch.lastSieve();
		Sketch.click(sketch);
		Sketch.await("2 to become the first prime and a sieve to be appended",
				() -> sketch.getVNumber(2) == null && Sketch.lastSieve() != first);
	}
}
