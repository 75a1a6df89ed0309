/*
 * Checks that setting the user mode through UserModeUtil reaches both UserModeSourceProvider and
 * IsCSUserTester. The class setup points user.dir at a temporary folder and calls
 * LibraryManagement.setInstanceForOFITests before any test runs. Each test sets its own mode, and
 * the mode is put back to USER after every test.
 */
package com.dravera.pas.platform.librarymanagement.ui.blocktool.testers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.UserModeUtil;
import com.dravera.pas.platform.core.utils.UserModeUtil.UserMode;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The block tool's menus follow the library management mode: CS users see the tool. */
public class UserModeTest {

	/**
	 * Key under which UserModeSourceProvider publishes the mode in its current state map.
	 */
	private static final String USER_MODE = "com.dravera.pas.platform.librarymanagement.ui.blocktool.userMode";

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void libraryManagement() {
		// headless, the library state goes to user.dir: a fresh folder for each run
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
	}

	@After
	public void reset() {
		// The mode is shared static state, so resetting it keeps one test's mode from leaking into
		// the next.
		UserModeUtil.setUserMode(UserMode.USER);
	}

	@Test
	public void csUserModeIsPublishedAndTested() {
		UserModeUtil.setUserMode(UserMode.CS_USER);
		assertEquals("CSUser", new UserModeSourceProvider().getCurrentState().get(USER_MODE));
		// Receiver, arguments and expected value are null, so only the property name "isCSUser" is
		// passed to the tester.
		assertTrue(new IsCSUserTester().test(null, "isCSUser", null, null));
	}

	@Test
	public void ordinaryUserIsNotCsUser() {
		UserModeUtil.setUserMode(UserMode.USER);
		assertFalse(new IsCSUserTester().test(null, "isCSUser", null, null));
	}
}
