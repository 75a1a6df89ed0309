/*
 * Opens the All Mappings view in the active workbench page when its command runs, after recording
 * the request in the user-action log. If the view cannot be created, the PartInitException is
 * logged and then rethrown inside an ExecutionException, so the command framework also sees the
 * failure.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class AllMappingsHandler extends AbstractHandler {

    /**
     * Set on the first call to getLogger rather than when the class loads.
     */
    private static Logger logger;

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        getLogger().log(UserActions.USER_ACTION, "Showing the All Mappings view");

        try {
            // showView creates the view if it is not open yet, or brings the existing one to the
            // front.
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                    .showView("com.dravera.pas.platform.interaspect.mapping.gui.AllMappingsView");
        } catch (PartInitException e) {
            ExceptionLogger.logException(e);
            throw new ExecutionException(e.getLocalizedMessage(), e);
        }

        return null;
    }

    private static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(AllMappingsHandler.class);
        }
        return logger;
    }

}
