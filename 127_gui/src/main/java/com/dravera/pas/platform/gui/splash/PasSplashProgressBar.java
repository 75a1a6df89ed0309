package com.dravera.pas.platform.gui.splash;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * The progress bar of the splash screen: a bar filled in proportion to the work done of the total
 * work of the task begun last.
 */
class PasSplashProgressBar extends Canvas {

	private double totalWork;
	private double worked;

	PasSplashProgressBar(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addPaintListener(e -> paint(e.gc));
	}

	void beginTask(int total) {
		totalWork = total;
		worked = 0;
		redraw();
	}

	void worked(double work) {
		worked = Math.min(totalWork, worked + work);
		redraw();
	}

	void done() {
		worked = totalWork;
		redraw();
	}

	private void paint(GC gc) {
		Rectangle area = getClientArea();
		gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		gc.fillRectangle(area);
		if (totalWork > 0) {
			gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION));
			gc.fillRectangle(area.x, area.y, (int) (area.width * worked / totalWork), area.height);
		}
	}
}
