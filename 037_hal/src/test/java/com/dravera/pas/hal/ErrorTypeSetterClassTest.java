/*
 * Checks that NotReviewed has no setter until a setter class is registered, then that
 * getSetterInstance builds a ReviewSetter into the caller's array and returns that same object on
 * the next call.
 */
package com.dravera.pas.hal;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.ErrorManager.ErrorType;

import org.junit.Test;

public class ErrorTypeSetterClassTest {

	public static class ReviewSetter extends ErrorSetter {
		public ReviewSetter(AstController astCtrler) {
			super(astCtrler);
		}
	}

	@Test
	public void registeredSetterClassIsBuiltOncePerManager() {
		// One slot for each ErrorType value; a new array gets new setter instances.
		ErrorSetter[] setters = new ErrorSetter[ErrorType.values().length];
		assertNull(ErrorType.NotReviewed.getSetterInstance(null, setters));
		ErrorType.NotReviewed.setErrorSetterClass(ReviewSetter.class);
		ErrorSetter setter = ErrorType.NotReviewed.getSetterInstance(null, setters);
		assertTrue(setter instanceof ReviewSetter);
		assertSame(setter, ErrorType.NotReviewed.getSetterInstance(null, setters));
	}
}
