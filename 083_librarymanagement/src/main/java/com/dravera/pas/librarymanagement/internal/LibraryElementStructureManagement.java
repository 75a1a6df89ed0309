package com.dravera.pas.librarymanagement.internal;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.ResourcesUtil;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;

/**
 * Utility class to handle library element data structure.
 * It manages where library element data are stored by the model.
 * 
 * A library element is represented in the model by a LibraryElement object.
 * The LibraryElement object contains meta-data about the element, the container references the library element content.
 *
 */
public class LibraryElementStructureManagement {

	
	// Library element DATA root structure
	private static final String ELEMENT_PLATFORM_CONTENT_FILE	= "platform.xml";		// NON-NLS-1$
	
	
	/**
	 * Delete the element folder and all of its contents
	 */
	public static void deleteElement(LibraryElement element) {
		// Nothing is deleted for an element that was not loaded from an element.xml resource.
		IPath elementFolderPath = LibraryElementStructureManagement.getElementRoot(element);
		if( elementFolderPath != null ) {
			ResourcesUtil.delete(elementFolderPath);
		}
	}
	
	
	
	/**
	 * Get the element root folder
	 */
	public static IPath getElementRoot(LibraryElement element) {
		IPath elementPath = EMFUtil.resourcePath(element);
		if( elementPath != null ) {
			// The root is the folder holding element.xml, e.g. lib/E1/element.xml gives lib/E1.
			// Any other resource file name gives null.
			if( "element.xml".equals(elementPath.lastSegment()) ) {
				return elementPath.removeLastSegments(1);
			}
		}
		return null;
	}
	
	
	/**
	 * Return the element resources folder
	 */
	public static IPath getElementResources(LibraryElement element) {
		IPath elementRoot = getElementRoot(element);
		if( elementRoot == null ) {
			return null;
		}
		// This is a derived path only. The folder is neither created nor checked.
		return elementRoot.append("resources");
	}
	
	
	/**
	 * Load the library element from the specified folder.
	 * The root element must have been stores As: element.xml
	 */
	public static LibraryElement loadElement(IPath elementFolder, boolean encrypted) {
		IPath descriptorPath = elementFolder.append("element.xml");
		String dp = descriptorPath.toOSString();
		File descriptor = new File(dp);
		// A missing element.xml yields null rather than an exception.
		if(descriptor.exists()) {
			EObject object = EMFUtil.loadRootObject(descriptorPath, encrypted);
			if(object instanceof LibraryElement) {
				LibraryElement elem = (LibraryElement) object;
				// The tool interface name is set from the descriptor path on every load.
				String tName = LibraryElementUtils.setToolInterfaceName(descriptorPath);
				elem.setToolInterfaceName(tName);
				return elem;
			}
		}
		return null;
	}
	
	
	/**
	 * Load the element contents stored within the element file for a library element
	 */
	public static List<EObject> loadElementContent(LibraryElement element, boolean encrypted) {
		// Get the library location
		IPath elementFolder = getElementRoot(element);
		if( elementFolder != null ) {
			// The content lives in platform.xml beside element.xml, separate from the element
			// metadata.
			IPath descriptorPath = elementFolder.append(LibraryElementStructureManagement.ELEMENT_PLATFORM_CONTENT_FILE);
			return EMFUtil.loadRootObjects(descriptorPath, encrypted);
		}
		// null when the element has no element.xml root.
		return null;
	}
}
