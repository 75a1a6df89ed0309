/*
 * Checks that the operands of IL MUL and DIV, both as plain operations and as parenthesised
 * expressions, resolve to an ANY_NUM elementary type. AnyNumOperationWrongOperand applies it only
 * to instruction lists that have instructions. Each check clears earlier IL_ANYNUM_WRONG_OPERAND
 * errors on the node, finds the operand type with an ILOperationOperandTypeGetter and resolves
 * user-defined types with a fresh resolver. Unlike the BOOL check, a subrange counts as a valid
 * numeric operand.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

class AnyNumWrongOpVisitor extends DepthFirstAdapter {
	
	final AnyNumOperationWrongOperand owner;
	
	
	AnyNumWrongOpVisitor(AnyNumOperationWrongOperand owner) {
		this.owner = owner;
	}

	@Override                                   
	public void caseAIlInstruction(AIlInstruction node) {
		super.caseAIlInstruction(node);
	}
	
	/**
	 * Plain operations are not descended into; only their own operand is checked.
	 */
	@Override
	public void caseADivIlOperation(ADivIlOperation node) {
		processExpectAnyNum(node);
	}
	
	@Override
	public void caseAMulIlOperation(AMulIlOperation node) {
		processExpectAnyNum(node);
	}
	
	/**
	 * Calling super first lets any MUL or DIV nested in the expression be checked before the
	 * expression itself.
	 */
	@Override
	public void caseADivIlExpression(ADivIlExpression node) {
		super.caseADivIlExpression(node);
		processExpectAnyNum(node);
	}
	
	@Override
	public void caseAMulIlExpression(AMulIlExpression node) {
		super.caseAMulIlExpression(node);
		processExpectAnyNum(node);
	}
	
	/**
	 * A missing operand type is reported. A non-numeric elementary type is also reported. A
	 * numeric type that comes from an aggregate is reported unless that aggregate is a subrange.
	 * An unresolvable elementary type is not reported.
	 */
	private void processExpectAnyNum(TextNode node) {
		//clear all wrong operand errors
		AnyNumOperationWrongOperand.removeError(node, ErrorCodes.IL_ANYNUM_WRONG_OPERAND);
		//get the operand type
		ILOperationOperandTypeGetter operTypeGet = new ILOperationOperandTypeGetter(owner._astCtrler);
		node.apply(operTypeGet);
		//get the type
		IType opertype = operTypeGet.getType();
		if (opertype != null) {
			//resolve user defined types
			UserDefinedResolver udtr = new UserDefinedResolver(owner._astCtrler);
			opertype.recogniseType(udtr);
			IType elemType = udtr.getElementaryIType();
			if (elemType != null) {
				//test if elementary type anynum
				if (!TypeRoleChecker.getInstance().isAnyNum(elemType)) {
					createError(node);
				}
				else {
					//test if the given anynum is an aggregate
					IType aggregateType = udtr.getAggregateType();
					// For example, a subrange of INT passes because its aggregate is an
					// ASubrangeType, while an array of INT has a non-subrange aggregate and is
					// reported.
					if (aggregateType != null && !((aggregateType instanceof ASubrangeType))) {
						createError(node);
					}
				}
			}
		}
		else {
			createError(node);
		}
	}
	
	/**
	 * The error carries the instruction name as its single parameter and the node's text position.
	 */
	private void createError(TextNode node) {
		InstructionNameRecogniser nameRecog = new InstructionNameRecogniser();
		node.apply(nameRecog);
		ArrayList<String> parameter = new ArrayList<String>();
		parameter.add(nameRecog.getInstructionName());
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		TextError error = new TextError(ErrorCodes.IL_ANYNUM_WRONG_OPERAND, parameter, pos);
		node.addError(error);
	}

}
