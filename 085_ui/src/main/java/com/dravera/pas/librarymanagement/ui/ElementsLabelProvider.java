package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.LibraryElement;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the elements in the library editor's element table: the element's type (the name of
 * its block, by which the table sorts) and the block icon.
 */
public class ElementsLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		if (element instanceof LibraryElement) {
			return Activator.getImage("/icons/blockdevice.png", "/icons/blockdevice.png"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof LibraryElement) {
			return ((LibraryElement) element).getType();
		}
		return super.getText(element);
	}
}
