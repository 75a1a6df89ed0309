package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.search.internal.ui.SearchPlugin;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class defines a command handler for Text Search and Global Search.
 */
public  class TextSearchCommandHandler extends AbstractHandler {
	
	/**
	 * The logger to log.
	 */
	private static Logger logger  = null;

    /**
    * This method sets the logger object
    */
   public static Logger getLogger(){
        if(logger == null){
                logger  = PlatformCorePlugin.getLogger(TextSearchCommandHandler.class);
        }
        return logger;	
   }	
	
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		/**
		 * User Action :
		 * user invokes the search dialog
		 */
		getLogger().log(UserActions.USER_ACTION, "Opening the Global Search");
		// Pages are pruned before the dialog is built, so the dialog offers only the Text Search
		// page.
		removeJavaPluginSearchDescriptors();
		PasSearchDialog dialog = new PasSearchDialog(getWorkbenchWindow(), "");
		dialog.open();
		return null;
	}
	
	/**
	 * Removes the search pages of other plug-ins.
	 * Only the 1st page in the list of search pages is kept; it is the Text Search page.
	 */
	public static void removeJavaPluginSearchDescriptors() {
		List toRemove = new ArrayList();
		List descriptors = SearchPlugin.getDefault().getSearchPageDescriptors();
		// Starts at 1 to keep the first page. A list with zero or one entries removes nothing.
		// Entries are collected first and removed afterwards, so the loop indexes never shift.
		for (int i = 1; i < descriptors.size(); i++) {
			toRemove.add(descriptors.get(i));
		}
		// This removes from the plugin's shared list, so the change lasts for every later dialog.
		// Calling it again is harmless.
		SearchPlugin.getDefault().getSearchPageDescriptors().removeAll(toRemove);	
	}
	
	
	/**
	 * Returns null when the workbench is not running or no window is active.
	 */
	private IWorkbenchWindow getWorkbenchWindow() {
		IWorkbench workbench = null;
		IWorkbenchWindow workbenchWindow = null;
		
		if (PlatformUI.isWorkbenchRunning()) {
			workbench = PlatformUI.getWorkbench();
		}
		if (workbench != null) {
			workbenchWindow = workbench.getActiveWorkbenchWindow();
		}
		return workbenchWindow;
	}
}
