/*
 * Produces a page-sized PNG watermark for unlicensed projects and returns its file path. It
 * returns null for licensed projects, for inputs that are not an IPasProject, or when writing
 * fails. The image size is the paper dimensions times the scale's pixel count, with the two
 * swapped for A4L. createImage draws the localized unlicensed message in light gray, rotated and
 * stretched along the page diagonal, using one of two layouts chosen by orientation. The image is
 * written into the plugin bundle's icons directory.
 */
package com.dravera.pas.platform.license.report.gui.provider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.report.Activator;
import com.dravera.pas.platform.license.report.internal.resources.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.osgi.framework.Bundle;

public class UnlicensedWatermarkProvider implements IWatermarkProvider {
	private static final String DIRECTORY_NAME = "icons"; //$NON-NLS-1$
	private static final String DIRECTORY_PATH = File.separator + DIRECTORY_NAME + File.separator;
	private static final String FILE_NAME = "unlicensed"; //$NON-NLS-1$
	/**
	 * Joins the icons directory path, the name, and the extension. For page property A4L this
	 * gives something like .../icons/unlicensed followed by A4L's toString, then .png.
	 */
	private static final String FILE_PATH_FORMAT = "%s%s.%s"; //$NON-NLS-1$
	private static final String FORMAT_NAME = "png"; //$NON-NLS-1$

	@Override
	public String getWatermarkFilePath(Object project, PrintConstants.PageProperty pageProperty) {
		// Anything that is not an IPasProject yields no watermark.
		if (project == null || !(project instanceof IPasProject)) {
			return null;
		}

		String watermarkFilePath = null;
		boolean isLicensed = LicenseManager.getInstance((IPasProject) project).getProjectLicense().isIsLicensed();

		// A licensed project skips all drawing and gets null.
		if (!isLicensed) {
			PrintConstants.PaperSize paperSize = pageProperty.getPaperSize();
			// Example: width 210, height 297 and scale 3 give a 630 x 891 pixel image.
			float height = paperSize.getHeight() * paperSize.getScale().getPixels();
			float width = paperSize.getWidth() * paperSize.getScale().getPixels();
			if (pageProperty == PrintConstants.PageProperty.A4L)
			{
				// For A4L the width takes the paper height, so the image comes out wider than
				// tall.
				height = paperSize.getWidth() * paperSize.getScale().getPixels();
				width = paperSize.getHeight() * paperSize.getScale().getPixels();
			}
			
			// The casts truncate any fractional pixels.
			BufferedImage image = createImage((int) width, (int) height);
			Bundle bundle = Activator.getDefault().getBundle();
			URL url = FileLocator.find(bundle, new Path(DIRECTORY_PATH), null);

			try {
				// get absolute path to the icons directory
				String path = FileLocator.toFileURL(url).getPath();
				// convert to a file system path
				String fileString = URI.createFileURI(path).toFileString();

				watermarkFilePath = String.format(FILE_PATH_FORMAT, fileString,
						FILE_NAME + pageProperty.toString(), FORMAT_NAME);
				// The same file name is reused for each page property, so the file is rewritten on
				// every call.
				ImageIO.write(image, FORMAT_NAME, new File(watermarkFilePath));
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				// Any IOException means no watermark is used.
				watermarkFilePath = null;
			}
		}

		return watermarkFilePath;
	}

	private BufferedImage createImage(int width, int height) {
		// TYPE_INT_RGB has no alpha channel, so the white fill gives an opaque background.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// Create graphics context
		Graphics2D g = image.createGraphics();
		// Clear background
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);

		// Set Font
		Font font = new Font(g.getFont().getFontName(), Font.BOLD, 120);
		// The metrics read below reflect this bold 120-point font, so the font must be set before
		// measuring.
		g.setFont(font);

		// Get text
		String message = Messages.PDFWaterMark_UNLICENCED;

		FontMetrics fontMetrics = g.getFontMetrics();
		int fontWidth = fontMetrics.stringWidth(message);
		// Only the ascent is used as the text height.
		int fontHeight = fontMetrics.getAscent();
		g.setPaint(Color.LIGHT_GRAY);

		// Portrait pages use this branch. Equal sides fall through to the landscape layout.
		if (height > width) {
			int leftMargin = 20;
			AffineTransform at = new AffineTransform();
			double translateX = width / 2.0;
			// The origin moves to the image centre and then 20 pixels down.
			double translateY = height / 2.0 + leftMargin;
			at.setToTranslation(translateX, translateY);
			g.setTransform(at);
			// A rotation of -1 radian, about 57 degrees, makes the text rise to the right on
			// screen.
			g.rotate(-1);
			double labelDiag = Math.sqrt(Math.pow(width - leftMargin, 2) + Math.pow(height, 2));
			double safeDiag = labelDiag - fontHeight - leftMargin; 
			// Example: 630 x 891 gives labelDiag of about 1079.8. With an ascent of 110 and a text
			// width of 900, safeDiag is 949.8 and the width factor is about 1.055.
			double fitFontWidthFactor = safeDiag/fontWidth;
			// This simplifies to 2 - a/(a-1) for ascent a, which is independent of height. For a =
			// 110 it gives about 0.991.
			double fitFontHeightFactor = 2 - (height/(height-(double) height/fontHeight));
			g.scale(fitFontWidthFactor, fitFontHeightFactor);
			// Centres the text horizontally on the origin and puts the baseline half an ascent
			// below it.
			g.drawString(message, -fontWidth / 2, fontHeight / 2);
		} else {
			// tranform Coordinate System
			double translateX = width / 2.0;
			double translateY = height / 2.0;

			AffineTransform at = new AffineTransform();
			at.setToTranslation(translateX, translateY);
			double diag = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
			final double safety = 250.0;
			diag = diag - safety;
			// Example: 891 x 630 gives a diagonal of about 1091.2, minus 250 leaves 841.2. With a
			// text width of 900 the factor is about 0.935, applied along the baseline only.
			double fitFontFactorDiag = diag / ((double) fontWidth);
			// The rotation comes before the scale, so the stretch runs along the rotated baseline.
			at.rotate(-0.6);
			at.scale(fitFontFactorDiag, 1);
			g.setTransform(at);

			Point2D ptSrc = new Point2D.Double();
			Point2D ptDst = new Point2D.Double();
			// Maps the device point (120, height) near the bottom-left corner back into user
			// space, so that the string starts there on the image.
			ptSrc.setLocation(120.0, height);
			try {
				at.inverseTransform(ptSrc, ptDst);
			} catch (NoninvertibleTransformException e) {
				ExceptionLogger.logException(e);
				// This unchecked exception is not caught by the IOException handler in
				// getWatermarkFilePath.
				throw new RuntimeException(e);
			}

			g.drawString(message, (int) ptDst.getX(), (int) ptDst.getY());
		}

		return image;
	}

}
