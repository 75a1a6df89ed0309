package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.onlinemonitor.OnlineMonitorFactory;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Shapes each workbench window: menu bar, cool bar with the file tool bar, status line and the
 * perspective bar.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor
{
	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer)
	{
		super(configurer);
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer)
	{
		return new ApplicationActionBarAdvisor(configurer);
	}

	@Override
	public void preWindowOpen()
	{
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setInitialSize(new Point(1024, 768));
		// MenuItemUtil refreshes the file tool bar of the cool bar after each save.
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(true);
		configurer.setShowProgressIndicator(true);
		// PASPreferenceInitializer docks this bar and lists the product's perspectives on it.
		configurer.setShowPerspectiveBar(true);
	}

	/**
	 * The window's status line owns the status bar: the project manager and the online monitor
	 * report to it.
	 */
	@Override
	public void postWindowOpen()
	{
		StatusBarUpdater updater = new StatusBarUpdater(getWindowConfigurer().getActionBarConfigurer().getStatusLineManager());
		PlatformLogicPlugin.getProjectManager().initialiseStatusBarUpdater(updater);
		OnlineMonitorFactory.getSoleInstance().registerIStatusBarUpdater(updater);
	}
}
