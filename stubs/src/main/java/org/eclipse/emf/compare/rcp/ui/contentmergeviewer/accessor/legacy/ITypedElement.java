// Stand-in for org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy.ITypedElement (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy;

import org.eclipse.swt.graphics.Image;

/** An element shown in a compare viewer: its name, image and content type. */
public interface ITypedElement {

	String getName();

	Image getImage();

	String getType();
}
