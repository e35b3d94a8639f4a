package connector;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import view.Main;

public class RowsTest {

	@Test
	public void theNinthSieveWrapsOntoTheSecondRow() {
		Main sketch = Sketch.start();
		Sketch.await("2 to wait", () -> sketch.getVNumber(2) != null);
		// Before the clicks, this pixel is grey background. It turns white once a sieve's square
		// covers it.
		assertEquals(0x808080, Sketch.rgb(sketch, 55, 275));
		// Clicks 22 times, once for each number from 2 to 23.
		for (int n = 2; n <= 23; n++)
			Sketch.click(sketch);
		// 23's sieve, at x = 1080, is drawn at (80, 300): its square's top-left corner is (50, 270)
		Sketch.await("the 9th sieve on the second row", () -> Sketch.rgb(sketch, 55, 275) == 0xffffff);
	}
}
