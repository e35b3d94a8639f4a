package connector;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import view.Main;
import view.VSieve;

public class DropTest {

	@Test
	public void aCompositeLeavesTheCanvasAndAddsNoSieve() {
		Main sketch = Sketch.start();
		for (int n = 2; n <= 9; n++) {
			int number = n;
			Sketch.await(n + " to wait", () -> sketch.getVNumber(number) != null);
			Sketch.await(n - 1 + " to finish", () -> sketch.getVNumber(number - 1) == null);
			VSieve last = Sketch.lastSieve();
			Sketch.click(sketch);
			Sketch.await(n + " to leave the canvas", () -> sketch.getVNumber(number) == null);
			if (n == 4 || n == 9)
				assertSame("sieves after " + n, last, Sketch.lastSieve());
		}
	}
}
