package com.dravera.pas.platform.gui.property.header.provider;

import org.eclipse.swt.graphics.Image;

/**
 * A domain's image and text for the title of the properties view, contributed through the
 * extension point {@link PropertyHeaderProviders#EXTENSION_POINT_ID}. Each method answers null for
 * an element the domain does not know.
 */
public interface ILabelHeaderProvider {

	Image getImage(Object element);

	String getText(Object element);
}
