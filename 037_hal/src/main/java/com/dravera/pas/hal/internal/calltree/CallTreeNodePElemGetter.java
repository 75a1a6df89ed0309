/*
 * Finds the PElem tied to the AST node behind a call-tree node, by dispatching on the node's type.
 * For POU and function var section declarations it asks Utilities.getContainingElem for the
 * element around the node itself. For IL calls, FB invocations and ladder calls it follows the
 * instance's or reference's type to its definition node and asks for the element around that.
 * Function expressions and formal IL function calls pass the function reference node, while the
 * ladder function node passes the function's definition. Element nodes yield themselves, the
 * aspect root yields null, and unhandled types leave the previous value untouched.
 */
package com.dravera.pas.hal.internal.calltree;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

public class CallTreeNodePElemGetter extends AnalysisAdapter {

	/**
	 * Last element found; null until a handled case sets it, and kept across uses of the same
	 * instance.
	 */
	private PElem elem;
	
	public CallTreeNodePElemGetter() {
	}
	
	public PElem getElem() {
		return this.elem;
	}
	
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		this.elem = Utilities.getContainingElem(node);
	}
	
	@Override
	public void caseAProgramPou(AProgramPou node) {
		this.elem = Utilities.getContainingElem(node);
	}
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		this.elem = Utilities.getContainingElem(node);
	}
	
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		if (node.getFbName() != null && node.getFbName().getVariable()!= null && node.getFbName().getVariable().getType() != null) {
			// The instance variable's type leads to a definition node through getNode(), and the
			// element around that node is returned, e.g. a CAL on an instance of a user function
			// block gives the element declaring that block.
			this.elem = Utilities.getContainingElem(node.getFbName().getVariable().getType().getNode());
		}
	}
	
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		if (node.getFbName() != null && node.getFbName().getVariable()!= null && node.getFbName().getVariable().getType() != null) {
			this.elem = Utilities.getContainingElem(node.getFbName().getVariable().getType().getNode());
		}
	}
	
	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		if (node.getFbName() != null && node.getFbName().getVariable()!= null && node.getFbName().getVariable().getType() != null) {
			this.elem = Utilities.getContainingElem(node.getFbName().getVariable().getType().getNode());
		}
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		if (node.getFbName() != null && node.getFbName().getVariable()!= null && node.getFbName().getVariable().getType() != null) {
			this.elem = Utilities.getContainingElem(node.getFbName().getVariable().getType().getNode());
		}
	}
	
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionName() != null ) {
			// The function reference node itself is passed here, not a definition as in
			// caseAFuncLDNode; the name check only ensures a function name is present.
			this.elem = Utilities.getContainingElem(node.getFunctionRef());
		}
	}
	
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionName() != null ) {
			this.elem = Utilities.getContainingElem(node.getFunctionRef());
		}
	}
	
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		// Every link down to the type's definition node is checked first, so a type reference to
		// an unresolved type leaves elem unchanged.
		if (((ATypeRefIdable)node.getTyperef()) != null 
				&& ((ATypeRefIdable)node.getTyperef()).getTypeReference() != null
				&& ((ATypeRefIdable)node.getTyperef()).getTypeReference().getType() != null
				&& ((ATypeRefIdable)node.getTyperef()).getTypeReference().getType().getNode() != null){
			this.elem = Utilities.getContainingElem(((ATypeRefIdable)node.getTyperef()).getTypeReference().getType().getNode());
		}
	}
	
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		// The referenced function's definition is reached through getFunctionDefinition, so the
		// result is the element around the called function's definition.
		if (((AFuncRefIdable)node.getIdable()) != null && ((AFuncRefIdable)node.getIdable()).getFunctionRef() != null && ((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition() != null ) {
			this.elem = Utilities.getContainingElem(((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition());
		}
	}
	
	@Override
	public void caseAPouElem(APouElem node) {
		// Element nodes are their own answer, so no lookup is needed.
		this.elem = node;
	}
	
	public void caseAFunctionElem(AFunctionElem node) {
		this.elem = node;
	}
	
	public void caseAAspect(AAspect node) {
		// The aspect root lies above every element, so elem is cleared explicitly, which also
		// discards any earlier result.
		this.elem = null;
	}
}
