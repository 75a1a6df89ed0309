package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.InterfaceGenerator;
import com.dravera.pas.iec1131.logic.ld.syncpou.SyncPouInterface;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * The ladder quick fix "Synchronise block interface" for a formal parameter the called POU no
 * longer declares: the blocks (call symbols) of the ladder POU whose sockets differ from the
 * interface of the POU they call get the sockets of that interface; the variables stay connected
 * to the sockets of the same name.
 */
public class LDQuickFixSyncPOU {

	private final Program _pou;

	/**
	 * @param varRef
	 *            the formal parameter of the marker
	 * @param pou
	 *            the ladder POU holding the call
	 */
	public LDQuickFixSyncPOU(PVariableReference varRef, Program pou) {
		_pou = pou;
	}

	public void run() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		LadderDiagram diagram = SourceFileUtils.getLadderDiagramModel(_pou);
		if (diagram == null) {
			return;
		}
		SyncPouInterface sync = new SyncPouInterface();
		ArrayList<CallSymbol> calls = new ArrayList<CallSymbol>();
		for (Iterator<EObject> it = diagram.eAllContents(); it.hasNext();) {
			EObject object = it.next();
			if (object instanceof CallSymbol && ((CallSymbol) object).getType() != null) {
				calls.add((CallSymbol) object);
			}
		}
		for (CallSymbol call : calls) {
			InterfaceGenerator ig = new InterfaceGenerator(call.getType().getName(), project, false);
			ArrayList<HashMap<String, String>> inputs = new ArrayList<HashMap<String, String>>();
			ArrayList<HashMap<String, String>> outputs = new ArrayList<HashMap<String, String>>();
			inputs.add(getInputConnections(call));
			outputs.add(getOutputConnections(call));
			if (sync.canEnable(project, ig, call, inputs, outputs)) {
				sync.updateResource(project, ig, call, inputs, outputs);
			}
		}
	}

	/**
	 * @return socket name (upper case) to the variable connected to it, for the inputs
	 */
	private static HashMap<String, String> getInputConnections(CallSymbol call) {
		HashMap<String, String> connections = new HashMap<String, String>();
		for (InputSocket socket : call.getInputSockets()) {
			if (socket != null && socket.getSocketIdentifier() != null && !socket.getOutputs().isEmpty()
					&& socket.getOutputs().get(0).getParent() instanceof PrimeInput) {
				PrimeInput prime = (PrimeInput) socket.getOutputs().get(0).getParent();
				if (prime.getVarName() != null && prime.getVarName().getName() != null) {
					connections.put(socket.getSocketIdentifier().getName().toUpperCase(), prime.getVarName().getName());
				}
			}
		}
		return connections;
	}

	/**
	 * @return socket name (upper case) to the variable connected to it, for the outputs
	 */
	private static HashMap<String, String> getOutputConnections(CallSymbol call) {
		HashMap<String, String> connections = new HashMap<String, String>();
		for (OutputSocket socket : call.getOutputSockets()) {
			if (socket != null && socket.getSocketIdentifier() != null && !socket.getInputs().isEmpty()
					&& socket.getInputs().get(0).getParent() instanceof PrimeOutput) {
				PrimeOutput prime = (PrimeOutput) socket.getInputs().get(0).getParent();
				if (prime.getVarName() != null && prime.getVarName().getName() != null) {
					connections.put(socket.getSocketIdentifier().getName().toUpperCase(), prime.getVarName().getName());
				}
			}
		}
		return connections;
	}
}
