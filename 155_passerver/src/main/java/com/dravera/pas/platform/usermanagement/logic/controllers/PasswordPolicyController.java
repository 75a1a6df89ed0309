package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The password policy of a project's user database (its "passwordPolicy"): the least length of a
 * password and the least count of digits and of special characters in it. A database without a
 * policy sets no limits.
 */
public final class PasswordPolicyController {

	static final String PASSWORD_POLICY = "passwordPolicy"; //$NON-NLS-1$
	static final String MIN_LENGTH = "minLength"; //$NON-NLS-1$
	static final String MIN_NUMBER_COUNT = "minNumberCount"; //$NON-NLS-1$
	static final String MIN_SPECIAL_CHAR_COUNT = "minSpecialCharCount"; //$NON-NLS-1$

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
		final EObject policy = getPolicy(database);
		if (policy == null) {
			throw new IllegalStateException("The user database of this project holds no password policy."); //$NON-NLS-1$
		}
		ProjectUserManagementController.change(project, database, "Set password policy", () -> { //$NON-NLS-1$
			set(policy, MIN_LENGTH, minPasswordLength);
			set(policy, MIN_NUMBER_COUNT, minNumberCount);
			set(policy, MIN_SPECIAL_CHAR_COUNT, minSpecialCharCount);
		});
	}

	/**
	 * @return an empty string when the password meets the policy, else why it does not
	 */
	public static String validatePassword(ProjectUserManagement database, String password, String userName) {
		String text = password == null ? "" : password; //$NON-NLS-1$
		EObject policy = getPolicy(database);
		int digits = 0;
		int specials = 0;
		for (char c : text.toCharArray()) {
			if (Character.isDigit(c)) {
				digits++;
			} else if (!Character.isLetter(c)) {
				specials++;
			}
		}
		if (text.length() < get(policy, MIN_LENGTH)) {
			return "The password of " + userName + " must have at least " + get(policy, MIN_LENGTH) + " characters."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (digits < get(policy, MIN_NUMBER_COUNT)) {
			return "The password of " + userName + " must have at least " + get(policy, MIN_NUMBER_COUNT) + " digits."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (specials < get(policy, MIN_SPECIAL_CHAR_COUNT)) {
			return "The password of " + userName + " must have at least " + get(policy, MIN_SPECIAL_CHAR_COUNT) //$NON-NLS-1$ //$NON-NLS-2$
					+ " special characters."; //$NON-NLS-1$
		}
		return ""; //$NON-NLS-1$
	}

	private static EObject getPolicy(ProjectUserManagement database) {
		EStructuralFeature feature = database == null ? null : database.eClass().getEStructuralFeature(PASSWORD_POLICY);
		return feature == null ? null : (EObject) database.eGet(feature);
	}

	/**
	 * @return the limit (0 when the policy or the limit is not set)
	 */
	private static int get(EObject policy, String name) {
		EStructuralFeature feature = policy == null ? null : policy.eClass().getEStructuralFeature(name);
		Object value = feature == null ? null : policy.eGet(feature);
		return value == null || value.toString().isEmpty() ? 0 : Integer.parseInt(value.toString());
	}

	private static void set(EObject policy, String name, String value) {
		EStructuralFeature feature = policy.eClass().getEStructuralFeature(name);
		policy.eSet(feature, feature.getEType().getInstanceClass() == String.class ? value : Integer.valueOf(value));
	}
}
