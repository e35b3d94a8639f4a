package connector;

import static org.junit.Assert.fail;

import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import view.Main;
import view.VSieve;

/** Test helper: starts the program, clicks into its sketch and polls for what the animation shows. */
public class Sketch {

	static {
		// MouseEvent's class initialiser takes the AWT lock, which the X event thread holds while it
		// waits for that initialiser: run it here, before any window exists, or a click can deadlock
		try {
			Class.forName(MouseEvent.class.getName());
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Launches a sketch and waits until it is the Connector's canvas. */
	public static Main open(Runnable launch) {
		launch.run();
		// launch may return before the sketch exists, so poll until the Connector holds its
		// canvas.
		await("the canvas", () -> canvas() != null);
		return canvas();
	}

	/** Runs view.Main.main, which never returns. */
	public static Main start() {
		return open(() -> {
			Thread program = new Thread(() -> Main.main(new String[0]));
			// A daemon thread, because main never returns and must not keep the JVM alive after
			// the tests.
			program.setDaemon(true);
			program.start();
		});
	}

	static Main canvas() {
		return Connector.aspectOf().canvas;
	}

	static VSieve lastSieve() {
		return Connector.aspectOf().lastSieve;
	}

	/** A user's click: an AWT MOUSE_CLICKED event delivered to the sketch. */
	public static void click(Main sketch) {
		sketch.dispatchEvent(new MouseEvent(sketch, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 500, 400, 1, false, MouseEvent.BUTTON1));
	}

	public static int rgb(Main sketch, int x, int y) {
		// Drops the alpha byte so the pixel compares with plain 0xRRGGBB constants.
		return sketch.get(x, y) & 0xffffff;
	}

	public static void await(String what, BooleanSupplier done) {
		// Each wait gives up after 60 seconds and polls every 50 ms.
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Turns an interrupted wait into a test failure.
				throw new AssertionError(e);
			}
		}
	}
}
