package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds every reference to one variable inside an expression to the same temp variable when the
 * variable is passed to a function of that expression as VAR_IN_OUT or output argument and is
 * also read elsewhere in the expression: the call may change it, so all references read the one
 * temp. A reference matches when it names the same declaration with the same instance text
 * (e.g. the same array element). Nothing is bound when every reference lies inside the call.
 */
public class AssignTempVarToAllExpressionReferencesVisitor extends DepthFirstAdapter
{
	private final PVariable declaration;
	private final AFunctionExpression function;
	private final String value;
	private final List<AVariableExpression> references = new ArrayList<>();
	private String tempVar = null;

	public AssignTempVarToAllExpressionReferencesVisitor(PVariable declaration, AFunctionExpression function,
			String value)
	{
		this.declaration = declaration;
		this.function = function;
		this.value = value;
	}

	@Override
	public void caseAVariableExpression(AVariableExpression node)
	{
		ParameterVariableReferenceVisitor visitor = new ParameterVariableReferenceVisitor(
				(com.dravera.pas.hal.AstController) node.getAstControllerFor());
		node.apply(visitor);
		if (visitor.getVariableDeclaration() == declaration && value != null
				&& value.equalsIgnoreCase(visitor.getValueAsString()))
		{
			references.add(node);
		}
	}

	@Override
	public void defaultOut(Node node)
	{
		// the visit ends at the node it started at: bind once its subtree is done
		if (tempVar == null && !references.isEmpty() && isTop(node))
		{
			bind();
		}
	}

	private Node top = null;

	@Override
	public void defaultIn(Node node)
	{
		if (top == null)
		{
			top = node;
		}
	}

	private boolean isTop(Node node)
	{
		return node == top;
	}

	private void bind()
	{
		boolean outsideCall = false;
		for (AVariableExpression reference : references)
		{
			if (!isInside(reference, function))
			{
				outsideCall = true;
			}
		}
		if (!outsideCall)
		{
			return;
		}
		for (AVariableExpression reference : references)
		{
			String existing = ExpressionsVisitor.getTempVar(reference);
			if (existing != null && tempVar == null)
			{
				tempVar = existing;
			}
		}
		if (tempVar == null)
		{
			tempVar = ExpressionsVisitor.generateTempVarName();
		}
		for (AVariableExpression reference : references)
		{
			ExpressionsVisitor.mapExpressionToTempVar(reference, tempVar);
		}
	}

	private static boolean isInside(Node node, Node ancestor)
	{
		for (Node current = node; current != null; current = current.parent())
		{
			if (current == ancestor)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The temp variable the references were bound to, null when none was needed.
	 */
	public String getTempVar()
	{
		return tempVar;
	}

	/**
	 * The first reference found, from which the temp variable takes its value.
	 */
	public AVariableExpression getVariableExpression()
	{
		return references.isEmpty() ? null : references.get(0);
	}
}
