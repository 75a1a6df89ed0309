/*
 * Supplies JFace labels and icons for wrapped library objects. Each element is unwrapped through
 * IPasObjectProvider, and its type then picks either the library icon with a fixed caption or the
 * blockdevice icon with the element name.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LibraryLabelProvider2 extends LabelProvider{

	public LibraryLabelProvider2() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		// Every element must implement IPasObjectProvider, or the cast throws. Anything that is
		// neither a Library nor a LibraryElement falls back to the default LabelProvider result.
		element = ((IPasObjectProvider) element).getPasObject();

		if(element instanceof Library)
			return Activator.getDefault().getImageRegistry().get("/icons/library_icon.png"); //$NON-NLS-1$
		if(element instanceof LibraryElement)
			return Activator.getDefault().getImageRegistry().get("/icons/blockdevice.png"); //$NON-NLS-1$
		return super.getImage(element);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// Unwraps the same way as getImage, so the text and the icon describe the same object.
		element = ((IPasObjectProvider) element).getPasObject();
		if(element instanceof Library)
			return PluginTexts.CompareProjectLibraryNode_Label;
		if(element instanceof LibraryElement)
			return ((LibraryElement)element).getElementName();
		return super.getText(element);
	}

}
