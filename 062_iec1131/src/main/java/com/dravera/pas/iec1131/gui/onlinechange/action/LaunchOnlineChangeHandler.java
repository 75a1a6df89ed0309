/*
 * Launches an online change for one Program chosen from the current selection or editor.
 * setEnabled, called with the evaluation context, resets the target and then tries a one-element
 * Navigator selection, then the POU of the active SplitEditorMain. Either candidate must pass
 * isOnlineChangeLaunchable and one of two feature expressions. isEnabled and execute both read the
 * remembered target, so execute acts only on what the last setEnabled call chose.
 */
package com.dravera.pas.iec1131.gui.onlinechange.action;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.ui.PlatformUI;

public class LaunchOnlineChangeHandler extends AbstractHandler {
    /**
     * Target picked by setEnabled; null means the handler is disabled and execute does nothing.
     */
    private Program _pouToOnlineChange = null;

    /**
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException {
        if (_pouToOnlineChange != null) {
            // A new OnlineChangeAction is created for each run and given the remembered Program.
            OnlineChangeAction onlineChangeAction = new OnlineChangeAction();
            onlineChangeAction.onlineChange(_pouToOnlineChange);
        }
        return null;
    }

    /**
     * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
     */
    @Override
    public boolean isEnabled() {
        if (_pouToOnlineChange != null) {
            return true;
        }
        return false;
    }

    public void setEnabled(Object evaluationContext) {
        // Cleared first so that every return that picks no target leaves the handler disabled.
        _pouToOnlineChange = null;

        // For Navigator
        if (evaluationContext instanceof EvaluationContext) {
            EvaluationContext evalContext = (EvaluationContext) evaluationContext;
            Object variable = evalContext.getDefaultVariable();
            if (variable instanceof List<?>) {
                List<?> pouList = (List<?>) variable;
                // Selections of zero or several elements, or a single element that is not
                // launchable, fall through to the split editor check below.
                if (pouList.size() == 1) {
                    Object obj = pouList.get(0);
                    if (isOnlineChangeLaunchable(obj)) {
                        final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                                .getPASService(IAuthenticationService.class);
                        final boolean success = authenticationService.evaluateFeatureExpression((Program) obj,
                                "ST_ONLINE_CHANGE", false)
                                || authenticationService.evaluateFeatureExpression((Program) obj,
                                        "FS_ONLINE_CHANGE", false);

                        if (!success) {
                            // Returns without trying the split editor, so a Navigator Program that
                            // fails both feature expressions disables the handler even when an
                            // editor is open.
                            return;
                        }
                        _pouToOnlineChange = (Program) obj;
                        return;
                    }
                }
            }
        }

        // for Split Editor
        Object activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
        if (activeEditor instanceof SplitEditorMain) {
            SplitEditorMain editorMain = (SplitEditorMain) activeEditor;
            POU pou = editorMain.getPOU();
            if (isOnlineChangeLaunchable(pou)) {
                final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                        .getPASService(IAuthenticationService.class);
                // The cast holds because isOnlineChangeLaunchable returns true only for Program
                // instances.
                final boolean success = authenticationService.evaluateFeatureExpression((Program) pou,
                        "ST_ONLINE_CHANGE", false)
                        || authenticationService.evaluateFeatureExpression((Program) pou,
                                "FS_ONLINE_CHANGE", false);

                if (!success) {
                    return;
                }
                _pouToOnlineChange = (Program) pou;
                return;
            }
        }
    }

    /**
     * True only for a Program whose project is active, whose protection status is NONE and whose
     * project has not disabled online change; anything else, including null, gives false.
     */
    private boolean isOnlineChangeLaunchable(Object pou) {
        if ((pou instanceof Program)) {
            // Only programs can be online changed
            Program program = (Program) pou;
            // Programs of an inactive project can not be changed
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
            if (pasProject.isActive()) {
                POUProtectionProperty protection = program.getPouProtectionProperty();
                ProtectionStatus status = protection.getProtectionStatus();
                if (ProtectionStatus.NONE.equals(status)
                        && !DisableOnlineChangeUtils.isOnlineChangeDisabled(pasProject)) {
                    return true;
                }
            }
        }
        return false;
    }
}
