package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Sets an error on IL bit operations whose operand is not of an ANY_BIT type
 */
public class AnyBitOperationWrongOperand extends ErrorSetter {
	/**
	 * The error codes this setter owns. The visitor clears exactly these codes from a node before
	 * checking it again.
	 */
	final Collection<ErrorCodes> errs = new HashSet<ErrorCodes>();
	private final AnyBitWrongOpVisitor vis = new AnyBitWrongOpVisitor(this);
	/**
	 * Every check in the visitor shares this resolver, so its recursive state is reset before each
	 * operand and after each pass. Field initializers run after super() returns, so _astCtrler is
	 * already set here.
	 */
	UserDefinedResolver _udtr = new UserDefinedResolver(_astCtrler);
	
	public AnyBitOperationWrongOperand(AstController astController) {
		super(astController);
		errs.add(ErrorCodes.IL_ANYBIT_WRONG_OPERAND);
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
	
	@Override
	protected void postIterate() {
		super.postIterate();
		// IMPORTANT: Reset the recursive state
		_udtr.resetValues();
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
			// Missing or empty instruction lists are skipped, so the visitor never runs on them.
			node.apply(vis);
		}
	}
	/**
	 * These empty overrides stop the descent, so declarations, type definitions and statement and
	 * LD bodies are never searched for bit operations.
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
