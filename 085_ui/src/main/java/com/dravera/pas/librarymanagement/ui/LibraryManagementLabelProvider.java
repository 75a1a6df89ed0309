package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.Library;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the libraries in the library editor's library table: the library's name and icon.
 */
public class LibraryManagementLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		if (element instanceof Library) {
			return Activator.getImage("/icons/library_icon.png", "/icons/library_icon.png"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof Library) {
			Library library = (Library) element;
			return library.getName();
		}
		return super.getText(element);
	}
}
