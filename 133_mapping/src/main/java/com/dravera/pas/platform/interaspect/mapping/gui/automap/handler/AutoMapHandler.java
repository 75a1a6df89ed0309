/*
 * Starts the Auto Map wizard for the active PAS project when its command runs. It first gives the
 * user a warning about unsaved editor changes and stops if the user declines, so the user action
 * is logged only once the user has chosen to go on. The wizard dialog gets the active shell as its
 * parent and an empty context map.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.handler;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard.AutoMapWizardDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class AutoMapHandler extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The result says whether to go on; when it is false the handler returns before logging or
        // opening anything.
        boolean userWantsToContinue =
                EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
                        PluginTexts.GeneralUnSavedChangesDialog);

        if (!userWantsToContinue) {
            return null;
        }

        getLogger().log(UserActions.USER_ACTION, "Invoking the Auto Map action");

        Shell shell = HandlerUtil.getActiveShell(event);
        // The wizard works on whichever project the project manager reports as active at the
        // moment the command runs.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        // No preset values are handed to the wizard, and the map from Collections.emptyMap is
        // immutable, so any attempt to add entries to it throws UnsupportedOperationException.
        Map<String, Object> context = Collections.emptyMap();
        AutoMapWizardDialog dialog = new AutoMapWizardDialog(shell, pasProject, context);
        dialog.open();

        return null;
    }

    private static Logger getLogger() {
        // Unlike the All Mappings handlers, this one does not cache the logger; it asks the core
        // plugin for it on every call.
        return PlatformCorePlugin.getLogger(AutoMapHandler.class);
    }

}
