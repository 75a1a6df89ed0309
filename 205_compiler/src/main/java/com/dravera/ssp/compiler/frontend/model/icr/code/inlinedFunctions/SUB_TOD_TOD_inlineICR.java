/*
 * Builds the intermediate code for subtracting one time-of-day operand from another and holds it
 * as a single node tied to its result operand. Generator.create reads each operand into a
 * temporary, converts both temporaries to the result's type, subtracts them and assigns the
 * difference to the result, with no range check. The statements sit in a barrier block wrapped in
 * a statement list. The node exposes that list as its contained code, prints it through toString
 * and passes itself to walkers by type.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * Inputs are not kept as operands. After construction the node holds only its result operand and
 * the generated body.
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public class SUB_TOD_TOD_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * This is the object the generated assignment writes the difference into.
     */
    private IICROperand resultOperand;
    /**
     * Holds the barrier block. toString dereferences it directly, so it must be set before
     * printing.
     */
    private StatementListICR body;


    /**
     * Leaves both the result operand and the body null. The three-argument constructor chains here
     * before setting them.
     */
    public SUB_TOD_TOD_inlineICR(long codeNumber) {
        super(codeNumber);
    }

    /**
     * Delegates the code number to the one-argument constructor, then stores the result and body
     * as given.
     */
    public SUB_TOD_TOD_inlineICR(long codeNumber, IICROperand result, StatementListICR body) {
    	this(codeNumber);
        this.resultOperand = result;
        this.body = body;
    }


    //#############################################################################
    //##                     Base Methods                                        ##
    //#############################################################################

    @Override
    public String toString(int indent) {
        return body.toString(indent);
    }

    //#############################################################################
    //##                     AICROPERATOR Methods                                ##
    //#############################################################################

    @Override
    public void addOperand(IICROperand op) {
        // Always throws, because the operands were already folded into the body by
        // Generator.create.
        throw new InternalCompilerException("Too many operands for SUB_TOD_TOD");
    }

    //#############################################################################
    //##                     Getter/Setter Methods                               ##
    //#############################################################################

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

	/**
	 * Declared to return the statement-list type itself, so callers holding this class get the
	 * list without a cast.
	 */
	@Override
	public StatementListICR getContainedCode() {
		return body;
	}

	//#############################################################################
    //##                     Walker Methods                                      ##
    //#############################################################################

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        // Double dispatch into the walker method for this exact node type.
        walker.traverseSUB_TOD_TOD_inlineICR(this);
    }


    public static class Generator {

        /**
         * The left temporary is declared before the right, so both inputs are read in that order
         * before the subtraction.
         */
        public static SUB_TOD_TOD_inlineICR create(IcrCodeGenerationBase icrCodeGenerationBase, long codeNumber, IICROperand result, IICROperand left, IICROperand right) {
            MemoryBarrierICR innerBody= new MemoryBarrierICR(codeNumber);
            innerBody.ignoreCodeNumber(true);

            // The temporary keeps the left operand's type. The conversion to the result type
            // happens inside the expression.
            InternalVariableICR tmpVarLeft= icrCodeGenerationBase.createTemporaryVariable(left.getType(), false, ETemporaryVariablePrefix.IN);
            innerBody.addStatement(new DeclareAndAssignICR(codeNumber, tmpVarLeft, left, "IN1"));

            InternalVariableICR tmpVarRight= icrCodeGenerationBase.createTemporaryVariable(right.getType(), false, ETemporaryVariablePrefix.IN);
            innerBody.addStatement(new DeclareAndAssignICR(codeNumber, tmpVarRight, right, "IN2"));

	        // Both sides are converted to the result type, so the subtraction is evaluated in the
	        // result's type rather than in the time-of-day type.
	        ConversionExpressionICR leftConversion = new ConversionExpressionICR(result.getType(), tmpVarLeft);
	        ConversionExpressionICR rightConversion = new ConversionExpressionICR(result.getType(), tmpVarRight);
	        BinaryExpressionICR binaryExpressionICR=new BinaryExpressionICR(leftConversion, rightConversion, new SubOperatorICR());


            // This assignment is the last statement of the barrier block. Nothing checks the
            // result's range afterwards.
            AssignStatementICR assignStatement = new AssignStatementICR(codeNumber,result,binaryExpressionICR);
            innerBody.addStatement(assignStatement);

            // The outer list holds only the barrier block, and it is returned as the contained
            // code.
            StatementListICR body = new StatementListICR();
            body.ignoreCodeNumber(true);
            body.addStatement(innerBody);

            // The same result operand serves as the assignment target and as the node's result
            // operand.
            return new SUB_TOD_TOD_inlineICR(codeNumber, result, body);
        }
    }

}
