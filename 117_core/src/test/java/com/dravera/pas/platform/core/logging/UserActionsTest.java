/*
 * Checks UserActions.toLevel for both names and numbers. Each call must return the very level
 * instance, not an equal copy.
 */
package com.dravera.pas.platform.core.logging;

import static org.junit.Assert.assertSame;

import org.apache.log4j.Level;
import org.junit.Test;

public class UserActionsTest {

	@Test
	public void convertsNamesToTheirLevel() {
		// The lower-case name still matches the custom level.
		assertSame(UserActions.USER_ACTION, UserActions.toLevel("user_action"));
		assertSame(Level.WARN, UserActions.toLevel("WARN"));
		// An unknown name falls back to DEBUG.
		assertSame(Level.DEBUG, UserActions.toLevel("no such level"));
	}

	@Test
	public void convertsNumbersToTheirLevel() {
		assertSame(UserActions.USER_ACTION, UserActions.toLevel(UserActions.USER_ACTION_INT));
		assertSame(Level.ERROR, UserActions.toLevel(Level.ERROR_INT));
	}
}
