/*
 * Links a prime-sieve model to its Processing view and paces the model with mouse clicks. Advice
 * methods share one instance that holds the canvas, the newest visual sieve and a count of pending
 * clicks. Each number to test first waits for one click. It is then tested on a fresh thread while
 * the caller sleeps 500 ms before sending the next number. Sieve events fired during a test move,
 * drop or label the matching visual objects on the canvas.
 */
package connector;

import model.Sieve;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

import view.Main;
import view.VNumber;
import view.VSieve;

@Aspect
public class Connector {

	/**
	 * Keeps the error thrown while building the singleton, so aspectOf can report it as the cause.
	 */
	private static Throwable initFailureCause;
	public static Connector ajc$perSingletonInstance;

	// Create the singleton aspect instance, remembering any failure for aspectOf()
	static {
		try {
			postClinit();
		} catch (Throwable e) {
			initFailureCause = e;
		}
	}

	@Pointcut(value = "(execution(void view.Main.setup()) && target(canvas))", argNames = "canvas")
	void createCanvas(Main canvas) {
	}

	@Pointcut(value = "(execution(model.Sieve.new()) && this(s))", argNames = "s")
	void createSieve(Sieve s) {
	}

	/**
	 * Matches an empty sieve receiving its first number, which becomes that sieve's prime.
	 */
	@Pointcut(value = "(execution(void model.Sieve.testNotReady(int)) && args(prime))", argNames = "prime")
	void newPrimeNumber(int prime) {
	}

	/**
	 * Only calls from the driver match, so numbers forwarded between sieves do not create a new
	 * on-screen number or wait for a click.
	 */
	@Pointcut(value = "(call(void model.Sieve.test(int)) && (args(n) && within(model.Driver)))", argNames = "n")
	void newTestNumber(int n) {
	}

	/**
	 * Matches forwarding from one sieve to the next; dest is the receiving sieve.
	 */
	@Pointcut(value = "(call(void model.Sieve.test(int)) && (target(dest) && (args(n) && withincode(void model.Sieve.testReady(int)))))", argNames = "dest,n")
	void passSieve(Sieve dest, int n) {
	}

	@Pointcut(value = "(call(void model.Sieve.discard(int)) && (args(n) && this(eater)))", argNames = "eater,n")
	void droppedBySieve(Sieve eater, int n) {
	}

	@Pointcut(value = "execution(void view.Main.mouseClicked())", argNames = "")
	void mouseClicked() {
	}

	/**
	 * Shared by the driver thread, the testing threads and the drawing thread; only clickCount is
	 * read and written under this object's monitor.
	 */
	VSieve lastSieve = null;
	Main canvas = null;
	int clickCount = 0;

	@Before(value = "createCanvas(canvas)", argNames = "canvas")
	public void captureCanvas(final Main canvas) {
		this.canvas = canvas;
	}

	@After(value = "createSieve(s)", argNames = "s")
	public void addSieve(Sieve s) {
		// The first sieve gets the default position and each later one is placed right of the
		// previous, so sieves must be created in chain order; canvas.add needs the canvas already
		// captured.
		if (lastSieve == null) {
			lastSieve = new VSieve();
		} else {
			lastSieve = new VSieve(canvas, lastSieve);
		}
		canvas.add(s, lastSieve);
	}

	@Before(value = "newPrimeNumber(prime)", argNames = "prime")
	public void onPrimeFound(int prime) {
		// lastSieve is the sieve being filled, because a sieve reports its prime before it creates
		// its successor. The number's marker is removed since the value now shows inside the
		// sieve.
		lastSieve.setPrime(prime);
		canvas.removeVNumber(prime);
	}

	@Around(value = "newTestNumber(n)", argNames = "n,ajc$aroundClosure")
	public void aroundTestNumber(final int n, final AroundClosure closure) {
		// 左上に数字を追加
		canvas.add(new VNumber(canvas.getFirstVSieve(), n));
		waitMouseClick();
		// The test runs on its own thread so its blocking animations do not hold up this caller;
		// rethrow passes checked throwables out of run unchanged.
		new Thread() {
			@Override
			public void run() {
				try {
					proceed(n, closure);
				} catch (Throwable e) {
					throw rethrow(e);
				}
			}

			private <T extends Throwable> RuntimeException rethrow(Throwable e)
					throws T {
				throw (T) e;
			}
		}.start();
		try {
			// Spaces out the starts of consecutive numbers, while earlier numbers may still be
			// moving down the chain.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	static void proceed(final int n, final AroundClosure closure)
			throws Throwable {
		closure.run(new Object[] { n });
	}

	/**
	 * Consumes one click per call, and clicks made in advance are banked: three quick clicks
	 * release the next three numbers without waiting. The loop checks the count again after every
	 * wake-up.
	 */
	private synchronized void waitMouseClick() {
		while (true) {
			if (clickCount > 0) {
				clickCount--;
				return;
			}
			try {
				this.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Before(value = "passSieve(dest, n)", argNames = "dest,n")
	public void onPass(Sieve dest, int n) {
		// moveTo blocks until the animation ends, so the number reaches the next sieve before it
		// is tested there.
		canvas.getVNumber(n).moveTo(canvas.getVSieve(dest));
	}

	@Before(value = "droppedBySieve(eater, n)", argNames = "eater,n")
	public void onDrop(Sieve eater, int n) {
		canvas.getVNumber(n).diveTo(canvas.getVSieve(eater));
		// The marker is removed only after the dive and explosion have finished, because diveTo
		// blocks.
		canvas.removeVNumber(n);
	}

	@After(value = "mouseClicked()", argNames = "")
	public void onMouseClicked() {
		synchronized (this) {
			clickCount++;
			this.notifyAll();
		}
	}

	public static Connector aspectOf() {
		// Fails with the saved cause when the static initialiser could not build the instance.
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("connector_Connector", initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void postClinit() {
		ajc$perSingletonInstance = new Connector();
	}
}
