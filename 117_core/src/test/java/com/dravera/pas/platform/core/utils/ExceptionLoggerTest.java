/*
 * Checks ExceptionLogger.rethrow. An InvocationTargetException is unwrapped and its cause is
 * thrown as the same object; a checked exception is thrown as the cause of a RuntimeException.
 */
package com.dravera.pas.platform.core.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

public class ExceptionLoggerTest {

	@Test
	public void rethrowUnwrapsTheFailureOfAnInvokedMethod() {
		IllegalStateException inside = new IllegalStateException("inside the job");
		try {
			ExceptionLogger.rethrow(new InvocationTargetException(inside));
			// This line is reached only if rethrow returns normally instead of throwing.
			fail();
		} catch (IllegalStateException e) {
			assertSame(inside, e);
		}
	}

	@Test
	public void rethrowWrapsACheckedException() {
		IOException checked = new IOException("disk");
		try {
			ExceptionLogger.rethrow(checked);
			fail();
		} catch (RuntimeException e) {
			assertSame(checked, e.getCause());
		}
	}
}
