/*
 * Builds the intermediate code for subtracting a time operand from a date-and-time operand,
 * followed by a range check on the result. Generator.create reads both operands into temporaries
 * and converts only the right one to the result's type. It then assigns left minus right to the
 * result. Next it emits a comment and an if statement that calls the error system function when
 * the result falls below the lower bound of the date-and-time type. The statements sit in a
 * barrier block wrapped in a statement list, which the node exposes, prints and passes to walkers.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Once built, the node accepts no operands. Its inputs, arithmetic and range check all live inside
 * the body made by Generator.create.
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public class SUB_DT_TIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * This is the object the body assigns to and then tests against the lower bound.
     */
    private IICROperand resultOperand;
    /**
     * Holds the barrier block with the assignment, the comment and the check. toString and
     * getContainedCode use it directly, so it must be set first.
     */
    private StatementListICR body;


    public SUB_DT_TIME_inlineICR(long codeNumber, IICROperand result, StatementListICR body) {
        super(codeNumber);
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
        // Always throws, because both inputs were already placed into the body when it was
        // generated.
        throw new InternalCompilerException("Too many operands for SUB_DT_TIME");
    }

    //#############################################################################
    //##                     Getter/Setter Methods                               ##
    //#############################################################################

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return body;
    }

    //#############################################################################
    //##                     Walker Methods                                      ##
    //#############################################################################

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        // Double dispatch into the walker's method for this exact node type.
        walker.traverseSUB_DT_TIME_inlineICR(this);
    }


    public static class Generator {

        /**
         * Emits, in order: the two input declarations, the assignment, a comment and the if
         * statement. The if must come after the assignment because its condition reads the result.
         */
        public static SUB_DT_TIME_inlineICR create(IcrCodeGenerationBase icrCodeGenerationBase, long codeNumber, IICROperand result, IICROperand left, IICROperand right) {
            MemoryBarrierICR innerBody= new MemoryBarrierICR(codeNumber);
            innerBody.ignoreCodeNumber(true);

            // The left temporary keeps its own type and is used unconverted in the subtraction
            // below.
            InternalVariableICR tmpVarLeft= icrCodeGenerationBase.createTemporaryVariable(left.getType(), false, ETemporaryVariablePrefix.IN);
            innerBody.addStatement(new DeclareAndAssignICR(codeNumber, tmpVarLeft, left, "IN1"));

            // The right temporary is declared second, so both inputs are read before the
            // subtraction is evaluated.
            InternalVariableICR tmpVarRight= icrCodeGenerationBase.createTemporaryVariable(right.getType(), false, ETemporaryVariablePrefix.IN);
            innerBody.addStatement(new DeclareAndAssignICR(codeNumber, tmpVarRight, right, "IN2"));

	        // Only the right side is converted to the result type. The left temporary enters the
	        // subtraction as it is.
	        ConversionExpressionICR rightConversion = new ConversionExpressionICR(result.getType(), tmpVarRight);
	        BinaryExpressionICR binaryExpressionICR=new BinaryExpressionICR(tmpVarLeft, rightConversion, new SubOperatorICR());

            AssignStatementICR assignStatement = new AssignStatementICR(codeNumber,result,binaryExpressionICR);

			// This error call is the only statement of the branch below. It is reached only when
			// the underflow condition holds.
			ErrorSystemFunctionICR errorSystemFunctionICR = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);

			IfStatementICR ifStatementICR = new IfStatementICR(codeNumber);

			// The check compares the stored result, not the inputs, against the lower bound of the
			// date-and-time type, with the literal built in the result's type. Example: with a
			// lower bound L, a subtraction that leaves L minus 2 makes the comparison true and the
			// error call runs. A result of exactly L does not trigger it, since the test is
			// strictly less than.
			BinaryExpressionICR binaryExpressionICRUnderflow = new BinaryExpressionICR(result, new IntegerLiteralICR(result.getType(), BigInteger.valueOf(ETypes.DATE_AND_TIME.getLowerBoundLong())),new LtOperatorICR());

			IfBranchICR ifBranchICR = new IfBranchICR();
			ifBranchICR.addStatement(errorSystemFunctionICR);
			// The branch gets its statement first and then its condition as its operand. No second
			// branch is added to the if.
			ifBranchICR.addOperand(binaryExpressionICRUnderflow);
			ifBranchICR.setFirst(true);
			// Like the two wrappers, the branch is flagged to ignore its code number. The if
			// statement and the error call keep the caller's.
			ifBranchICR.ignoreCodeNumber(true);

			ifStatementICR.addBranch(ifBranchICR);

            // The assignment has to be added before the if statement, or the condition would test
            // the result before the difference is stored.
            innerBody.addStatement(assignStatement);
            innerBody.addStatement(new CommentICR(codeNumber, "Underflow check"));
			innerBody.addStatement(ifStatementICR);

            StatementListICR body = new StatementListICR();
            body.ignoreCodeNumber(true);
            body.addStatement(innerBody);

            // The same result operand is both the assignment target and the value returned by
            // getResultOperand.
            return new SUB_DT_TIME_inlineICR(codeNumber, result, body);
        }
    }

}
