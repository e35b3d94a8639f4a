package connector;

import org.junit.Test;

import view.Main;

public class StartTest {

	@Test
	public void mainOpensTheSketchWithTwoWaitingLeftOfTheFirstSieve() {
		Main sketch = Sketch.start();
		Sketch.await("its window", () -> sketch.frame.isVisible());
		Sketch.await("2 to wait", () -> sketch.getVNumber(2) != null);
		// the first sieve's square begins at x = 90: 2 is drawn in yellow left of it
		Sketch.await("a yellow 2", () -> {
			// Any yellow pixel in this strip, left of x = 90, counts as the drawn 2.
			for (int x = 0; x < 90; x++)
				for (int y = 150; y < 240; y++)
					if (Sketch.rgb(sketch, x, y) == 0xffff00)
						return true;
			return false;
		});
	}
}
