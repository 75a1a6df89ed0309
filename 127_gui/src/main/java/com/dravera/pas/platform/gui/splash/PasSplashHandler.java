package com.dravera.pas.platform.gui.splash;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.splash.AbstractSplashHandler;

/**
 * The splash handler of the program (org.eclipse.ui.splashHandlers): shows the start's progress
 * (the bundles being started) as a bar along the bottom of the splash image.
 */
public class PasSplashHandler extends AbstractSplashHandler {

	/** Height of the progress bar in pixels. */
	private static final int BAR_HEIGHT = 10;

	private PasSplashProgressMonitorPart monitorPart;

	@Override
	public void init(Shell splash) {
		super.init(splash);
		splash.setLayout(new FormLayout());
		monitorPart = new PasSplashProgressMonitorPart(splash, splash);
		monitorPart.setLayout(new FormLayout());
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		data.height = BAR_HEIGHT;
		monitorPart.setLayoutData(data);
		FormData barData = new FormData();
		barData.left = new FormAttachment(0, 0);
		barData.right = new FormAttachment(100, 0);
		barData.top = new FormAttachment(0, 0);
		barData.bottom = new FormAttachment(100, 0);
		monitorPart.getProgressBar().setLayoutData(barData);
		splash.layout(true, true);
	}

	@Override
	public IProgressMonitor getBundleProgressMonitor() {
		return monitorPart != null ? monitorPart : super.getBundleProgressMonitor();
	}

	@Override
	public void dispose() {
		if (monitorPart != null && !monitorPart.isDisposed()) {
			monitorPart.dispose();
		}
		super.dispose();
	}
}
