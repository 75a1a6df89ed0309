/*
 * Flags unconditional IL jumps back to an earlier label when nothing in the list so far could
 * leave the loop, using two sets of jump targets shared across the traversal. A label adds its
 * target to the processed set. A jump to a target not yet processed adds it to the escape set.
 * RET, RETC and RETCN move all processed labels into the escape set. A JMP to a processed label
 * while the escape set is empty gets an IL_INFINITE_LOOP error. Both sets are cleared at the start
 * of each instruction list, so the analysis follows the textual order within one list.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;

/*
 * Labels: mark as processed
 * Jumps to labels not yet processed: mark as escape
 * caseAIlInstructionList: clear all marks at start
 * caseRET*: processed labels become escape labels
 * An unconditional jump back to a processed label without any escape is reported as an infinite loop
 */
public class ILCycleChecker extends ErrorSetter {

	private final HashSet<PJumpTarget> _processedLabels = new HashSet<PJumpTarget>();// Labels that were visited 
	private final HashSet<PJumpTarget> _escapeLabels = new HashSet<PJumpTarget>();	// Labels that were referenced but not visited yet
	
	public ILCycleChecker(AstController astCtrler) {
		super(astCtrler);
	}
	
	/**
	 * Once the label has been reached, its target is processed and is no longer an outstanding
	 * forward reference.
	 */
	@Override
	public void inALabelledIlInstruction(ALabelledIlInstruction node) {
		super.inALabelledIlInstruction(node);
		_processedLabels.add(node.getJumpTarget());
		_escapeLabels.remove(node.getJumpTarget());
	} 
	
	/**
	 * Conditional jumps never report a loop; a jump to a label not yet reached marks that target
	 * as an escape.
	 */
	public void inAJmpcIlOperation(AJmpcIlOperation node) { 
		PJumpTarget key = node.getLabelRef().getJumpTarget(); 
		if (!_processedLabels.contains(key)) {
			_escapeLabels.add(key); 
		} 
	} 

	public void inAJmpcnIlOperation(AJmpcnIlOperation node) {
		PJumpTarget key = node.getLabelRef().getJumpTarget(); 
		if (!_processedLabels.contains(key)) {
			_escapeLabels.add(key); 
		} 
	} 
	
	/**
	 * For example, "L1: LD x" followed by "JMP L1" gives an error, because L1 is processed and no
	 * escape exists. If a "JMPC L2" to a later label comes between them, L2 is in the escape set
	 * and no error is reported.
	 */
	public void inAJmpIlOperation(AJmpIlOperation node) { 
		PJumpTarget key = node.getLabelRef().getJumpTarget(); 
		if (_processedLabels.contains(key) && _escapeLabels.isEmpty()) { 
			
			setCycleError(node); 
		} else if (!_processedLabels.contains(key)) { 
			_escapeLabels.add(key);
		} 
	} 
	
	private void setCycleError(TextNode node) { 
		ArrayList<String> parameter = new ArrayList<String>();
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		TextError error = new TextError(ErrorCodes.IL_INFINITE_LOOP, parameter, pos);
		node.addError(error);
	}

	/**
	 * Clearing both sets first keeps labels from another instruction list from affecting this one.
	 */
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		_escapeLabels.clear();
		_processedLabels.clear();
		super.caseAIlInstructionList(node);
	}
	
	/**
	 * After a return, a jump back to a processed label is treated as escapable. For example, with
	 * "L1: ... RET ... JMP L1", L1 is no longer processed, so the JMP only records it as an
	 * escape.
	 */
	@Override
	public void caseARetIlOperation(ARetIlOperation node) {
		_escapeLabels.addAll(_processedLabels);
		_processedLabels.clear();
	}

	@Override
	public void caseARetcIlOperation(ARetcIlOperation node) {
		_escapeLabels.addAll(_processedLabels);
		_processedLabels.clear();
	}
	
	@Override
	public void caseARetcnIlOperation(ARetcnIlOperation node) {
		_escapeLabels.addAll(_processedLabels);
		_processedLabels.clear();
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		/*
		 * skip recursion
		 */
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		/*
		 * skip recursion
		 */
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		/*
		 * skip recursion
		 */
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node) {
		/*
		 * skip recursion
		 */
	}
	
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node){
		/*
		 * don't do anything in LD
		 */
	}
}
