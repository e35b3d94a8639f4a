/*
 * Forms a chain of filters. Each sieve takes the first number it receives as its prime and creates
 * the next sieve. After that it drops multiples of its prime and forwards every other number,
 * notifying the connector at each step.
 */
package model;

import connector.Connector;

public class Sieve {
	boolean ready;
	int prime;
	Sieve next;

	public Sieve() {
		Connector.aspectOf().addSieve(this);
	}

	void test(int n) {
		if (ready) {
			testReady(n);
		} else {
			testNotReady(n);
		}
	}

	private void testNotReady(int n) {
		Connector.aspectOf().onPrimeFound(n);
		prime = n;
		next = new Sieve();
		ready = true;
	}

	private void testReady(int n) {
		if ((n % prime) == 0) {
			Connector.aspectOf().onDrop(this, n);
			discard(n);
		} else {
			Connector.aspectOf().onPass(next, n);
			next.test(n);
		}
	}

	private void discard(int n) {
		// ignored
	}

}
