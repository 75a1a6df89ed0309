package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.logic.ld.logicUtil.ExtensibleFunctionUtility;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Set;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.ui.IWorkbenchPart;

public class ExtensibleInputAction extends AbstractModelChangeAction {

	public static final String ID = "ladder.add.extensible.input.action";

	public static final String REQUEST_TYPE_ADD_EXTENSIBLE_INPUT = "AddExtensibleInput";


	/**
	 * With 8 extensible inputs already present the action is disabled.
	 */
	private static final short MAX_EXTENSIBLE_INPUTS = 8;
	
	private LadderEditor _ladderEditor;
	


	public ExtensibleInputAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		setText(ResourceMessages.LadderAction_AddExtensibleInput);
		// The part must be a LadderEditor or this cast throws.
		_ladderEditor = (LadderEditor) part;

	}

	@Override
	public Request createRequest() {
		Request req = new Request();
		// Only the type identifies this request; it carries no location or extra data.
		req.setType(REQUEST_TYPE_ADD_EXTENSIBLE_INPUT);
		return req;
	}

	// -----------------------------------------------------------------------
	// This method returns true if:
	//
	// (1) The project of the POU is active
	//
	// (2) The user has selected a function call node whose function
	// allows the user to add further inputs.
	//
	// (3) The maximum number of additionally allowed inputs has not yet been
	// reached

	public boolean calculateEnabled() {
		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getPasProject(_ladderEditor.getPou());
		if (!project.isActive())
			return (false); // readonly mode enabled

		// Executed in not 'readonly mode', i.e. project is active

		String projectID = project.getModel().getId();
		// Controller for the POU's project, passed to the extensibility checks below.
		AstController astCtrl = AstControllerFactory.getInstance()
				.getAstControllerForId(projectID);

		// ---------------------------------------------------------------------

		List<?> selectedParts = ((GraphicalViewer) _ladderEditor.getSelectionProvider())
				.getSelectedEditParts();
		
		if (!selectedParts.isEmpty() &&
			(selectedParts.get(0) instanceof LadderNodeEditPart)) {

			LadderNodeEditPart editpart = (LadderNodeEditPart)selectedParts.get(0);
			Object m = editpart.getModel().getModel();
			// Named call symbols are excluded even though they are call symbols.
			if (!(m instanceof CallSymbol) ||
				(m instanceof NamedCallSymbol))
						return(false); // Request is not for a function call

			CallSymbol cs = (CallSymbol)editpart.getModel().getModel();

			ExtensibleFunctionUtility extUtil = new ExtensibleFunctionUtility(
					cs,
					_ladderEditor.getPou(),
					astCtrl);

			// only functions with extensible input parameters qualify
			if (!extUtil.isExtensibleFunction())
				return (false);

			String extParamName = extUtil.getExtensibleParamName();
			Set<String> inputParams = extUtil.getInputVarnames();
			int numExtensibleInputs = extUtil.determineNumberOfExtensibleInputs(
					inputParams, extParamName);
			// With 7 extensible inputs the action is enabled and names the next input; with 8 it
			// is disabled.
			boolean enabled = numExtensibleInputs < MAX_EXTENSIBLE_INPUTS;

			// The text changes only when enabled, so a disabled action keeps the text from the
			// last enabled selection.
			if (enabled) {
				// Show the next available input parameter name in the action text
				String in = extUtil.determineNextAvailableInputParamName(inputParams,extParamName);
				String msg = ResourceMessages.bind(
						ResourceMessages.LadderAction_AddExtensibleInput, in);
				setText(msg);
			}

			return (enabled);
		}

		// An empty selection, or a first selection that is not a node, disables the action.
		return false;
	}
}
