/*
 * Keeps the default folder for importing library elements in the platform UI plugin's preference
 * store, and loads a library element from an archive. When no folder has been saved, the user's
 * documents folder is used, or the home directory if that is unknown. loadElement unpacks into a
 * temporary element location with EMF's terminate-on-error flag switched off, and puts the
 * caller's flag back afterwards.
 */
package com.dravera.pas.librarymanagement.ui.util;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.gui.PlatformUIPlugin;

import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Utilities for importing library elements (i.e. {@link LibraryElement}).
 */
public final class LibraryElementImportUtils
{
	/**
	 * Key is the class's fully qualified name plus ".import.dir", which keeps it apart from other
	 * keys in the shared store.
	 */
	private static final String LIBRARY_ELEMENT_LOCATION = LibraryElementImportUtils.class.getName() + ".import.dir";
	
	public static String getLibraryElementDefaultLocation()
	{
		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
		String location =  store.getString(LibraryElementImportUtils.LIBRARY_ELEMENT_LOCATION);
		// IPreferenceStore.getString returns an empty string for an unset key, so empty means no
		// folder has been saved yet.
		if (location == null || location.isEmpty())
		{
			location = Windows.getMyDocumentsDir();
			// My Documents is known on Windows only; elsewhere the user's home folder stands for it
			if (location == null) {
				location = System.getProperty("user.home"); //$NON-NLS-1$
			}
		}
		
		return location;
	}
	public static void setLibraryElementDefaultLocation(String newLocation)
	{
		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
		store.setValue(LibraryElementImportUtils.LIBRARY_ELEMENT_LOCATION, newLocation);
	}
	public static LibraryElement loadElement(IPath elementZip, boolean encrypted)
	{
		// Saved before being cleared, so the finally block can put the caller's setting back on
		// every exit path.
		boolean emfTerminateOnError = EMFUtil.getTerminateOnError();
		try
		{
			EMFUtil.setTerminateOnError(false);
			
			IPath tmpLocation = LibraryElementUtils.getTemporaryElementLocation();
			LibraryElement element = LibraryElementUtils.loadElement(elementZip, null, tmpLocation, encrypted);
			if (element != null)
				return element;
					
			
		}
		catch (IOException e)
		{
			// If the caller had the flag on, an I/O failure is rethrown unchecked; otherwise it is
			// swallowed and null is returned.
			if (emfTerminateOnError)
				throw new RuntimeException(e);
			
			return null;
		}
		finally
		{
			EMFUtil.setTerminateOnError(emfTerminateOnError);
		}
		// Reached when the loader returns null without throwing.
		return null;
	}
}
