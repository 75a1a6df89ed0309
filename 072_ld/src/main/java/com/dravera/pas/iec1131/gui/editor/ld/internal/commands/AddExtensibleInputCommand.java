/*
 * Adds one more named input to an extensible function call in a ladder rung. execute asks the
 * extensible-function helper for the next free input parameter name, appends an input socket with
 * a prime object under that name, and registers each attached prime input in the call symbol's
 * resource through the project's transactional editing domain. The call symbol and its rung are
 * reported as the affected objects.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.ExtensibleFunctionUtility;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Adds an extensible input to an extensible function call.
 * 
 */
public class AddExtensibleInputCommand implements ICommand, IAffected {

	private CallSymbol _callSymbolNode;

	public AddExtensibleInputCommand(final CallSymbol callSymbolNode) {
		_callSymbolNode = callSymbolNode;
	}

	@Override
	public void execute() {
		// The project that owns the call symbol supplies both the id used to look up its AST
		// controller and, further down, the editing domain for the resource change.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_callSymbolNode);
		String projectID = project.getModel().getId();
		AstController astCtrl = AstControllerFactory.getInstance().getAstControllerForId(projectID);

		POU currentPOU = LadderUtility.getPou();
		// The helper needs the call, the POU being edited and the AST controller to find the next
		// input name; a null name skips every change below.
		ExtensibleFunctionUtility extUtil = new ExtensibleFunctionUtility(_callSymbolNode, currentPOU, astCtrl);
		String extensibleInputName = extUtil.determineNextAvailableInputParamName();
		if (extensibleInputName != null) {
			LadderCreationFactory.addInputSocketWithPrimeObject(_callSymbolNode, extensibleInputName);
			// The new socket is taken as the last input socket, so this relies on
			// addInputSocketWithPrimeObject appending it at the end of the list.
			int numInputSockets = _callSymbolNode.getInputSockets().size();
			InputSocket is = _callSymbolNode.getInputSockets().get(numInputSockets - 1);
			// Only outputs whose parent is a PrimeInput are added to the call symbol's resource;
			// other connected nodes are left untouched.
			for (final OutputSocket os : is.getOutputs()) {
				if (os.getParent() instanceof PrimeInput) {
					PrimeInput pi = (PrimeInput) os.getParent();
					LadderModelUtils.addEObjectToResource(((EObject) _callSymbolNode).eResource(),
							project.getTransactionalEditingDomain(), pi);
				}
			}
		}
	}

	@Override
	public Rung getAffectedRung() {
		return LadderModelUtil.getRung(_callSymbolNode);
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_callSymbolNode);
		return objects;
	}

	@Override
	public List<Object> getNewObjects() {
		return null;
	}

}
