/*
 * Resolves the id of the POU that a call-tree node refers to. POU and function elements report
 * their own id. Each call-site node goes to one shared PouFromCallGetter, which is reset and
 * applied to the node, and the id of the POU it returns is taken. When no POU is found, or the
 * node type has no case, pouId keeps its previous value, which is null on a fresh instance.
 */
package com.dravera.pas.hal.internal.calltree;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class CallTreeNodePouIdGetter extends AnalysisAdapter {

	private String pouId = null;
	/**
	 * Shared by every call-site case, so resolvePouId resets it before each use.
	 */
	PouFromCallGetter pouFromCall;
	
	public CallTreeNodePouIdGetter() {
		pouFromCall = new PouFromCallGetter();
	}
	
	@Override
	public void caseAPouElem(APouElem node) {
		pouId = node.getId();
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		pouId = node.getId();
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		resolvePouId(node);
	}
	
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		resolvePouId(node);
	}
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		resolvePouId(node);
	}
	
	private void resolvePouId(TextNode node) {
		// Without the reset, a POU found for an earlier node could be reported for this one.
		pouFromCall.reset();
		node.apply(pouFromCall);
		if (pouFromCall.getPou() != null) {
			pouId = pouFromCall.getPou().getId();
		}
	}
	
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		resolvePouId(node);
	}
	
	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		resolvePouId(node);
	}
	
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		resolvePouId(node);
	}
	
	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		resolvePouId(node);
	}
	
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		resolvePouId(node);
	}
	
	/**
	 * Null when nothing was resolved.
	 */
	public String getID() {
		return pouId;
	}
}
