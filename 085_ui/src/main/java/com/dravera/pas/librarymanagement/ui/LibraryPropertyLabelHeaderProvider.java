/*
 * Builds the property-sheet header for a LibraryElement from the library icon and the localized
 * editor tab title joined to the element name, e.g. "<title> : MyBlock". Any other object gets
 * null for both.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class LibraryPropertyLabelHeaderProvider  implements ILabelHeaderProvider {

	public Image getImage(Object element) {
		if (element instanceof LibraryElement){
			return Activator.getDefault().getImageRegistry().get("/icons/library_icon.png"); //$NON-NLS-1$	
		}
		return null;
	}

	public String getText(Object element) {
		if (element instanceof LibraryElement) {
			LibraryElement elem = (LibraryElement)element;
			Bundle LIBMGMT_BUNDLE = Activator.getDefault().getBundle();
			// The leading percent sign makes Platform.getResourceString look the key up in the
			// bundle's plugin properties instead of returning it as written.
			String LIBRARY_EDITOR_CTAB_TEXT = Platform.getResourceString(LIBMGMT_BUNDLE, "%LibraryEditorTab_TITLE");
			return LIBRARY_EDITOR_CTAB_TEXT + " : " + elem.getElementName();
		}
		return null;
	}
}
