/*
 * Supplies the properties view header title and 16x16 icon. Only visu resources and visu programs
 * are handled, told apart by their implementation classes. Any other element gets null text and a
 * null image.
 */
package com.dravera.pas.visu.ui.properties;

import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;
import com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl;
import com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl;
import com.dravera.pas.visu.ui.Activator;
import com.dravera.pas.visu.ui.resources.Messages;

import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the visu properties view
 * 
 * 
 */
public class VisuPropertiesLabelProvider implements ILabelHeaderProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider
	 * #getText(java.lang.Object)
	 */
	public String getText(final Object element) {
		// VisuResource
		if (element instanceof VisuResourceImpl) {
			// Localized title taken from Messages.
			return Messages.visuResource;
		}

		// VisuProgram
		if (element instanceof VisuProgramImpl) {
			return Messages.visuProgram;
		}
		// Other types, and a null element, get null because instanceof is false for them.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider
	 * #getImage(java.lang.Object)
	 */
	public Image getImage(final Object element) {
		Image titleImage = null;

		// VisuResource
		if (element instanceof VisuResourceImpl) {
			// ImageRegistry.get returns null if no image is registered under this key.
			titleImage = Activator.getDefault().getImageRegistry()
					.get("icons.16X16.visuimage.png"); //$NON-NLS-1$
		}

		// VisuProgram
		if (element instanceof VisuProgramImpl) {
			titleImage = Activator.getDefault().getImageRegistry()
					.get("icons.16X16.visuapp.gif"); //$NON-NLS-1$
		}
		// Null unless one of the two checks matched.
		return titleImage;
	}

}
