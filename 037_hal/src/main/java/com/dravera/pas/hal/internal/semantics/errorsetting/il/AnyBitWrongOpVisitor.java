/*
 * Checks the operands of IL bitwise instructions and attaches IL_ANYBIT_WRONG_OPERAND errors to
 * nodes whose operand type is not acceptable. It covers the AND, ANDN, OR, ORN, XOR and XORN forms
 * as expressions and as operations, plus the Loadnot and Storenot operations. The owning error
 * setter applies this visitor to non-empty instruction lists. For each matched node, the old error
 * is cleared and the operand type is fetched. That type is then resolved to an elementary type
 * through the owner's shared resolver and tested for the ANY_BIT role. An error is added when no
 * operand type is found, when the elementary type is not ANY_BIT, or when the resolver also
 * reports an aggregate type.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;

class AnyBitWrongOpVisitor extends DepthFirstAdapter {
	/**
	 * The owner supplies the AST controller, the shared resolver and the set of error codes to
	 * clear; the visitor keeps no other state.
	 */
	final AnyBitOperationWrongOperand owner;
	
	AnyBitWrongOpVisitor(AnyBitOperationWrongOperand parent){
		owner = parent;
	}
	@Override
	public void caseAIlInstruction(AIlInstruction node) {
		super.caseAIlInstruction(node);
	}
	@Override
	public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
		checkOperation(node);
	}
	@Override
	public void caseAAndIlExpression(AAndIlExpression node) {
		// Expression forms run the default traversal first, so bit operations nested inside the
		// expression are checked before the expression node itself; the plain operation cases skip
		// that descent and check only their own node.
		super.caseAAndIlExpression(node);
		checkOperation(node);
	}
	@Override
	public void caseAAndnIlExpression(AAndnIlExpression node) {
		super.caseAAndnIlExpression(node);
		checkOperation(node);
	}
	@Override
	public void caseAXorIlExpression(AXorIlExpression node) {
		super.caseAXorIlExpression(node);
		checkOperation(node);
	}
	@Override
	public void caseAXornIlExpression(AXornIlExpression node) {
		super.caseAXornIlExpression(node);
		checkOperation(node);
	}
	@Override
	public void caseAOrIlExpression(AOrIlExpression node) {
		super.caseAOrIlExpression(node);
		checkOperation(node);
	}
	@Override
	public void caseAOrnIlExpression(AOrnIlExpression node) {
		super.caseAOrnIlExpression(node);
		checkOperation(node);
	}
	@Override
	public void caseAAndIlOperation(AAndIlOperation node) {
		checkOperation(node);
	}
	@Override
	public void caseAAndnIlOperation(AAndnIlOperation node) {
		checkOperation(node);
	}
	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		checkOperation(node);
	}
	@Override
	public void caseAXorIlOperation(AXorIlOperation node) {
		checkOperation(node);
	}
	@Override
	public void caseAXornIlOperation(AXornIlOperation node) {
		checkOperation(node);
	}
	@Override
	public void caseAOrIlOperation(AOrIlOperation node) {
		checkOperation(node);
	}
	@Override
	public void caseAOrnIlOperation(AOrnIlOperation node) {
		checkOperation(node);
	}
	
	private void checkOperation(TextNode node){
		// Clearing earlier errors of the owner's codes first means a node whose operand is now
		// valid ends up with no stale error, and a re-check does not leave the old one beside the
		// new one.
		AnyBitOperationWrongOperand.removeError(node, owner.errs);
		ILOperationOperandTypeGetter t = new ILOperationOperandTypeGetter(owner._astCtrler);
		node.apply(t);
		IType type = t.getType();
		if (type!=null){
			//reset the recursive state of the udtr
			owner._udtr.resetValues();
			// The resolver instance is shared across every checked node, so without the reset just
			// above, values left by the previous operand could feed into this result.
			type.recogniseType(owner._udtr);
			IType realElemType = owner._udtr.getElementaryIType();
			// When the resolver yields no elementary type, this node gets no error.
			if (realElemType != null){
				if (!TypeRoleChecker.getInstance().isAnyBit(realElemType)){
					createError(node);
				}
				else{
					// an aggregate type is not allowed for an ANY_BIT operand
					IType at = owner._udtr.getAggregateType();
					// Even if the elementary type passes isAnyBit, an operand that the resolver
					// also reports as an aggregate type is rejected; only a non-aggregate ANY_BIT
					// operand passes.
					if (at != null){
						createError(node);
					}
					
				}
			}
		}
		else{
			// A missing operand type counts as a wrong operand.
			createError(node);
		}
	}
	/**
	 * Builds the error with the recognised instruction name as its only message argument and the
	 * node's text position, so the message names the offending instruction.
	 */
	private void createError(TextNode node){
		InstructionNameRecogniser recogniser = new InstructionNameRecogniser();
		node.apply(recogniser);
		ArrayList <String> iNames = new ArrayList <String>();
		iNames.add(recogniser.getInstructionName());
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		node.addError(new TextError(ErrorCodes.IL_ANYBIT_WRONG_OPERAND, iNames, tp));
	}
}
