/*
 * Feeds 2 to 13 through the Connector aspect's aroundTestNumber on a thread of its own, while the
 * sketch is clicked once for each number. It then walks the sieve chain to check which primes were
 * found and their order.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import connector.Connector;
import connector.Sketch;
import processing.core.PApplet;
import view.Main;

public class PrimesTest {

	@Test
	public void numbersTwoToThirteenLeaveTheirPrimesInOrder() {
		Main sketch = Sketch.open(() -> PApplet.main(new String[] { "view.Main" }));
		Sieve start = new Sieve();
		// driven as Driver.main drives it
		new Thread(() -> {
			for (int i = 2; i <= 13; i++)
				Connector.aspectOf().aroundTestNumber(i, new TestClosure(new Object[] { start, i }));
		}).start();
		for (int i = 2; i <= 13; i++)
			Sketch.click(sketch);
		Sketch.await("13 to become a prime", () -> primes(start).contains(13));
		assertEquals(Arrays.asList(2, 3, 5, 7, 11, 13), primes(start));
		Sieve last = start;
		while (last.next != null)
			last = last.next;
		// The chain ends with a sieve that is still waiting for its prime.
		assertFalse(last.ready);
	}

	private static List<Integer> primes(Sieve s) {
		List<Integer> primes = new ArrayList<Integer>();
		// Stops at the first sieve that is not ready, so only filled sieves count.
		for (; s != null && s.ready; s = s.next)
			primes.add(s.prime);
		return primes;
	}
}
