/*
 * Wraps one expression as an initializer, visited by walkers through
 * traverseSingleElementInitializer. replaceChildNode can swap the expression in place after
 * checking the new node's type and the old node's identity. No children can be added, so addChild
 * only logs an error. clone is inherited from the base, so copying this node throws
 * CloneNotSupportedException.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

import org.apache.log4j.Logger;

public class SingleElementInitializer extends ABaseInitializer {
	private static final Logger logger = Logger.getLogger(SingleElementInitializer.class);
	private Expression expression;
	
	public SingleElementInitializer() {
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseSingleElementInitializer(this);
	    }	
	}
	
	public SingleElementInitializer( Expression expression ) {
		this.expression = expression;
	}

	public Expression getExpression() {
		return expression;
	}
	
	public void setExpression( Expression expression ) {
		this.expression = expression;
	}
	
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("[SingleElementInitializer]\n");
		strBuffer.append(this.getClass().toString() + "\n");
		strBuffer.append(describeLocation());
		return strBuffer.toString();
		
	}	

	@Override
	public void addChild(ABaseInitializer node) {
		logger.error("addChild(ABaseInitializer) - [Internal error] 'addChild' not implemented for SingleElementIniitalizer", null);
	}
	
	/**
	 * Replaces only when newNode is an Expression and oldNode is the same object held here, by
	 * reference equality. Otherwise it logs an error and keeps the current expression.
	 */
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {

		if(newNode instanceof Expression) {
			
			if(expression == oldNode) {
				expression = (Expression)newNode;
			} else {
				logger.error("replaceChildNode(IAstNode, IAstNode) - unable to replace node in SingleElementInitializer", null);
			}
			
		} else {
			logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, SingleElementInitializer expects an Expression node", null);
		}

	}

}
