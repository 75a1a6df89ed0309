package com.dravera.pas.platform.gui.texteditor;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * An image annotator that draws an annotation image on top of a main image.
 */
public class BottomRightImageAnnotator extends CompositeImageDescriptor {

	/**
	 * The main image
	 */
	private Image _mainImage;
	/**
	 * The image to annotate
	 */
	private Image _annotationImage;

	/**
	 * Constructor
	 * @param main the main image
	 * @param annotation the image to use for annotating
	 */
	public BottomRightImageAnnotator(Image main, Image annotation) {
		_mainImage = main;
		_annotationImage = annotation;
	}

	/**
	 * Draws the composite image by drawing the main image and then the
	 * annotation image on top of it, in its bottom right corner.
	 * (non-Javadoc)
	 * @see org.eclipse.jface.resource.CompositeImageDescriptor#drawCompositeImage(int, int)
	 */
	@Override
	protected void drawCompositeImage(int width, int height) {
		// The annotation is drawn second, so it lies over the main image's bottom-right area.
		drawImage(_mainImage.getImageData(), 0, 0);
		ImageData annotation = _annotationImage.getImageData();
		drawImage(annotation, width - annotation.width, height - annotation.height);
	}

	/**
	 * Returns the size of the main image
	 * (non-Javadoc)
	 * @see org.eclipse.jface.resource.CompositeImageDescriptor#getSize()
	 */
	@Override
	protected Point getSize() {
		// The composite takes only the main image's size, so a larger annotation image does not
		// enlarge the result.
		return new Point(_mainImage.getBounds().width, _mainImage.getBounds().height);
	}

}
