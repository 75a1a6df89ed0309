/*
 * Walks usage-tree nodes and records, on one shared MultiVarTransferObject, the problems found for
 * each visited POU. These are its AST errors, any external variable declarations, IN_OUT variables
 * of the root POU itself, and errors in the declarations of user-defined variable types.
 * MultiVarTransferObject.setMultiErrorForNode builds one visitor per root and applies it to each
 * usage node its finder returns, so the status codes build up in the transfer object's set across
 * all visits.
 */
package com.dravera.pas.iec1131.dataservices.multitransfer;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class UseTreeTransferObjectErrorCollectorVisitor extends POUUsageTreeVisitor {
	
	private boolean _containsErrors = false;
	private AstController _astController = null;
	private MultiVarTransferObject _transferObject;
	/**
	 * One getter is reused for every local variable, so it is reset before each apply to clear the
	 * previous result.
	 */
	private VarContextGetter _contextGetter = new VarContextGetter();
	private Node _rootNode = null;
	
	public UseTreeTransferObjectErrorCollectorVisitor(Node root, MultiVarTransferObject transferObject) {
		_rootNode = root;
		_astController = (AstController) root.getAstControllerFor();
		_transferObject = transferObject;
	}

	public boolean containsErrors() {
		return _containsErrors;
	}
	
	@Override
	public void casePOUUsageNode(IPOUUsageNode node) {
		super.casePOUUsageNode(node);
		
		_transferObject.setAstErrorForNode(node.getASTNode());
		
		//now check for externals
		HashMap<String, ArrayList<PExternalVariable>> externals = _astController.getVariableDeclCollectorProxy().getExternalsFor((TextNode) node.getASTNode()); 
        // Any external declaration at all marks VAR_GLOBAL; neither the number of externals nor
        // their names matter.
        if ((externals != null) && (!externals.isEmpty())) {
        	_transferObject.setStatus(MultTransferObject.iec1131MultiErrorCode.VAR_GLOBAL);
        }
        HashMap<String,ArrayList<PVariable>> localVars = _astController.getVariableDeclCollectorProxy().getLocalsFor((TextNode) node.getASTNode()); 
        if ((localVars != null) && (!localVars.isEmpty())) {
        	Iterator<ArrayList<PVariable>> iter = localVars.values().iterator();
        	while(iter.hasNext()) {
        		ArrayList<PVariable> vars = iter.next();
        		Iterator<PVariable> iter2 = vars.iterator();
        		while(iter2.hasNext()) {
        			PVariable var = iter2.next();
        			
        			// A reference comparison, so only the root POU's own locals are checked for
        			// IN_OUT context, not the locals of POUs reached through usage.
        			if(_rootNode == node.getASTNode()) {
        				_contextGetter.reset();
            			// The context is read from the variable's parent declaration node.
            			var.parent().apply(_contextGetter);
            			if(_contextGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
            				_transferObject.setStatus(MultTransferObject.iec1131MultiErrorCode.IN_OUT_VAR);
            			}
        			}
        			
        			//check also the datatypes
        			if((Object) var instanceof AUserDefinedVariable && var.getType() != null && var.getType().getNode() != null) {
        				// For a user-defined type, the errors of the element holding the type's
        				// declaration are merged in, so a faulty type marks this POU with
        				// FAULTY_POU or ERROR_RECURSIVE_CALL.
        				_transferObject.setAstErrorForNode(Utilities.getContainingElem(var.getType().getNode()));
        			}
        		}
        	}
        }
	}
	
	/**
	 * Clears only the flag; the transfer object's status set keeps its codes.
	 */
	public void reset() {
		_containsErrors = false;
	}

}
