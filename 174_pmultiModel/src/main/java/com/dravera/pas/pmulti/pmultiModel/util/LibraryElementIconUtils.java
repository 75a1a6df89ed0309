package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;

/**
* Utilities for library element icons.
*
*/
public class LibraryElementIconUtils {

	public static final String LIBRARY_URL = "library://"; //$NON-NLS-1$

	public static final String DEFAULT_USER_DEFINED_IMAGE_SMALL = "icons/userdefined/I-PAS4000_16.gif"; //$NON-NLS-1$

	public static final String DEFAULT_USER_DEFINED_IMAGE_LARGE = "icons/userdefined/I-PAS4000_24.gif"; //$NON-NLS-1$

	
	public enum IconSize {
		LARGE,
		SMALL
	}
	
	
	/**
	 * Any size other than LARGE, including null, selects the small icon.
	 */
	public static String createIconURL(LibraryElement element, IconSize iconSize) {
		String name;
		String defaultName;
		
		if (iconSize == IconSize.LARGE) {
			name = element.getLargeIcon();
			defaultName = DEFAULT_USER_DEFINED_IMAGE_LARGE;
		} else {
			name = element.getSmallIcon();
			defaultName = DEFAULT_USER_DEFINED_IMAGE_SMALL;
		}
		
		return createIconURL(element, name, defaultName);
	}

	/**
	 * Create the URL for the icon to be used for the library element. The URL points to the icon name contained in the library element and is library://<entry-id>/<icon-name>
	 * The icons are looked up in the resources folder of the library element.
	 * 
	 * @param element The library element
	 * @param iconName The name of the icon
	 * @param defaultValue The value returned if the icon does not exist
	 * @return the URL
	 */
	private static String createIconURL(LibraryElement element, String iconName, String defaultValue) {
		String result = defaultValue;
		if (iconName != null && !iconName.isEmpty()) {
			IPath elementResourcesPath = LibraryElementStructureManagement.getElementResources(element);
			File file = elementResourcesPath.append(iconName).toFile();
			if (file.exists()) {
				result = LIBRARY_URL + element.getId() + "/" + iconName; //$NON-NLS-1$
			}
		}
		return result;
	}


	public static boolean isLibraryElementResourceURL(String url) {
		// A null url throws NullPointerException.
		return url.startsWith(LIBRARY_URL);
	}

	
	/**
	 * Get MULTI bundle <code>com.dravera.pas.pmulti.diagram</code>
	 * 
	 * @return the bundle.
	 */
	private static Bundle getDefaultIconBundle() {

		// Platform.getBundle returns null when the bundle is not installed.
		Bundle bundle = Platform.getBundle("com.dravera.pas.pmulti.diagram"); //$NON-NLS-1$
		return bundle;
	}

	
	/**
	 * Create the image descriptor for an URL. If the URL is in the form library://entryId/fileName the image descriptor is created for the icon in the
	 * library element resources.
	 * If the URL is malformed, it is resolved as a resource of the default icon bundle.
	 * 
	 * @param project (optional) The project for which a library shall be searched
	 * 
	 * @param url The URL
	 * @return the ImageDescriptor or <code>null</code> if the library element could not be found
	 */
	public static ImageDescriptor makeImageDescriptor(IProject project, String url){
		//library://<id>/<name>
		if(isLibraryElementResourceURL(url)){
			// Get the library element first
			String[] parts = url.substring(LIBRARY_URL.length()).split("/", 2); //$NON-NLS-1$
			// The icon is the whole path after the id. A URL with no "/" after the id
			// makes parts[1] throw ArrayIndexOutOfBoundsException.
			String id = parts[0];
			String icon = parts[1];
			
			ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();

			if(project == null) {
				// With no project given, the active PAS project is used.
				project = PlatformLogicPlugin.getProjectManager().getActivePasProject().getEclipseProject();
			}  
			Library projectLibrary = libraryManager.getProjectLibrary(project);
			Library systemLibrary = libraryManager.getProjectReferencedLibrary(project);

			Library[] libraries = new Library[] { projectLibrary, systemLibrary };
			for (Library l : libraries) {
				if (l != null) {
					List<LibraryElement> elements = l.getElementById(id);
					// Unlike getLibraryElement, the first hit is used even when several elements
					// share the id.
					if (elements != null && !elements.isEmpty()) {
						IPath elementResourcesPath = LibraryElementStructureManagement.getElementResources(elements.get(0));
						// The file's existence is not checked here.
						return ImageDescriptor.createFromFile(null, elementResourcesPath.append(icon).toOSString());
					}
				}
			}
		} else {
			// is URL
			try {
				return ImageDescriptor.createFromURL(new URL(url));
			} catch(MalformedURLException e){
				// Plain relative paths such as the default icon names are not URLs, so they are
				// resolved inside the diagram bundle.
				return ImageDescriptor.createFromURL(getDefaultIconBundle().getResource(url));
			}
		}
		
		// Reached only when neither library holds an element with this id.
		return null;
	}
	
}
