package com.dravera.pas.network.online.networkmanager.bind2pool;

/**
 * The format of the password string must be checked before an attempt is made to 
 * create a device project key by calling <code>DeviceKeyGenerator</code>.
 * If the string (password) does not match the defined restriction, no project key can be created.
 * 
 */
public class PasswordValidator {

	public final static int MIN_PASSWORD_LENGTH = 1;
	public final static int MAX_PASSWORD_LENGTH = 64;

	/**
	 * Validates the length constraint of the password.
	 * Checks if the parameter <code>stringToValidate</code>
	 * is <code>null</code> or its length does not match the defined minimum and
	 * maximum lengths.
	 * 
	 * @param stringToValidate - the string to validate 
	 * @return <code>true</code> if the <code>stringToValidate</code> is valid<br>
	 * 		   <code>false</code> if the <code>stringToValidate</code> is invalid
	 */
	public static boolean validate(String stringToValidate) {
		boolean result = false;

		if (stringToValidate != null) {
			int stringLength = stringToValidate.length();
			result = stringLength >= MIN_PASSWORD_LENGTH &&
					 stringLength <= MAX_PASSWORD_LENGTH;
		}

		return result;
	}
}
