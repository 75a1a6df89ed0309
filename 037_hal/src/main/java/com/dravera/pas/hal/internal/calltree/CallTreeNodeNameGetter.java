/*
 * Resolves a display name for one AST node by dispatching on its node type. Each case reads only
 * from the visited node and its references, and starts no traversal of its own. Declarations such
 * as POUs, function var sections and elements yield their own declared name. Call sites (IL calls,
 * FB invocation statements, function expressions, ladder call and function nodes) yield the name
 * of the type or function they call. The aspect root gets a fixed label, and node types with no
 * case leave the name null.
 */
package com.dravera.pas.hal.internal.calltree;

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

public class CallTreeNodeNameGetter extends AnalysisAdapter {

	/**
	 * Holds the last name set and is never reset, so a reused getter keeps the previous result
	 * when the next node yields nothing.
	 */
	private String name;
	
	public CallTreeNodeNameGetter() {
	}
	
	/**
	 * Gets the name of the node that was called. If the node doesn't 
	 * have a name or the name can not be resolved the method returns null.
	 * @return The name of the called node or null if it can not be resolved or the node has no name.
	 */
	public String getName() {
		return name;
	}
	
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		this.name = node.getName().getText();
	}
	
	@Override
	public void caseAProgramPou(AProgramPou node) {
		this.name = node.getName().getText();
	}
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		this.name = node.getName().getText();
	}
	
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		// For an IL call the name comes from the type of the variable holding the function block
		// instance, e.g. an instance declared as TON gives TON, not the instance name; a null
		// anywhere in that chain leaves name unchanged.
		if (node.getFbName() != null && node.getFbName().getVariable()!= null && node.getFbName().getVariable().getType() != null) {
			this.name = node.getFbName().getVariable().getType().getTypeName();
		}
	}
	
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		if (node.getFbName() != null && node.getFbName().getVariable()!= null && node.getFbName().getVariable().getType() != null) {
			this.name = node.getFbName().getVariable().getType().getTypeName();
		}
	}
	
	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		if (node.getFbName() != null && node.getFbName().getVariable()!= null && node.getFbName().getVariable().getType() != null) {
			this.name = node.getFbName().getVariable().getType().getTypeName();
		}
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		if (node.getFbName() != null && node.getFbName().getVariable()!= null && node.getFbName().getVariable().getType() != null) {
			this.name = node.getFbName().getVariable().getType().getTypeName();
		}
	}
	
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		// Function calls take the written function name from the reference, so no lookup of the
		// function's definition is needed.
		if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionName() != null ) {
			this.name = node.getFunctionRef().getFunctionName().getText();
		}
	}
	
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionName() != null ) {
			this.name = node.getFunctionRef().getFunctionName().getText();
		}
	}
	
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		// The type reference must be an ATypeRefIdable, since the cast throws ClassCastException
		// for any other kind; the name is the referenced type's name.
		if (((ATypeRefIdable)node.getTyperef()) != null && ((ATypeRefIdable)node.getTyperef()).getTypeReference() != null) {
			this.name = ((ATypeRefIdable)node.getTyperef()).getTypeReference().getName().getText();
		}
	}
	
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		// The idable must be a non-null AFuncRefIdable; only the function reference and its name
		// are checked before reading.
		if (((AFuncRefIdable)node.getIdable()).getFunctionRef() != null && ((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionName() != null ) {
			this.name = ((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionName().getText();
		}
	}
	
	@Override
	public void caseAPouElem(APouElem node) {
		// A POU element is named after the POU it wraps.
		this.name = node.getPou().getName().getText();
	}
	
	public void caseAFunctionElem(AFunctionElem node) {
		// A function element's name lives in its var section, which must be an AFunctionVarSection
		// for the cast to hold.
		this.name = ((AFunctionVarSection)node.getVarSection()).getName().getText();
	}
	
	public void caseAAspect(AAspect node) {
		// The aspect is the top of the tree and has no declared name, so a fixed label stands in
		// for it.
		this.name = "root";
	}
}
