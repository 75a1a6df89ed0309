/*
 * Refreshes the active workbench window's menu bar, then each item of the file toolbar in its
 * coolbar. A failure in the menu step is logged, and the toolbar step still runs. Exceptions in
 * the toolbar step reach the caller.
 */
package com.dravera.pas.platform.core.menu.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * Menu item utility which refreshes the actions that are menu items.
 */
public class MenuItemUtil {
	public static void refreshWorkBenchMenusAndToolBar() {
		// refresh the workbench menu
		Workbench bench = (Workbench) PlatformUI.getWorkbench();
		
		try {
		    WorkbenchWindow window = (WorkbenchWindow) bench.getActiveWorkbenchWindow();
		    // Only the "text" property of the menu contributions is refreshed.
		    window.getMenuManager().update("text");
		}
		catch (Exception e) {
			 // The failure is logged and not rethrown, so execution continues to the toolbar
			 // refresh.
			 ExceptionLogger.logException(e);
		}	
		    	
		// refresh the toolbar
	    ToolBarContributionItem toolBarContribItm = (ToolBarContributionItem) ((WorkbenchWindow) bench.getActiveWorkbenchWindow()).getCoolBarManager2().find("org.eclipse.ui.workbench.file");
	    IToolBarManager tbm = toolBarContribItm.getToolBarManager();
	    IContributionItem[] cis = tbm.getItems();
	    for(int i=0;i< cis.length;i++){
	    	// Each contribution item updates itself in turn.
	    	cis[i].update();
	    }
	}	
}
