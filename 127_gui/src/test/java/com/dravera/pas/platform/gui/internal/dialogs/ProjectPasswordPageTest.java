package com.dravera.pas.platform.gui.internal.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.junit.Test;

/**
 * The new project wizard takes the users' passwords only when each is given and typed the same
 * twice; the ST user's only when that user is created.
 */
public class ProjectPasswordPageTest {

	@Test
	public void passwordsMustBeGivenAndConfirmed() {
		assertEquals(PASMessages.NewProjectPasswordPage_MESSAGE_EmptyPassword, ProjectPasswordPage.check("", "", false, "", ""));
		assertEquals(PASMessages.NewProjectPasswordPage_MESSAGE_PasswordsDiffer, ProjectPasswordPage.check("a", "b", false, "", ""));
		assertNull(ProjectPasswordPage.check("a", "a", false, "", "x"));
		assertEquals(PASMessages.NewProjectPasswordPage_MESSAGE_PasswordsDiffer, ProjectPasswordPage.check("a", "a", true, "s", "t"));
		assertNull(ProjectPasswordPage.check("a", "a", true, "s", "s"));
	}
}
