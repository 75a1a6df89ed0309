/*
 * Builds the intermediate code for subtracting one date-and-time operand from another, and keeps
 * that code in one node whose result operand is the target of the subtraction. Generator.create
 * reads each operand into its own temporary, converts both temporaries to the result's type,
 * subtracts them and assigns the difference to the result. All of this sits in a barrier block,
 * which is wrapped in a statement list. The node exposes that list through getContainedCode,
 * prints it through toString and passes itself to a walker by its own type.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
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
 * The node takes no operands after it is built. Its inputs exist only inside the generated body,
 * so the result operand and the body are the whole state a walker can reach.
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public class SUB_DT_DT_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * This is the same object the generated assignment writes to, so anyone reading the result
     * through the getter sees the operand the body fills.
     */
    private IICROperand resultOperand;
    /**
     * Holds the barrier block. Both toString and getContainedCode use it directly, so it has to be
     * set before either is called.
     */
    private StatementListICR body;


    /**
     * Stores both arguments as given, without checking them. Generator.create is the path that
     * builds a matching body for the result.
     */
    public SUB_DT_DT_inlineICR(long codeNumber, IICROperand result, StatementListICR body) {
        super(codeNumber);
        this.resultOperand = result;
        this.body = body;
    }


    //#############################################################################
    //##                     Base Methods                                        ##
    //#############################################################################

    @Override
    public String toString(int indent) {
        // Rendering is left entirely to the body, so the printed form is the generated statements,
        // indented by the given amount.
        return body.toString(indent);
    }

    //#############################################################################
    //##                     AICROPERATOR Methods                                ##
    //#############################################################################

    @Override
    public void addOperand(IICROperand op) {
        // Adding any operand throws, because left and right were already folded into the body by
        // Generator.create.
        throw new InternalCompilerException("Too many operands for SUB_DT_DT");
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
        // Double dispatch: the walker's own traverse method for this node type receives the node
        // and decides whether to descend into the body.
        walker.traverseSUB_DT_DT_inlineICR(this);
    }


    public static class Generator {

        /**
         * The left temporary is declared before the right, so the inputs are read in that order
         * before any arithmetic uses them.
         */
        public static SUB_DT_DT_inlineICR create(IcrCodeGenerationBase icrCodeGenerationBase, long codeNumber, IICROperand result, IICROperand left, IICROperand right) {
            MemoryBarrierICR innerBody= new MemoryBarrierICR(codeNumber);
            innerBody.ignoreCodeNumber(true);

            // The temporary keeps the left operand's own type. The conversion to the result type
            // is applied later, inside the subtraction expression.
            InternalVariableICR tmpVarLeft= icrCodeGenerationBase.createTemporaryVariable(left.getType(), false, ETemporaryVariablePrefix.IN);
            innerBody.addStatement(new DeclareAndAssignICR(codeNumber, tmpVarLeft, left, "IN1"));

            InternalVariableICR tmpVarRight= icrCodeGenerationBase.createTemporaryVariable(right.getType(), false, ETemporaryVariablePrefix.IN);
            innerBody.addStatement(new DeclareAndAssignICR(codeNumber, tmpVarRight, right, "IN2"));

	        // Both sides are converted to the result type, so the subtraction is done in the
	        // result's type rather than in the type of the inputs.
	        ConversionExpressionICR leftConversion = new ConversionExpressionICR(result.getType(), tmpVarLeft);
            ConversionExpressionICR rightConversion = new ConversionExpressionICR(result.getType(), tmpVarRight);
            BinaryExpressionICR binaryExpressionICR=new BinaryExpressionICR(leftConversion, rightConversion, new SubOperatorICR());

            // The assignment carries the caller's code number, like the two declarations. Only the
            // two wrappers are flagged to ignore theirs.
            AssignStatementICR assignStatement = new AssignStatementICR(codeNumber,result,binaryExpressionICR);

            innerBody.addStatement(assignStatement);

            // The outer list holds exactly one statement, the barrier block, and it is what the
            // node returns as its contained code.
            StatementListICR body = new StatementListICR();
            body.ignoreCodeNumber(true);
            body.addStatement(innerBody);

            // The result passed in is used twice: as the assignment target and as the node's
            // result operand.
            return new SUB_DT_DT_inlineICR(codeNumber, result, body);
        }
    }

}
