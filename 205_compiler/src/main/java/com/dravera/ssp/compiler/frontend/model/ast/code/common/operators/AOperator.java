package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * This generic class represents an operator and is the base class for all operators.
 *  
 */
public abstract class AOperator extends AAstNode
{

    ////////////////////////////////////////////////////////// abstract methods  /////////////////////////////////////////////////////////

	//
	// Method:   getResultType
	//
	// 
    /**
     * Determines the result type of the expression <code>lhsType op rhsType</code> if the types are compatible, where <code>op</code> is
     *  the operator this instance represents. Each operator defines its own rules.
     *  
     *  @param lhsType
     *        The IType instance of the left hand side expression
     *  @param rhsType
     *        The IType instance of the right hand side expression
     *  
     *  @param isLoggingNeeded
     * 		  If true and a problem occurs a problem report will be generated.
     * 
     *  @return IType
     *        	Returns an IType instance representing the result of the whole expression if types are compatible.
     */
    public abstract IType getResultType(IType lhsType, IType rhsType, boolean isLoggingNeeded);

	//
	// Method:   isUnaryOperator
	//
	// 
    /**
     * Checks if operator is an unary operator or a binary one.
     *  
     * @return boolean
     *        	Returns true if the operator is an unary operator.
     */
    public boolean isUnaryOperator()
    {
    	// By default an operator is binary: any subclass that does not override this method
    	// reports false and is treated as taking a left and a right operand. A unary subclass must
    	// override it to return true.
    	return false;
    }

}
