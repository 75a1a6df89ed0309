// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.render.factory.RenderedImageFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.render.factory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.gmf.runtime.draw2d.ui.render.RenderedImage;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Creates rendered images from bitmap data (SVG and metafiles are not rendered by this stand-in).
 */
public class RenderedImageFactory {

	public static RenderedImage getInstance(URL url) {
		try (InputStream in = url.openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return getInstance(out.toByteArray());
		} catch (IOException e) {
			return null;
		}
	}

	public static RenderedImage getInstance(final byte[] buffer) {
		return new RenderedImage() {
			private Image image;

			public Image getSWTImage() {
				if (image == null) {
					image = new Image(Display.getDefault(), new ByteArrayInputStream(buffer));
				}
				return image;
			}

			public byte[] getBuffer() {
				return buffer;
			}
		};
	}
}
