/*
 * Checks a candidate backup password and returns a localized error message, or null if the
 * password is accepted.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.internal.PASMessages;

import org.apache.commons.lang.StringUtils;
import org.eclipse.osgi.util.NLS;

public class BackupCopyPasswordValidator {

	public static final int MIN_PASSWORD_LENGTH = 5;
	public static final int MAX_PASSWORD_LENGTH = 127;

	public static String validatePassword(String password) {

		String result = null;

		// The character check runs first. A null password fails isAsciiPrintable, so it gets the
		// invalid-characters message and length() is never called. "" passes this check and then
		// fails on length.
		if (!StringUtils.isAsciiPrintable(password)
				|| StringUtils.containsAny(password, " ")) {
			result = PASMessages.EncryptedBackupPassword_InvalidCharacters;

		} else if (password.length() < MIN_PASSWORD_LENGTH
				|| password.length() > MAX_PASSWORD_LENGTH) {
			result = NLS
					.bind(PASMessages.EncryptedBackupPassword_MustNotBeSmallerGreaterThan,
							MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH);
		}

		return result;
	}
}
