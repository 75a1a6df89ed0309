// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.render.RenderedImage (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.render;

import org.eclipse.swt.graphics.Image;

/**
 * An image rendered from its source data.
 */
public interface RenderedImage {

	Image getSWTImage();

	byte[] getBuffer();
}
