package com.dravera.pas.diag.ui.aspect.util;

/**
 * CreationType gives the information where die Diagnostics was created from.
 */
public enum CreationType
{
	BACKUP,
	PASTE,
	NEWOREXISTING,
	PILZ_LIBRARY;

	/**
	 * True only for BACKUP and PASTE; NEWOREXISTING and PILZ_LIBRARY give false.
	 */
	public boolean isBackupOrPaste()
	{
		if (equals(BACKUP) || equals(PASTE))
		{
			return true;
		}

		return false;
	}
}
