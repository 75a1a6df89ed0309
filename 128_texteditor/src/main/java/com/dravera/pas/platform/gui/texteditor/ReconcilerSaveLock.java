/*
 * Keeps one static flag shared by every caller, which is set and read through two static methods.
 */
package com.dravera.pas.platform.gui.texteditor;

public class ReconcilerSaveLock
{
	/**
	 * Starts false until setSaveLock is first called.
	 */
	private static boolean saveLock;

	public static void setSaveLock(boolean isSaving)
	{
		ReconcilerSaveLock.saveLock = isSaving;
	}

	public static boolean isSaveLocked()
	{
		return saveLock;
	}
}
