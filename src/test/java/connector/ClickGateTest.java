/*
 * Checks that 2 stays the waiting number with no click, and that only a click lets 3 start
 * waiting.
 */
package connector;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import view.Main;

public class ClickGateTest {

	@Test
	public void onlyAClickReleasesTheWaitingNumber() throws InterruptedException {
		Main sketch = Sketch.start();
		Sketch.await("2 to wait", () -> sketch.getVNumber(2) != null);
		// Gives the animation two seconds without any click before the checks.
		Thread.sleep(2000); // no click
		assertNotNull(sketch.getVNumber(2));
		assertNull(sketch.getVNumber(3));
		Sketch.click(sketch);
		Sketch.await("3 to wait", () -> sketch.getVNumber(3) != null);
	}
}
