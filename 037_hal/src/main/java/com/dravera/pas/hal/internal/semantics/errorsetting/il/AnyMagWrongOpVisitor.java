/*
 * Checks IL ADD and SUB instructions, in operation and expression form. It attaches
 * IL_ANYMAG_WRONG_OPERAND where the operand does not resolve to an acceptable ANY_MAGNITUDE type.
 * After clearing the node's earlier error of that code, the operand type is fetched and resolved
 * with a fresh resolver. That type is then tested in two ways: the elementary type must have the
 * magnitude role, and any aggregate type reported alongside it must be a subrange.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

class AnyMagWrongOpVisitor extends DepthFirstAdapter {
	final AnyMagOperationWrongOperand owner;

	AnyMagWrongOpVisitor(AnyMagOperationWrongOperand parent){
		owner = parent;
	}

	@Override
	public void caseAIlInstruction(AIlInstruction node) {
		super.caseAIlInstruction(node);
	}
	@Override
	public void caseAAddIlOperation(AAddIlOperation node) {
		processExpectAnyMag(node);
	}
	@Override
	public void caseASubIlOperation(ASubIlOperation node) {
		processExpectAnyMag(node);
	}
	@Override
	public void caseAAddIlExpression(AAddIlExpression node) {
		// Children are visited first, so ADD or SUB operations nested in the expression are
		// checked before the outer expression node.
		super.caseAAddIlExpression(node);
		processExpectAnyMag(node);
	}
	@Override
	public void caseASubIlExpression(ASubIlExpression node) {
		super.caseASubIlExpression(node);
		processExpectAnyMag(node);
	}

	private void processExpectAnyMag(TextNode node){
		// Removing the previous error of this code first lets an operand that has since become
		// valid end up error-free.
		AnyMagOperationWrongOperand.removeError(node, ErrorCodes.IL_ANYMAG_WRONG_OPERAND);
		ILOperationOperandTypeGetter t = new ILOperationOperandTypeGetter(owner._astCtrler);
		node.apply(t);
		IType type = t.getType();
		if (type!=null){
			UserDefinedResolver udtr = new UserDefinedResolver(owner._astCtrler);
			type.recogniseType(udtr);
			IType realElemType = udtr.getElementaryIType();
			// If no elementary type is resolved, the node is left without an error.
			if (realElemType != null){
				if (!TypeRoleChecker.getInstance().isAnyMagnitude(realElemType)){
					createError(node);					
				}
				else{
					// aggregate types other than subranges are not allowed
					IType at = udtr.getAggregateType();
					if (at != null){
						// For example, a subrange over a magnitude type resolves to an
						// ASubrangeType aggregate and passes, while any other aggregate the
						// resolver reports raises the error even when its elementary type is a
						// magnitude.
						if (!(at instanceof ASubrangeType)){
							createError(node);
						}
					}
				}
			}
		}
		else{
			// A missing operand type is reported as a wrong operand.
			createError(node);
		}
	}

	/**
	 * The message argument is the instruction name found by InstructionNameRecogniser, positioned
	 * at the node's text.
	 */
	private void createError(TextNode node){
		InstructionNameRecogniser recogniser = new InstructionNameRecogniser();
		node.apply(recogniser);
		ArrayList <String> iNames = new ArrayList <String>();
		iNames.add(recogniser.getInstructionName());
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		node.addError(new TextError(ErrorCodes.IL_ANYMAG_WRONG_OPERAND, iNames, tp));
	}
}
