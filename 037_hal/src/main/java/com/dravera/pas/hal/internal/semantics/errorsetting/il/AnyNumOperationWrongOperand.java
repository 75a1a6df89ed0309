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
 * ErrorSetter for detecting wrong operands in the IlInstructionList,
 * dividing by zero is not checked
 */
public class AnyNumOperationWrongOperand extends ErrorSetter {

	/**
	 * One visitor is reused for every instruction list. It keeps only the owner reference, so no
	 * state carries over between lists.
	 */
	private final AnyNumWrongOpVisitor vis = new AnyNumWrongOpVisitor(this);
	
	public AnyNumOperationWrongOperand(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Visits only the elements, which are registered in the decorationManager's accumulated update set
	 */
	@Override
	public void setErrorsFromCollection() {
		// Only elements whose ids are in the accumulated update set are revisited. Elements
		// outside the set keep the errors set on earlier passes.
		HashSet<String> set = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
		Collection<PElem> collection = _astCtrler.getElemById(set);
		for (PElem elem : collection) {
			elem.apply(this);
		}
	}
	
	/**
	 * Only non-empty lists reach the visitor. A null or empty instruction list gets no check and
	 * no error.
	 */
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		/*
		 * if there are no instructions skip the instructionlist
		 */
		if(node.getIlInstruction() != null && node.getIlInstruction().size() > 0) {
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
