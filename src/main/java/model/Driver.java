/*
 * Feeds each integer from 2 to 599 into one chain of sieves through the connector, which paces
 * each test and runs it on its own thread.
 */
package model;

import connector.Connector;

public class Driver {

	public static void main(String[] args) {
		Sieve start = new Sieve();
		for (int i = 2; i < 600; i++) {
			Connector.aspectOf().aroundTestNumber(i, new TestClosure(new Object[] {
					start, i }));
		}
	}

	final static void testSieve(Sieve sieve, int i) {
		sieve.test(i);
	}
}
