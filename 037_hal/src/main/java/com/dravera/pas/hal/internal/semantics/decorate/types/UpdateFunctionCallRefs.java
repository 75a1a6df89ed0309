/*
 * Resolves every function call site in the tree to a function declaration: structured-text
 * function expressions, formal and informal IL function operations, and ladder-diagram function
 * nodes. Each case method first calls the inherited handler and then passes the node's function
 * reference to decorateFunctionRef. That method looks the upper-cased name up among the program's
 * own function definitions, then in the external library. If neither has it, the reference is
 * queued in the decoration manager's incomplete function decorations, and its definition is set to
 * null.
 */
package com.dravera.pas.hal.internal.semantics.decorate.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class UpdateFunctionCallRefs extends DecorationUpdater {

	private static final Logger logger = Logger.getLogger(UpdateFunctionCallRefs.class); 

	public UpdateFunctionCallRefs(AstController astCtrl, DecorationManager decoMgr) {
		super(astCtrl, decoMgr);
	}

	@Override
	public void caseAFunctionExpression(
			AFunctionExpression node) {

		super.caseAFunctionExpression(node);
		decorateFunctionRef(node, node.getFunctionRef());
	}

	@Override
	public void caseAFormalFuncCallIlOperation(
			AFormalFuncCallIlOperation node) {

		super.caseAFormalFuncCallIlOperation(node);
		decorateFunctionRef(node, node.getFunctionRef());
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		super.caseAFunctionIlOperation(node);
		decorateFunctionRef(node, node.getFunctionRef());
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		super.caseAFuncLDNode(node);
		// Assumes a ladder function node's idable is an AFuncRefIdable; any other idable makes
		// this cast throw ClassCastException.
		decorateFunctionRef(node, ((AFuncRefIdable) node.getIdable()).getFunctionRef());
	}

	public void decorateFunctionRef(TextNode textNode, PFunctionRef ref) {
		// The collector proxy is asked for the full name-to-definitions map on every call, so
		// definitions collected after this pass began are seen.
		HashMap<String, ArrayList<AFunctionVarSection>> functionMap = _astController
				.getFuncCollectorProxy().getAllFunctionDefinitions();
		
		// Upper-casing before every lookup means calls written as abs and ABS resolve to the same
		// entry, and the library search and the incomplete queue both receive the upper-cased
		// name.
		String functionName = ref.getFunctionName().getText().toUpperCase();
		if (functionMap.containsKey(functionName)) {
			// Standard case, there is a function or something we declared
			// Note that overloaded functions are not supported at present.
			if (functionMap.get(functionName).size() > 0) {
				// Only the first collected definition is attached. If the name is present with an
				// empty list, the reference is left unchanged and is not queued.
				ref.setFunctionDefinition(functionMap.get(functionName).get(0));
			}
		} else {
			// Try decorating with a library function.
			AFunctionVarSection funcDefn = _astController.getLibManager()
					.getFuncFromExternalLibraryByName(functionName);
			// A library hit takes precedence over queuing, so a queued name is one found neither
			// among the program's functions nor in the external library.
			if (funcDefn != null)
				decorateToDefaultLib(textNode, ref, funcDefn);
			else {
				// special case, handle function that we find subsequently, later
				_decorationManager.getIncompleteFuncDecorations().addDecoration(
						functionName, ref);
				// put a placeholder there for now
				ref.setFunctionDefinition(null);
			}
		}
	}

	private void decorateToDefaultLib(TextNode textNode, PFunctionRef ref, AFunctionVarSection funcDefn) {
		ref.setFunctionDefinition(funcDefn);
	}

}
