// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.render.figures.ScalableImageFigure (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.render.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.render.RenderedImage;
import org.eclipse.swt.graphics.Image;

/**
 * An image figure that scales its image to its bounds, keeping the aspect ratio if asked.
 */
public class ScalableImageFigure extends ImageFigure {
	private boolean maintainAspectRatio = true;
	private boolean antiAlias = true;
	private Dimension preferredImageSize;

	public ScalableImageFigure(Image image) {
		super(image);
	}

	/**
	 * Ignores useDefaultImageSize and useOriginalColors and keeps one fixed SWT bitmap to stretch;
	 * GMF's figure honours both flags and re-renders the image at the drawn size.
	 */
	public ScalableImageFigure(RenderedImage renderedImage, boolean useDefaultImageSize, boolean useOriginalColors, boolean antiAlias) {
		super(renderedImage == null ? null : renderedImage.getSWTImage());
		this.antiAlias = antiAlias;
	}

	public void setPreferredImageSize(int width, int height) {
		preferredImageSize = new Dimension(width, height);
		revalidate();
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		return preferredImageSize != null ? preferredImageSize.getCopy() : super.getPreferredSize(wHint, hHint);
	}

	public void setMaintainAspectRatio(boolean maintain) {
		this.maintainAspectRatio = maintain;
		repaint();
	}

	public void setAntiAlias(boolean antiAlias) {
		this.antiAlias = antiAlias;
		repaint();
	}

	protected void paintFigure(Graphics graphics) {
		Image image = getImage();
		if (image == null) {
			return;
		}
		Rectangle area = getClientArea();
		org.eclipse.swt.graphics.Rectangle src = image.getBounds();
		int w = area.width, h = area.height;
		if (maintainAspectRatio && src.width > 0 && src.height > 0) {
			double scale = Math.min(w / (double) src.width, h / (double) src.height);
			w = (int) (src.width * scale);
			h = (int) (src.height * scale);
		}
		if (antiAlias) {
			graphics.setAntialias(org.eclipse.swt.SWT.ON);
		}
		graphics.drawImage(image, 0, 0, src.width, src.height, area.x, area.y, w, h);
	}
}
