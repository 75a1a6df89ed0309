package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.ui.PlatformUI;

/**
 * Handler implementation for the Launch Powerflow command.
 *
 */
@SuppressWarnings({ "deprecation", "restriction" })
public class LaunchPowerflowHandler extends AbstractHandler {
	private Program _pouToPowerflow = null;

	/**
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands .ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		if (_pouToPowerflow != null && !NewPowerflow.isEditorsDirty()) {
			NewPowerflow newPowerflow = new NewPowerflow();
			newPowerflow.launchPowerflow(_pouToPowerflow);
		}

		return null;
	}
	
	/**
	 * Return true iff the powerflow launch can be executed. It is possible to
	 * Powerflow a POU if at least one of the following are true:
	 * 
	 * o) Its corresponding Editor is the active editor
	 * 
	 * o) The business object associated with the context menu is able to be
	 * Powerflowed.
	 * 
	 * In either instances, it is necessary for the POU to belong to an active
	 * project; only commands executed on editable code is of interest to
	 * workbench users.
	 *
	 */
	@Override
	public boolean isEnabled() {
		if (_pouToPowerflow != null) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * By default LaunchPowerflowAction for POUs works on selected program if one is
	 * selected in pou view or active editor part otherwise.
	 * 
	 * In the case of multiple selections of programs , the launch powerflow action
	 * falls back to the program of the active editor.
	 */
	public void setEnabled(Object evaluationContext) {
		_pouToPowerflow = null;
		if (evaluationContext instanceof EvaluationContext) {
			EvaluationContext evalContext = (EvaluationContext) evaluationContext;
			Object variable = evalContext.getDefaultVariable();
			if (variable instanceof List) {
				if (((List) variable).size() == 1) {
					Object obj = ((List) variable).get(0);
					if (isPowerflowLaunchable(obj)) {
						_pouToPowerflow = (Program) obj;
						return;
					}
				}
			}
			Object activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.getActivePart();
			if (activeEditor instanceof SplitEditorMain) {
				SplitEditorMain editorMain = (SplitEditorMain) activeEditor;
				POU pou = editorMain.getPOU();
				if (isPowerflowLaunchable(pou)) {
					_pouToPowerflow = (Program) pou;
					return;
				}
			}
		}
	}
	private boolean isPowerflowLaunchable(Object pou) {
		if (pou instanceof Program) {
			Program program = (Program) pou;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
			if (pasProject.isActive()) {
				POUProtectionProperty protection = program.getPouProtectionProperty();
				ProtectionStatus status = protection.getProtectionStatus();
				boolean notProtected = !status.equals(ProtectionStatus.READ)
						&& !status.equals(ProtectionStatus.READ_CERTIFY);
				if (notProtected) {
					if (!program.getType().equals(ProgramType.FUNCTION_LITERAL)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
