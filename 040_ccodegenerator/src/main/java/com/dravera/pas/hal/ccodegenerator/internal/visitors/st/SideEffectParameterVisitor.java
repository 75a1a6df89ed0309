/*
 * Declares shared temp variables for arguments of function calls made inside expressions, for
 * output assignments and for input assignments whose parameter is declared in an AIOVariables
 * section. For each such assignment it resolves the argument's variable declaration and climbs to
 * the outermost expression or FB invocation below the enclosing POU or function.
 * AssignTempVarToAllExpressionReferencesVisitor then gives every reference to that variable there
 * one temp variable. When a temp variable results, ExpressionsVisitor declares it at the given
 * nesting level, initialized from the reference's instance value.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.AssignTempVarToAllExpressionReferencesVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.ParameterVariableReferenceVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

public class SideEffectParameterVisitor extends DepthFirstAdapter {

	private AstController astController;
	private SourceCreatorController sourceCreator;
	private int nestingLevel;
	
	
	public SideEffectParameterVisitor(
		AstController astController,
		int nestingLevel,
		SourceCreatorController sourceCreator)
	{
		this.astController = astController;
		this.nestingLevel = nestingLevel;
		this.sourceCreator = sourceCreator;
	}	
	
	
	
	// --------------------
	// Private Helper Functions
	// --------------------
	private void assignSideEffectTempVars(PParamAssignment node, Node expression)
	{
		ParameterVariableReferenceVisitor funParamVarVisitor = new ParameterVariableReferenceVisitor(astController);
		expression.apply(funParamVarVisitor);
			
		// Only assignments whose direct parent is a function expression are handled; assignments
		// under any other parent do nothing.
		if(node.parent() instanceof AFunctionExpression)
		{
			// Retrieve function expression
			AFunctionExpression fun = (AFunctionExpression)node.parent();
			if(fun != null)
			{
				// Retrieve parameter declaration
				PVariable parameterNode =funParamVarVisitor.getVariableDeclaration();
				// Without a resolved declaration nothing is shared or declared.
				if(parameterNode != null)
				{
					// Retrieve topmost expression
					Node topExpression = findEnclosingExpression(fun);
					
					// Assign each reference to the same temp var
					AssignTempVarToAllExpressionReferencesVisitor assignTempVarVisitor = 
						new AssignTempVarToAllExpressionReferencesVisitor(parameterNode, fun, funParamVarVisitor.getValueAsString());
					// Scanning from the outermost expression lets every reference to this variable
					// in the whole expression pick up the same temp variable, not only the
					// reference in this call.
					topExpression.apply(assignTempVarVisitor);
					
					// If a temp var is assigned, then declare (and assign)
					if(assignTempVarVisitor.getTempVar() != null)
					{
						VariableReferenceVisitor expressionReferenceVisitor = new VariableReferenceVisitor(astController);
						assignTempVarVisitor.getVariableExpression().getVariableReference().apply(expressionReferenceVisitor);
						
						// The temp variable is declared with the instance value of the reference
						// it stands in for, at this visitor's nesting level.
						ExpressionsVisitor.declareExpressionTempVariable(
							astController, 
							assignTempVarVisitor.getVariableExpression(), 
							expressionReferenceVisitor.getInstance().getAsValue(),
							nestingLevel, 
							sourceCreator, 
							assignTempVarVisitor.getTempVar());
					}
				}
			}
		}
	}
	
	/**
	 * Returns the outermost PExpression or FB invocation between node and its nearest PPou or
	 * AFunctionElem ancestor, or node itself if there is none. The node must have such an
	 * ancestor; otherwise the walk reaches a null parent and fails.
	 */
	private Node findEnclosingExpression(Node node)
	{
		Node nestedExpression = node;
		
		Node currentNode = node;
		while(!(currentNode instanceof PPou || currentNode instanceof AFunctionElem))
		{
			if (currentNode instanceof PExpression || currentNode instanceof AFbInvocationStatement)
			{
				nestedExpression = currentNode;
			}						
			currentNode = currentNode.parent();
		}
		
		return nestedExpression;
	}
	
	
	
	// --------------------
	// Visitor Overrides
	// --------------------
	@Override
    public void caseAInputParamAssignment(AInputParamAssignment node) {
		
		// An input assignment is handled only when its formal parameter is declared in an
		// AIOVariables section. Output and inverted output assignments are always handled.
		if(node.getInp().getVariable().parent() instanceof AIOVariables)
		{
			assignSideEffectTempVars(node, node.getValue());
		}
	}	
	
    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node) {
    	
    	assignSideEffectTempVars(node, node.getValue());
    }

	@Override
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
		
		assignSideEffectTempVars(node, node.getValue());
	}	
}
