/*
 * Erases the type recorded on expression nodes. Each expression case first lets the depth-first
 * walk descend through its operands and then sets the node's own type to null, so clearing runs
 * bottom-up and reaches every nested expression of a covered kind. Global declarations, variable
 * sections, type definitions and instruction-list bodies have empty overrides, which keep the walk
 * out of them entirely, so expressions found there, such as initial values, keep their types.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;

public class ExprTypeCleaner extends DepthFirstAdapter
{
	/**
	 * super descends into the operands before this node is cleared. Only the expression kinds
	 * overridden here lose their type: a constant expression keeps its own type, although the walk
	 * still passes through its children.
	 */
	@Override public void caseAAndExpression(AAndExpression node)
	{
		super.caseAAndExpression(node);
		node.setType(null);
	}

	@Override public void caseADivExpression(ADivExpression node)
	{
		super.caseADivExpression(node);
		node.setType(null);
	}
	
	@Override public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
	{
		super.caseAEnumeratedValueRefExpression(node);
		node.setType(null);
	}

	@Override public void caseAGTEExpression(
			AGTEExpression node)
	{
		super.caseAGTEExpression(node);
		node.setType(null);
	}

	@Override public void caseAGTExpression(AGTExpression node)
	{
		super.caseAGTExpression(node);
		node.setType(null);
	}

	@Override public void caseALTEExpression(
			ALTEExpression node)
	{
		super.caseALTEExpression(node);
		node.setType(null);
	}

	@Override public void caseALTExpression(ALTExpression node)
	{
		super.caseALTExpression(node);
		node.setType(null);
	}

	@Override public void caseANEqExpression(
			ANEqExpression node)
	{
		super.caseANEqExpression(node);
		node.setType(null);
	}

	@Override public void caseAEqExpression(AEqExpression node)
	{
		super.caseAEqExpression(node);
		node.setType(null);
	}

	/**
	 * Only the call node's type is cleared here; its argument expressions are cleared by the
	 * recursive walk when they are of a covered kind.
	 */
	@Override public void caseAFunctionExpression(AFunctionExpression node)
	{
		super.caseAFunctionExpression(node);
		node.setType(null);
	}

	@Override public void caseAMinusExpression(AMinusExpression node)
	{
		super.caseAMinusExpression(node);
		node.setType(null);
	}
	
	@Override public void caseAModExpression(AModExpression node)
	{
		super.caseAModExpression(node);
		node.setType(null);
	}

	@Override public void caseAMulExpression(AMulExpression node)
	{
		super.caseAMulExpression(node);
		node.setType(null);
	}

	@Override public void caseANotExpression(ANotExpression node)
	{
		super.caseANotExpression(node);
		node.setType(null);
	}

	@Override public void caseAOrExpression(AOrExpression node)
	{
		super.caseAOrExpression(node);
		node.setType(null);
	}

	@Override public void caseAPlusExpression(APlusExpression node)
	{
		super.caseAPlusExpression(node);
		node.setType(null);
	}

	@Override public void caseAPowerExpression(APowerExpression node)
	{
		super.caseAPowerExpression(node);
		node.setType(null);
	}

	@Override public void caseAUnaryNegateExpression(
			AUnaryNegateExpression node)
	{
		super.caseAUnaryNegateExpression(node);
		node.setType(null);
	}

	/**
	 * Leaf references are cleared too, so after this pass a lone variable in an expression also
	 * has a null type.
	 */
	@Override public void caseAVariableExpression(AVariableExpression node)
	{
		super.caseAVariableExpression(node);
		node.setType(null);
	}

	@Override public void caseAXorExpression(AXorExpression node)
	{
		super.caseAXorExpression(node);
		node.setType(null);
	}
	
	
	
	/**
	 * An empty body replaces the adapter's descent, so nothing inside global declarations is
	 * visited or cleared.
	 */
	@Override public void caseAGlobalDeclarationsElem(
		AGlobalDeclarationsElem node)
	{
		//do nothing
	}

	public void caseAIlInstructionsBody(
		AIlInstructionsBody node)
	{
		//do nothing
	}

	/**
	 * The input, in-out, ordinary, output and temp variable sections are each skipped the same
	 * way, so initial-value expressions in declarations keep their types.
	 */
	@Override public void caseAInputVariables(AInputVariables node)
	{
		//do nothing
	}

	@Override public void caseAIOVariables(AIOVariables node)
	{
		//do nothing
	}

	@Override public void caseAOrdinaryVariables(
		AOrdinaryVariables node)
	{
		//do nothing
	}
	
	@Override public void caseAOutputVariables(AOutputVariables node)
	{
		//do nothing
	}

	@Override public void caseATempVariables(ATempVariables node)
	{
		//do nothing
	}

	/**
	 * Type definitions are skipped as well, leaving any expressions inside them untouched.
	 */
	@Override public void caseATypesElem(ATypesElem node)
	{
		//do nothing
	}
	
}
