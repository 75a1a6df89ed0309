/*
 * Opens the price list editor from a command: execute logs the user action, then asks the active
 * workbench page to open the editor registered under the given id with the shared
 * PriceListViewInput instance. A PartInitException is logged and printed rather than rethrown, and
 * the handler always returns null.
 */
package com.dravera.pas.platform.cost.gui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.gui.views.inputs.PriceListViewInput;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class PriceListViewHandler extends AbstractHandler {

	private static Logger logger = null;
	
	/**
	 * Creates the logger on the first call and reuses the same instance on every later call.
	 */
	public static Logger getLogger() {
		if(logger == null)
			logger = PlatformCorePlugin.getLogger(PriceListViewHandler.class);
		return logger;
	}	
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
	
		getLogger().log(UserActions.USER_ACTION, "Opening Value List editor");
		
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().openEditor(PriceListViewInput.getInstance(), "com.dravera.pas.platform.cost.gui.views.priceListView"); 
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		
		return null;
		
	}
	
}
