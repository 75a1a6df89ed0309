/*
 * Command handler that opens the mapping editor for the project the project manager reports as
 * active. It logs the user action, then builds an editor input from that project and opens it
 * under the given editor id in the active workbench page.
 */
package com.dravera.pas.platform.interaspect.mapping.tool.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Command handler that opens the I/O Mapping editor for the active project,
 * e.g. via a toolbar button.
 */
public class MappingToolBarHandler extends AbstractHandler {

    private static Logger logger = null;

    /**
     * The logger is created on first use and then reused.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(MappingToolBarHandler.class);
        }
        return logger;
    }

    public Object execute(ExecutionEvent event) throws ExecutionException {
        getLogger().log(UserActions.USER_ACTION, "Opening the I/O Mapping editor"); //$NON-NLS-1$
        // Without a running workbench, only the log entry is written.
        if (PlatformUI.isWorkbenchRunning()) {

            ICMMappingEditorInput input = new ICMMappingEditorInput(PlatformLogicPlugin.getProjectManager().getActivePasProject());
            try {
                PlatformUI
                        .getWorkbench()
                        .getActiveWorkbenchWindow()
                        .getActivePage()
                        .openEditor(
                                input,
                                "com.dravera.pas.platform.interaspect.mapping.gui"); //$NON-NLS-1$
            } catch (PartInitException e) {
                // The failure is logged twice and then rethrown as an unchecked exception rather
                // than an ExecutionException.
                ExceptionLogger.logException((Exception) e);
                Activator.getLogger().error(e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }
        // The handler returns null on every path that completes normally.
        return null;
    }
}
