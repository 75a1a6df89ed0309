/*
 * Tests that BottomRightImageAnnotator draws a 6-pixel annotation over the bottom-right corner of
 * a 16-pixel image and keeps the main image's width. Both images are solid colours built from
 * 24-bit image data. The test is skipped when no display can be opened.
 */
package com.dravera.pas.platform.gui.texteditor;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.Assume;
import org.junit.Test;

public class BottomRightImageAnnotatorTest {

	private static ImageData filled(int size, int pixel) {
		// With the masks 0xFF0000, 0xFF00 and 0xFF a pixel value reads directly as RGB, so
		// 0x0000FF is pure blue and 0xFF0000 pure red.
		ImageData data = new ImageData(size, size, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				data.setPixel(x, y, pixel);
			}
		}
		return data;
	}

	@Test
	public void annotationLiesInTheBottomRightCorner() {
		Display display = null;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
		}
		Image main = new Image(display, filled(16, 0x0000FF));
		Image annotation = new Image(display, filled(6, 0xFF0000));
		try {
			ImageData composite = new BottomRightImageAnnotator(main, annotation).getImageData();
			assertEquals(16, composite.width);
			// The corner (0,0) stays blue and (15,15) turns red. A 6-pixel annotation in a
			// 16-pixel image covers columns and rows 10 to 15, so (9,9), just outside it, stays
			// blue.
			assertEquals(new RGB(0, 0, 255), composite.palette.getRGB(composite.getPixel(0, 0)));
			assertEquals(new RGB(255, 0, 0), composite.palette.getRGB(composite.getPixel(15, 15)));
			assertEquals(new RGB(0, 0, 255), composite.palette.getRGB(composite.getPixel(9, 9)));
		} finally {
			// Images hold system resources and are disposed even when an assertion fails.
			main.dispose();
			annotation.dispose();
		}
	}
}
