package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;

/**
 * The password policy of a project's user database: the least length of a password and the least
 * count of digits and of special characters in it. A database without a policy sets no limits.
 */
public final class PasswordPolicyController {

	private PasswordPolicyController() {
	}

	/**
	 * @return whether the least length cannot hold the least digits and special characters
	 */
	public static boolean minPasswordLengthTooSmall(int minPasswordLength, int minNumberCount, int minSpecialCharCount) {
		return minPasswordLength < minNumberCount + minSpecialCharCount;
	}

	/**
	 * @return whether the least digits and special characters together are not below 127
	 */
	public static boolean policyContainsTooManyNumbersAndSpecialChars(int minNumberCount, int minSpecialCharCount) {
		return minNumberCount + minSpecialCharCount >= 127;
	}

	/**
	 * Stores the three limits (decimal strings) in the user database's password policy.
	 */
	public static void setPasswordPolicy(IPasProject project, ProjectUserManagement database, final String minPasswordLength,
			final String minNumberCount, final String minSpecialCharCount) {
		final PasswordPolicy policy = database == null ? null : database.getPasswordPolicy();
		if (policy == null) {
			throw new IllegalStateException("The user database of this project holds no password policy."); //$NON-NLS-1$
		}
		ProjectUserManagementController.change(project, database, "Set password policy", () -> { //$NON-NLS-1$
			policy.setMinLength(minPasswordLength);
			policy.setMinNumberCount(minNumberCount);
			policy.setMinSpecialCharCount(minSpecialCharCount);
		});
	}

	/**
	 * @return an empty string when the password meets the policy, else why it does not
	 */
	public static String validatePassword(ProjectUserManagement database, String password, String userName) {
		String text = password == null ? "" : password; //$NON-NLS-1$
		PasswordPolicy policy = database == null ? null : database.getPasswordPolicy();
		int minLength = policy == null ? 0 : get(policy.getMinLength());
		int minNumberCount = policy == null ? 0 : get(policy.getMinNumberCount());
		int minSpecialCharCount = policy == null ? 0 : get(policy.getMinSpecialCharCount());
		int digits = 0;
		int specials = 0;
		for (char c : text.toCharArray()) {
			if (Character.isDigit(c)) {
				digits++;
			} else if (!Character.isLetter(c)) {
				specials++;
			}
		}
		if (text.length() < minLength) {
			return "The password of " + userName + " must have at least " + minLength + " characters."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (digits < minNumberCount) {
			return "The password of " + userName + " must have at least " + minNumberCount + " digits."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (specials < minSpecialCharCount) {
			return "The password of " + userName + " must have at least " + minSpecialCharCount //$NON-NLS-1$ //$NON-NLS-2$
					+ " special characters."; //$NON-NLS-1$
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return the limit (0 when it is not set)
	 */
	private static int get(String value) {
		return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
	}
}
