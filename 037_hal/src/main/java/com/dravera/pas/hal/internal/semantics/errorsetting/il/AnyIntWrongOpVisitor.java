/*
 * Checks IL MOD instructions, in both operation and expression form. It attaches
 * IL_ANYINT_WRONG_OPERAND to those whose operand type does not resolve to an ANY_INT elementary
 * type. Each matched node first loses its earlier error of that code. Its operand type is then
 * fetched and resolved with a fresh resolver per node.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

class AnyIntWrongOpVisitor extends DepthFirstAdapter {
	final AnyIntOperationWrongOperand owner;
	
	AnyIntWrongOpVisitor(AnyIntOperationWrongOperand parent){
		owner = parent;
	}
	
	@Override
	public void caseAIlInstruction(AIlInstruction node) {
		super.caseAIlInstruction(node);
	}
	@Override
	public void caseAModIlOperation(AModIlOperation node) {
		processAnyIntOperation(node);
	}
	@Override
	public void caseAModIlExpression(AModIlExpression node) {
		// Children are visited first, so a MOD nested inside the expression is checked before the
		// expression itself.
		super.caseAModIlExpression(node);
		processAnyIntOperation(node);
	}
	
	private void processAnyIntOperation(TextNode node){
		AnyIntOperationWrongOperand.removeError(node, ErrorCodes.IL_ANYINT_WRONG_OPERAND);
		ILOperationOperandTypeGetter t = new ILOperationOperandTypeGetter(owner._astCtrler);
		node.apply(t);
		IType type = t.getType();
		if (type!=null){
			// A new resolver for each node starts with no leftover state, so it needs no reset
			// between operands.
			UserDefinedResolver udtr = new UserDefinedResolver(owner._astCtrler);
			type.recogniseType(udtr);
			IType realElemType = udtr.getElementaryIType();
			// Only the elementary type's ANY_INT role decides here, and aggregate types are not
			// examined; if no elementary type comes back, no error is set.
			if (realElemType != null){
				if (!TypeRoleChecker.getInstance().isAnyInt(realElemType)){
					createError(node);
				}
			}
		}
		else{
			// No operand type found also yields the error.
			createError(node);
		}
	}
	/**
	 * The error carries the recognised instruction name as its single message argument and the
	 * node's text position.
	 */
	private void createError(TextNode node){
		InstructionNameRecogniser recogniser = new InstructionNameRecogniser();
		node.apply(recogniser);
		ArrayList <String> iNames = new ArrayList <String>();
		iNames.add(recogniser.getInstructionName());
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		node.addError(new TextError(ErrorCodes.IL_ANYINT_WRONG_OPERAND, iNames, tp));
	}
}
