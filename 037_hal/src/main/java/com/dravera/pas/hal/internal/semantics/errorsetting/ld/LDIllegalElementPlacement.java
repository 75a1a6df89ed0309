/*
 * Visits ladder-diagram nodes and attaches an error to each coil (plain, negated, set, reset and
 * both transition-sensing kinds) and to each JMP or RET node whose outputs are not exactly one
 * ground-rail node. Coils get the coil-placement code with no message arguments, while JMP and RET
 * share one code and pass their element name as its only argument. Each error carries the node's
 * id text and is added to the node itself.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports coils and JMP/RET elements whose output is not solely the ground rail.
 */
public class LDIllegalElementPlacement extends ErrorSetter{
	
	public LDIllegalElementPlacement(AstController astController) {
		super(astController);
	}

	/**
	 * Shared by all six coil handlers, so they report under the same error code.
	 */
	private void processNode(PLDNode node){
		if(!isNodesOutputTheGroundRail(node)){
			createError(node);
		}
	}

	public void caseACoilLDNode(ACoilLDNode node){
		processNode(node);
	}

	public void caseANCoilLDNode(ANCoilLDNode node){
		processNode(node);
	}
	
	public void caseARSCoilLDNode(ARSCoilLDNode node){
		processNode(node);
	}

	public void caseASCoilLDNode(ASCoilLDNode node){
		processNode(node);
	}

	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node){
		processNode(node);
	}

	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node){
		processNode(node);
	}

	private void createError(PLDNode node){
		// The argument list is null because the coil message takes no arguments, unlike the
		// JMP/RET one.
		IdableTextError error = new IdableTextError(ErrorCodes.LD_ILLEGAL_COIL_PLACEMENT, null, node.getNodeId().getText());
		node.addError(error);
	}
	

	public void caseAJmpLDNode(AJmpLDNode node){
		if(!isNodesOutputTheGroundRail(node)){
			createJMPRETError(node, "JMP");
		}
	}

	public void caseARetLDNode(ARetLDNode node){
		if(!isNodesOutputTheGroundRail(node)){
			createJMPRETError(node, "RET");
		}
	}

	/**
	 * The element name is the single message argument, letting one error code serve both JMP and
	 * RET.
	 */
	private void createJMPRETError(PLDNode node, String badElementType){
		List<String> errorMessageArgs = new ArrayList<>();
		errorMessageArgs.add(badElementType);
		IdableTextError error = new IdableTextError(ErrorCodes.LD_ILLEGAL_JMP_RET_PLACEMENT, errorMessageArgs, node.getNodeId().getText());
		node.addError(error);
	}

	/**
	 * False on null, empty, or multiple outputs; e.g. a coil wired to the ground rail and also to
	 * another node has two outputs, so it is reported even though one of them is the rail.
	 */
	private boolean isNodesOutputTheGroundRail(PLDNode node){
		if(node.getNodeOutputs() == null || node.getNodeOutputs().size() != 1){
			return false;
		}
		
		return node.getNodeOutputs().get(0) instanceof AGrLDNode;
	}

	/**
	 * These empty bodies replace the inherited handling for declaration, ST and IL sections.
	 */
	@Override
	public void caseAVarSection(AVarSection node){
	
	}

	public void caseAGlobalVarSection(AGlobalVarSection node){

	}

	@Override
	public void caseATypeSection(ATypeSection node){

	}

	@Override
	public void caseAStatementsBody(AStatementsBody node){

	}

	public void caseAIlInstructionsBody(AIlInstructionsBody node){
		
	}
}
