/*
 * Asks the All Mappings view to paste mappings from the clipboard when its command runs, after
 * logging the action as a user action. Like the copy command, it only looks the view up in the
 * active page and never opens it, so nothing happens while the view is closed.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.interaspect.mapping.gui.allmappings.AllMappingsView;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class AllMappingsViewPasteHandler extends AbstractHandler {

    /**
     * Set on the first call to getLogger rather than when the class loads.
     */
    private static Logger logger;

    public Object execute(ExecutionEvent event) throws ExecutionException {
        String message = "Pasting mappings from the All Mappings view";
        getLogger().log(UserActions.USER_ACTION, message);

        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // findView returns null when no view with this id is open in the page; the instanceof test
        // below then fails and nothing is pasted.
        IViewPart viewPart =
                window.getActivePage().findView("com.dravera.pas.platform.interaspect.mapping.gui.AllMappingsView");

        if (viewPart instanceof AllMappingsView) {
            AllMappingsView allMappingsView = (AllMappingsView) viewPart;
            allMappingsView.pasteSelectionFromClipboard();
        }

        return null;
    }

    private static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(AllMappingsViewPasteHandler.class);
        }
        return logger;

    }

}
