/*
 * Static factories that build small default syntax-tree fragments for the IL parser; every create
 * method ignores its list of parser states and produces the same shape of nodes. The chain ends in
 * two token factories that make a token with a fixed text and all four position fields set to -1,
 * so no built subtree carries a source location. Higher-level builders nest these pieces: an
 * operand wraps a boolean literal around that token, a load operation wraps the operand, and
 * expressions, parameters and labelled instructions combine them with empty lists and null
 * children.
 */
package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.util.LinkedList;
import java.util.List;

public class CreatorFunctions {
	/**
	 * Returns the given list itself; no new list is made.
	 */
	static LinkedList wrapList(LinkedList list) {
		return list;
	}

	/**
	 * Builds a new raw list holding only n.
	 */
	static LinkedList singletonList(TextNode n) {
		LinkedList result = new LinkedList();
		result.add(n);
		return result;
	}

	/**
	 * Each call returns a fresh list, so a node that receives one never shares it with another
	 * node built here.
	 */
	static LinkedList emptyList() {
		LinkedList result = new LinkedList();
		return result;
	}

	/**
	 * Sets line, end line, position and end position all to -1, which marks the token as having no
	 * place in the source text.
	 */
	static void clearPosition(Token token) {
		token.setLine(-1);
		token.setLineEnd(-1);
		token.setPos(-1);
		token.setPosEnd(-1);
	}

	/**
	 * Nesting is constant operand, then boolean constant, then boolean literal, then the
	 * fixed-text token.
	 */
	public static POperand createPOperand(List<State> states) {
		return new AConstantOperand(new ABooleanConstant(createPBooleanLiteral(states)));
	}

	/**
	 * Delegates through createPIlSimpleOperation to createPIlSimpleOp, so the result is a load
	 * operation on the default operand.
	 */
	public static PIlOperation createPIlSimpleInstruction(List<State> states) {
		return createPIlSimpleOperation(states);
	}

	/**
	 * Input parameter with the identifier token as its name, the default operand as its value and
	 * an empty third list.
	 */
	public static PIlParam createPIlParamAssignment(List<State> states) {
		return new AInputIlParam(new AParamVariableReference(createPTkIdentifier(states)), 
				createPOperand(states), emptyList());

	}

	/**
	 * AND-expression whose first operation loads the default operand, followed by an operation
	 * list with no operations and two null children.
	 */
	public static PIlExpression createPIlExpression(List<State> states) {
		return new AAndIlExpression(new ALoadIlOperation(createPOperand(states)), 
				new AIlOperationList(emptyList(), null, null));
	}

	/**
	 * Each side calls createPTkIdentifier separately, so the parameter name and the variable
	 * reference get two distinct token objects.
	 */
	public static PIlParam createPIlParamOutAssignment(List<State> states) {
		return new ANoutputIlParam(new AParamVariableReference(createPTkIdentifier(states)), 
				new AVariableReference(createPTkIdentifier(states), null, null));

	}

	public static PIlOperation createPIlSimpleOperation(List<State> states) {
		return createPIlSimpleOp(states);
	}

	/**
	 * Both the jump target and the operation come from the defaults; createPIlInstruction resolves
	 * to a load operation.
	 */
	public static PIlInstruction createPIlLabeledInstruction(List<State> states) {
		return new ALabelledIlInstruction(new AJumpTarget(createPTkIdentifier(states)), createPIlInstruction(states));
	}

	public static PIlOperation createPIlSimpleOp(List<State> states) {
		return new ALoadIlOperation(createPOperand(states));
	}

	public static PBoolLiteral createPBooleanLiteral(List<State> states) {
		return new ABoolLiteral(createPTkBooleanLiteralValue(states));
	}

	public static PIlOperation createPIlInstruction(List<State> states) {
		return createPIlSimpleOperation(states);
	}

	/**
	 * The text is fixed and does not depend on states; the position is cleared right after
	 * construction.
	 */
	public static TTkIdentifier createPTkIdentifier(List<State> states) {
		TTkIdentifier id = new TTkIdentifier("__athshlanu o earraid");
		clearPosition(id);
		return id;
	}

	/**
	 * Same pattern as createPTkIdentifier, with the same fixed text and a cleared position.
	 */
	public static TTkBooleanLiteralValue createPTkBooleanLiteralValue(List<State> states) {
		TTkBooleanLiteralValue str = new TTkBooleanLiteralValue("__athshlanu o earraid");
		clearPosition(str);
		return str;
	}

}
