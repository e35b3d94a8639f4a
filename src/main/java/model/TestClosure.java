/*
 * Holds the starting sieve as saved state; run tests its first argument against that sieve through
 * the driver.
 */
package model;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TestClosure extends AroundClosure {

	public TestClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Driver.testSieve((Sieve) state[0], Conversions.intValue(args[0]));
		return null;
	}

}
