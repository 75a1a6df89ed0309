package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

import java.util.Collection;
import java.util.HashSet;

/**
 * Checks that the operands of IL set and reset operations are plain BOOL values
 */
public class BoolOperationWrongOperand extends ErrorSetter {

	/**
	 * The visitor holds one UserDefinedResolver shared by all instruction lists. It is reset in
	 * postIterate.
	 */
	private final AnyBoolWrongOpVisitor vis = new AnyBoolWrongOpVisitor(this);
	
	public BoolOperationWrongOperand(AstController ctrler) {
		super(ctrler);
	}
	
	/**
	 * Visits only the elements, which are registered in the decorationManager's accumulated update set
	 */
	@Override
	public void setErrorsFromCollection() {
		// Only elements in the accumulated update set are revisited. Other elements keep their
		// earlier errors.
		HashSet<String> set = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
		Collection<PElem> collection = _astCtrler.getElemById(set);
		for (PElem elem : collection) {
			elem.apply(this);
		}
	}
	
	@Override
	protected void postIterate() {
		// The shared resolver keeps values between calls, so it is reset once each iteration ends.
		super.postIterate();
		vis.reset();
	}
	
	/**
	 * Null or empty instruction lists are neither checked nor given an error.
	 */
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		/*
		 * skip instruction lists with no actual instructions
		 */
		if (node.getIlInstruction() != null && node.getIlInstruction().size() > 0) {
			//call with the AnyBoolVisitor
			node.apply(vis);
		}
	}

	@Override
	public void caseAVarSection(AVarSection node) {
		/*
		 * Don't enter VarSection so no initializations are checked
		 */
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		/*
		 * Don't check the types in the global declarations
		 */
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		/*
		 * Don't check the types in the types section
		 */
	}
	
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
		/*
		 * Statement bodies are not checked
		 */
	}
	
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node){
		/*
		 * Don't do anything here for LD
		 */
	}
}
