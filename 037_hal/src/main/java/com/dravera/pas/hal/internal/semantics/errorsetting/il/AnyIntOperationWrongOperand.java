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

import java.util.HashSet;
import java.util.Iterator;

/**
 * Sets an error on IL MOD operations whose operand is not of an ANY_INT type
 */
public class AnyIntOperationWrongOperand extends ErrorSetter {
 
	/**
	 * One visitor is created per setter and reused for every instruction list. It reaches the AST
	 * controller through this owner.
	 */
	private final AnyIntWrongOpVisitor vis = new AnyIntWrongOpVisitor(this);
	public AnyIntOperationWrongOperand(AstController astController) {
		super(astController);
	}

	@Override
	public void setErrorsFromCollection() {
		// Only elements whose ids are in the accumulated update set are visited again. Other
		// elements keep the errors they already have.
		HashSet allIds = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
		for (Iterator iterator = _astCtrler.getElemById(allIds).iterator(); iterator.hasNext();) {
			PElem elem = (PElem) iterator.next();
			elem.apply(this);
		}
	}
	
	/**
	 * Speed up analysis:
	 * - only iterate if needed  
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		// apply the visitor, which sets an error whenever it finds one
		if (node.getIlInstruction() != null && node.getIlInstruction().size() > 0){
			// Missing or empty instruction lists are skipped.
			node.apply(vis);
		}
	}
	/**
	 * These empty overrides stop the descent, so declarations, type definitions and statement and
	 * LD bodies are never searched for MOD.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
		// variable declaration does not have errors
	}
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// global declaration does not have errors
	}
	@Override
	public void caseATypesElem(ATypesElem node) {
		// types elem does not have errors
	}
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
		// body with statements does not have errors
	}
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
		// body with ld diagram does not have errors
	}
}
