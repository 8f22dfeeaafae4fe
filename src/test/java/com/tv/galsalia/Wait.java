/*
 * Calls done on the test thread and, while it is false, fails once 15 s have passed. Otherwise it
 * sleeps 20 ms and runs the main looper's queued tasks before checking again.
 */
package com.tv.galsalia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until a background job's result has arrived. */
public class Wait {
	public static void until(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
