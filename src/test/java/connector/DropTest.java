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
			// The primes up to 9. A composite must leave the canvas without appending any sieve.
			boolean prime = n == 2 || n == 3 || n == 5 || n == 7;
			Sketch.await(n + " to wait", () -> sketch.getVNumber(number) != null);
			// Taken before the click, so that a new sieve appended by a prime shows up as a
			// changed reference.
			VSieve last = Sketch.lastSieve();
			Sketch.click(sketch);
			// a prime leaves the canvas just before its new sieve is appended: wait for both
			Sketch.await(n + " to leave the canvas", () -> sketch.getVNumber(number) == null
					&& (!prime || Sketch.lastSieve() != last));
			if (!prime)
				assertSame("sieves after " + n, last, Sketch.lastSieve());
		}
	}
}
