/*
 * Checks a login password against the one kept in the workbench preference store and lets callers
 * replace it. The first time no password is stored, a built-in default is used.
 */
package com.dravera.pas.platform.logic.fslogin;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;

import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

public class FSLoginValidator
{
	private static String defaultPassword = "PAS4000";
	public static String passwordID = "PAS_PASSWORD";

	/**
	 * Returns false for null or empty input; otherwise trims the input, but not the stored value,
	 * before an exact, case-sensitive comparison.
	 */
	public boolean isLoginValid(String pPassword)
	{
		if((pPassword == null) || pPassword.equals(""))
		{
			return false;
		}
		
		String correctPassword = getCurrentPassword();
		return pPassword.trim().equals(correctPassword);
	}
	
	public String getCurrentPassword()
	{
		// An unset string preference reads as empty, which triggers writing the default; this
		// method does not call save, so that write stays in memory.
		String correctPassword = PlatformUI.getPreferenceStore().getString(passwordID);
		if(correctPassword.equals(""))
		{
			// if no password was set then provide the default password
			PlatformUI.getPreferenceStore().putValue(passwordID, defaultPassword);
			correctPassword = defaultPassword;
		}
		return correctPassword;
	}

	public void storeNewPassword(String pNewPassword)
	{
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
		preferenceStore.putValue(passwordID, pNewPassword.trim());
		// Only a persistent store can be saved; other stores keep the value in memory only, and a
		// failed save is logged rather than thrown.
		if (preferenceStore instanceof IPersistentPreferenceStore)
		{
			try
			{
				((IPersistentPreferenceStore)preferenceStore).save();
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}
}
