/*
 * Builds and holds the inlined subtraction of one DATE from another as intermediate code.
 * Generator.create copies both inputs into temporaries inside a memory barrier and converts each
 * copy to the type of the caller-supplied result operand. It then subtracts the second from the
 * first and assigns the difference to that operand. The barrier, wrapped in a statement list, is
 * what getContainedCode returns and toString prints.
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
 * Also implements IICRWithResultOperand, so the difference can be read through that interface as
 * well as through the inline-function node.
 */
public class SUB_DATE_DATE_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * inline code with output operand
     * <p/>
     * SUB(IN1 : DATE, IN2 : DATE)
     */
    private StatementListICR body;

    /**
     * result operand is the temporary internal result variable
     */
    private IICROperand resultOperand;

    /**
     * Both values come from Generator.create: the caller's result operand and the list holding the
     * barrier.
     */
    public SUB_DATE_DATE_inlineICR(long line, IICROperand resultOp, StatementListICR bodyStructure) {
        super(line);
        this.resultOperand = resultOp;
        this.body = bodyStructure;
    }

    @Override
    public String toString(int indent) {
        return body.toString(indent);
    }

    /**
     * Both inputs are bound inside create, so adding an operand later is an internal compiler
     * error.
     */
    @Override
    public void addOperand(IICROperand operand) {
        throw new InternalCompilerException("Too many operands for SUB_DATE_DATE");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return body;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseSUB_DATE_DATE_inlineICR(this);
    }

    public static class Generator {

        /**
         * outInternalVar is supplied by the caller, and its type drives both conversions, so it
         * must already carry the intended result type.
         */
        public static SUB_DATE_DATE_inlineICR create(IcrCodeGenerationBase icrCodeGenerationBase, long line, IICROperand outInternalVar, IICROperand in1,
                IICROperand in2) {

            MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(line);
            memoryBarrierICR.ignoreCodeNumber(true);

            // in1 variable
            InternalVariableICR in1InternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    in1.getType(), false, ETemporaryVariablePrefix.IN);
            // IN1 is the minuend, so the order of the two copies matches the order of the
            // subtraction below.
            DeclareAndAssignICR in1AssignInternalVar = new DeclareAndAssignICR(line, in1InternalVar, in1, "IN1");
            memoryBarrierICR.addStatement(in1AssignInternalVar);

            // in2 variable
            InternalVariableICR in2InternalVarICR = icrCodeGenerationBase.createTemporaryVariable(
                    in2.getType(), false, ETemporaryVariablePrefix.IN);
            DeclareAndAssignICR in2AssignInternalVar = new DeclareAndAssignICR(line, in2InternalVarICR, in2, "IN2");
            memoryBarrierICR.addStatement(in2AssignInternalVar);

            // subtract the values
            // both inputs are converted to the result type first
            ConversionExpressionICR conv1 = new ConversionExpressionICR(outInternalVar.getType(), in1InternalVar);
            ConversionExpressionICR conv2 = new ConversionExpressionICR(outInternalVar.getType(), in2InternalVarICR);
            // The subtraction runs on the converted values in the result type. For example, if IN1
            // converts to 20 and IN2 converts to 5, the result is 15.
            BinaryExpressionICR bExp = new BinaryExpressionICR(conv1, conv2, new SubOperatorICR());
            // The difference is assigned straight to the caller's operand, which is also the
            // node's result operand.
            memoryBarrierICR.addStatement(new AssignStatementICR(line, outInternalVar, bExp));

            // The outer list contains only the barrier, so every generated statement sits inside
            // it.
            StatementListICR statementList = new StatementListICR();
            statementList.ignoreCodeNumber(true);
            statementList.addStatement(memoryBarrierICR);

            return new SUB_DATE_DATE_inlineICR(line, outInternalVar, statementList);
        }

    }
}
