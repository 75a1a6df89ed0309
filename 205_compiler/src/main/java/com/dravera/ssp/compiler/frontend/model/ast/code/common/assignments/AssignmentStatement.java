package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ABaseStatement;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import org.apache.log4j.Logger;

/**
 * This class represents an assignment statement.
 * Its source part is represented by an expression and the
 * target part by a variable reference.
 *
 */
public class AssignmentStatement extends ABaseStatement
{

	/**
	 * static logger instance of this class
	 */
	private static final Logger logger = Logger.getLogger(AssignmentStatement.class );

	/**
	 * Default constructor
	 */
	public AssignmentStatement()
	{
		// The default constructor takes no token, so the node gets no text position from here.
		super();
	}	
	
	/**
	 * Constructor 
	 * @param processToken cToken to set the line number from
	 */
	public AssignmentStatement(CToken processToken)
	{
		super();
		// The line number and text position come from the given token, so later problems can point
		// at the source.
		this.setTextCoordinates(processToken);
	}

	/**
	 * Accept Walker for this node 
	 * @param actWalker calling walker object
	 */
	@Override
	public void acceptWalker(IAstWalker actWalker) 
	{
		//-----------------------------------
		// walker must implement AstWalker
		if(actWalker instanceof IAstBaseWalker)
		{
			// A walker that is not an IAstBaseWalker is ignored, so this node produces no call for
			// it.
			IAstBaseWalker walker = (IAstBaseWalker) actWalker; 
			   walker.traverseAssignmentStatement(this);
		}
		//-----------------------------------
	}
	
	/**
	 * Debug vstring
	 * @return Debug vstring
	 */
	@Override
	public String toString()
	{
		String result = "[AssignmentStatement]\n";
		result += this.getClass().toString() + "\n";
		
		// A node may lack a location. The text then says so instead of failing.
		SourceLocation loc = this.getLocation();
		if(loc != null)
		{
			result += loc.toString();
		}
		else
		{
			result += "[No source location available]";
		}
		
		return result;
	}		
	
	/**
	 * Source part of the assignment
	 */
	private Expression source;
	
	/**
	 * Target part of the assignment
	 */
	private VariableReference target;	
	
	
	/**
	 * @return the source
	 */
	public Expression getSource()
	{
		return source;
	}

	/**
	 * @return the target
	 */
	public VariableReference getTarget()
	{
		return target;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(Expression source)
	{
		this.source = source;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(VariableReference target)
	{
		this.target = target;
	}

	
	/**
	 * Change an existing child node to a new node
	 * @param oldNode existing child node
	 * @param newNode new child node 
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode)
	{
		// Only the source can be swapped; the target is never replaced here. A new node that is
		// not an Expression, or an oldNode that is not the current source by identity, is only
		// logged and the statement stays unchanged.
		if(newNode instanceof Expression && this.source == oldNode )
		{
			this.source = (Expression) newNode;
		}
		else
		{		
			AssignmentStatement.logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced", null);
		}
	}
	

}
