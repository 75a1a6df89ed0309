/*
 * Handles the save key binding by logging the key press and running the PASSaveAction instance for
 * the active workbench window.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASSaveAction;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class SaveKeyBindingHandler extends AbstractHandler
{
	public static Logger getLogger()
	{
		// Asks PlatformCorePlugin for the logger on every call instead of caching it.
		return PlatformCorePlugin.getLogger(SaveKeyBindingHandler.class);
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		getLogger().log(UserActions.USER_ACTION, "CTRL + S is pressed - SaveKeyBindingHandler");
		PASSaveAction pasSaveAction =
				PASSaveAction.getInstance(PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow());
		pasSaveAction.run();
		// Always returns null; the save action runs synchronously in this call.
		return null;
	}
}
