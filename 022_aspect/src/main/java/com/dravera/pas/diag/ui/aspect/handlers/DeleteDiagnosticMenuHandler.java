/*
 * Menu handler that logs a user action, removes the selected diagnostic tree items through
 * DeleteTreeItems and then refreshes the diagnostic editor so the removal is shown.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class DeleteDiagnosticMenuHandler extends AbstractHandler {
	
	private static Logger logger = null;
	
	public static Logger getLogger(){
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(DeleteDiagnosticMenuHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
        getLogger().log(UserActions.USER_ACTION, "Deleting diagnostic item");
		// Passes true, whereas the cut handler passes false.
		new DeleteTreeItems(true);
		
		// refresh the diagnostic editor
		GUIUtils.refreshDiagEditor();
		
		return null;
	}

}
