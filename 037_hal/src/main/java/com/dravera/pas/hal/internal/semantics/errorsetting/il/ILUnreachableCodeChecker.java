/*
 * Marks IL operations that nothing can reach, using each operation's execution flow info.
 * caseAIlInstructionList treats every operation with no predecessors as the start of dead code and
 * calls setUnreachableSequence on it. That method marks the operation, then recurses into a
 * successor only when the operation being marked is that successor's sole predecessor. A dead run
 * of fall-through code is therefore reported operation by operation, and the chain stops at any
 * operation that is also reached from elsewhere. The empty handlers for globals, types,
 * unrecognised elements, statement bodies and LD diagrams skip those nodes.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.extensions.InvalidElementCountException;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.internal.nodeutils.IlInstructionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

public class ILUnreachableCodeChecker extends ErrorSetter
{
	// --------------------------------------------------
	public ILUnreachableCodeChecker(AstController astCtrler) {
		super(astCtrler);
	}

	// --------------------------------------------------
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		// A missing or empty instruction list has nothing to check.
		if (node.getIlInstruction() == null || node.getIlInstruction().size() == 0)
			return;

		
		for(PIlInstruction instruction :node.getIlInstruction())
		{
			PIlOperation operation = IlInstructionUtils.getIlOperation(instruction);
			
			// Example: in A, JMP L, B, C, L: D, if B has no predecessor then B is marked, C is
			// marked because B is its only predecessor, and D stops the chain because both the
			// jump and C lead to it.
			if(operation.getExecutionFlowInfo().getPrevCount() == 0)
				setUnreachableSequence(operation);
					
		}

	}
	
	// --------------------------------------------------
	private void setUnreachableSequence(PIlOperation operation)
	{
		// Marking comes before following successors; every operation recursed into has exactly one
		// predecessor, so each is marked at most once and the recursion cannot cycle.
		setUnreachableError(operation);
		
		try
		{
			IlExecutionFlowInfo flowInfo = operation.getExecutionFlowInfo();
			// The number of successors selects the path: none ends the chain, one uses
			// getNextOperation, and more use the full successor set.
			switch(flowInfo.getNextCount())
			{
				case 0:
					// do nothing
					break;
					
				case 1:
					
					PIlOperation nextOperation = flowInfo.getNextOperation();
					
					// in case there are multiple PrevJumpTarget, then do not recursively go on! 
					// Because there is somewhere a jump to this code, not from fall through!
					if(nextOperation.getExecutionFlowInfo().getPrevCount() == 1)
						setUnreachableSequence(nextOperation);
					
					break;
					
				default:
					
					// Each successor is judged separately, so one successor can continue the chain
					// while another stops it.
					for(PIlOperation nextOperations :  flowInfo.getNextOperationSet())
					{
						// in case there are multiple PrevJumpTarget, then do not recursively go on! 
						// Because there is somewhere a jump to this code, not from fall through!
						if(nextOperations.getExecutionFlowInfo().getPrevCount() == 1)
							setUnreachableSequence(nextOperations);
					}
					
					break;
			}
		} catch (InvalidElementCountException e)
		{
			// A count mismatch from the flow info is logged and then rethrown unchecked, which
			// ends the walk.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	// --------------------------------------------------
	private void setUnreachableError(PIlOperation operation)
	{
		// informational message to be displayed to the user
		ArrayList<String> params = new ArrayList<String>();
		
		// The error has no parameters and is placed at the operation's text position.
		TextPosition position = Utilities.createTextPositionFromNode(operation);
		operation.addError(
				new TextError(ErrorCodes.IL_UNREACHABLE_CODE,	
						params, position));
		
	}
	
	// ---------------------------------------------------------
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}

	// ---------------------------------------------------------
	@Override
	public void caseATypesElem(ATypesElem node) {
	}
	
	// ---------------------------------------------------------
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}
	
	// ---------------------------------------------------------
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
	}
	
	// ---------------------------------------------------------
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
	}
	
	
}
