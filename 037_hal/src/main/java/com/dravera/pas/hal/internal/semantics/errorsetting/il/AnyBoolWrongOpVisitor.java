/*
 * Checks the operands of IL set and reset operations inside one instruction list for
 * BoolOperationWrongOperand, which applies this visitor only to lists that have instructions. For
 * each such operation whose operand is not a constant, it resolves the operand's type down to an
 * elementary type. It attaches an IL_BOOL_WRONG_OPERAND error unless that type is BOOL and not an
 * aggregate. The user-defined type resolver is kept in a field and reused for every operand, so it
 * is reset before each use and again through reset() after the owner's iteration.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

class AnyBoolWrongOpVisitor extends DepthFirstAdapter {

	final BoolOperationWrongOperand owner;
	/**
	 * One resolver is shared by every check, so values left by the previous operand must be
	 * cleared before it resolves the next one.
	 */
	private UserDefinedResolver _udtr;
	
	
	AnyBoolWrongOpVisitor(BoolOperationWrongOperand owner) {
		this.owner = owner;
		this._udtr = new UserDefinedResolver(owner._astCtrler);
	}
	
	public void reset() {
		_udtr.resetValues();
	}
	
	/**
	 * Only delegates to the adapter, so instructions are walked exactly as by default.
	 */
	@Override                                   
	public void caseAIlInstruction(AIlInstruction node) {
		super.caseAIlInstruction(node);
	}
	
	@Override
	public void caseAResetIlOperation(AResetIlOperation node) {
		//constant operands are not checked
		if (!((Object) node.getOperand() instanceof AConstantOperand))
			processExpectBoolInstruction(node);		
	}
	
	@Override
	public void caseASetIlOperation(ASetIlOperation node) {
		//constant operands are not checked
		if (!((Object) node.getOperand() instanceof AConstantOperand)) 
			processExpectBoolInstruction(node);		
	}
	
	/**
	 * Clears earlier errors of this code on the node, then decides from the resolved type. An
	 * unknown operand type gives an error, and so does a non-BOOL elementary type. A BOOL that is
	 * an aggregate also gives an error, so an array of BOOL is reported. An elementary type that
	 * cannot be resolved gives no error.
	 */
	private void processExpectBoolInstruction(TextNode node) {
		//clear all wrong operand errors
		BoolOperationWrongOperand.removeError(node, ErrorCodes.IL_BOOL_WRONG_OPERAND);
		//get the operand type
		OperandTypeGetter operTypeGet = new OperandTypeGetter(owner._astCtrler);
		node.apply(operTypeGet);
		//get the type
		IType opertype = operTypeGet.getType();
		if (opertype != null) {
			//resolve user defined types
			_udtr.resetValues();
			opertype.recogniseType(_udtr);
			IType elemType = _udtr.getElementaryIType();
			if (elemType != null) {
				//test if elementary type is elementary bool
				if (!TypeRoleChecker.getInstance().isBool(elemType)) {
					createError(node);
				}
				else {
					//test if the given bool is an aggregate
					if (_udtr.getAggregateType() != null) {
						createError(node);
					}
				}
			}
		}
		else {
			// An operand whose type cannot be determined is reported as a wrong operand.
			createError(node);
		}
	}
	
	/**
	 * The error's only parameter is the instruction name read from the node, and its position
	 * covers the whole node.
	 */
	private void createError(TextNode node) {
		InstructionNameRecogniser nameRecog = new InstructionNameRecogniser();
		node.apply(nameRecog);
		ArrayList<String> parameter = new ArrayList<String>();
		parameter.add(nameRecog.getInstructionName());
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		TextError error = new TextError(ErrorCodes.IL_BOOL_WRONG_OPERAND, parameter, pos);
		node.addError(error);
	}
	
}
