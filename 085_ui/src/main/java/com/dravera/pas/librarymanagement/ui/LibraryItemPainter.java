/*
 * Custom-paints rows of a table or tree for the inherited painter. A selected row first gets a
 * vertical gradient background, then every row gets an icon and two text lines, one in a bold and
 * one in a regular font. initialize creates both fonts from a device and has to run before rows
 * are painted; dispose releases them.
 */
package com.dravera.pas.librarymanagement.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;

public class LibraryItemPainter extends AbstractViewerItemPainter {

	private Font regularFont;
	private Font boldFont;
	
	public LibraryItemPainter(Table table) {
		super(table);
	}
	
	public LibraryItemPainter(Tree table) {
		super(table);
	}
	
	public void dispose() {
		// Checking for null and for an already disposed font lets dispose run before initialize,
		// or a second time, without touching released fonts.
		if (regularFont != null && !regularFont.isDisposed()) {
			regularFont.dispose();
		}
		if (boldFont != null && !boldFont.isDisposed()) {
			boldFont.dispose();
		}
		super.dispose();
	}

	/**
	 * @param device
	 */
	public void initialize(Device device) {
		regularFont = new Font(device, "Bitstream Vera Sans", 8, SWT.NORMAL); //$NON-NLS-1$
		boldFont = SWTUtils.createBoldVersion(regularFont);
	}

	protected void handlePaintItemEvent(Event event) {
		GC gc = event.gc;
		// The gradient runs from 10 lighter to 25 darker than the GC's current background and
		// reaches 200 pixels past the item width from x 0. The old colors are restored and the
		// adjusted ones disposed, because each adjusted Color is a new OS resource.
		if ((event.detail & SWT.SELECTED) != 0) {
			Color oldForeground = gc.getForeground();
			Color oldBackground = gc.getBackground();
	
			Color color1 = SWTUtils.createLightnessAdjustedVersion(gc.getBackground(), 10);
			Color color2 = SWTUtils.createLightnessAdjustedVersion(gc.getBackground(), -25);
	
			gc.setForeground(color1);
			gc.setBackground(color2);
			gc.fillGradientRectangle(0, event.y, event.width + 200, event.height, true);
	
			gc.setForeground(oldForeground);
			gc.setBackground(oldBackground);
			
			color1.dispose();
			color2.dispose();
		}
		Image image = Activator.getDefault().getImageRegistry().get("/icons/tb_timer_32.gif"); //$NON-NLS-1$
		gc.drawImage(image, 5, event.y + 5);

		gc.setFont(boldFont);
		gc.drawString(getItemString(event), event.x + 43, event.y + 5, true);
		
		gc.setFont(regularFont);
		gc.drawString(getItemString(event), event.x + 43, event.y + 19, true);
	}

	@Override
	protected int measureItemHeight(int fontHeight) {
		// Rows are four font heights tall, so a 12-pixel font gives 48 pixels: room for the icon
		// and for both text lines, drawn 5 and 19 pixels below the row top.
		return fontHeight * 4;
	}
}
