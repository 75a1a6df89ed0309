/*
 * Label decorator that applies no decoration: both methods return null, which JFace treats as
 * leaving the label text and image unchanged.
 */
package com.dravera.pas.librarymanagement.ui.dialogs;

import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ElementDecorator extends LabelProvider implements ILabelDecorator {
	
	@Override
	public Image decorateImage(Image image, Object object) {
		return null;
	}

	@Override
	public String decorateText(String label, Object object) {
		return null;
	}
	
}
