/*
 * Accepts a project key only when it is exactly 32 characters, all uppercase hex digits 0-9 or
 * A-F.
 */
package com.dravera.pas.network.logic.bind2pool;

public class BindProjectToDeviceProjectKeyValidator
{
	public final static int MAX_PROJECT_KEY_LENGTH = 32;
	private final static String PROJECT_KEY_FORMAT = "[A-F0-9]+";

	public static boolean isValidProjectKey(final String projectKey)
	{
		if (projectKey.length() != MAX_PROJECT_KEY_LENGTH)
		{
			return false;
		}
		if (!projectKey.matches(PROJECT_KEY_FORMAT))
		{
			return false;
		}
		return true;
	}
}
