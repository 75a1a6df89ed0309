/*
 * Builds and holds the inlined form of a left shift as intermediate code. Generator.create copies
 * IN and N into temporaries inside a memory barrier, then emits one if / else-if / else statement.
 * That statement raises a runtime error when N is negative, assigns zero when N reaches the bit
 * width of IN, and otherwise assigns IN shifted left by N to the caller-supplied return operand.
 * For a BOOL return type, a trailing AND with 1 keeps only the lowest bit. The barrier is wrapped
 * in a statement list, which becomes the body reported by getContainedCode.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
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
 * Unlike an ordinary call node, this node carries its generated statements, and toString prints
 * those statements.
 */
public class SHL_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

    /**
     * shift left
     * RET = IN <<.
     * IF (N < 0) THEN
     * error(IN)
     * ENDIF
     * IF (N >= <number of bits of IN>) THEN
     * RET = 0;
     * ELSE
     * RET = IN << N
     * ENDIF
     */
    private StatementListICR body;

    /**
     * result operand is the result operand of the SHL function
     */
    private IICROperand resultOperand;

    /**
     * Sets only the line. Body and result are filled by the three-argument constructor, which
     * chains here and is the one Generator uses.
     */
    public SHL_inlineICR(long line) {
        super(line);
    }

    public SHL_inlineICR(long line, IICROperand outInternalVar, StatementListICR bodyStructure) {
        this(line);
        this.resultOperand = outInternalVar;
        this.body = bodyStructure;

    }

    @Override
    public String toString(int indent) {
        return body.toString(indent);
    }

    /**
     * All operands are bound when create builds the body, so adding one afterwards is treated as
     * an internal compiler error.
     */
    @Override
    public void addOperand(IICROperand operand) {
        throw new InternalCompilerException("Too many operands for SHL_inlineICR");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return body;
    }

    /**
     * Dispatches to the walker's SHL-specific method, which decides whether to descend into the
     * body.
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseSHL_inlineICR(this);
    }

    public static class Generator {

        /**
         * RET = IN <<.
         * IF (N < 0) THEN
         * error(IN)
         * ENDIF
         * IF (N >= <number of bits of IN>) THEN
         * RET = 0;
         * ELSE
         * RET = IN << N
         * ENDIF
         */
        public static SHL_inlineICR create(IcrCodeGenerationBase icrCodeGenerationBase, long line, IICROperand returnOperand, IICROperand in,
                IICROperand n) {

            // The result is written directly into returnOperand, which the caller supplies. No OUT
            // temporary is created here.
            MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(line);
            memoryBarrierICR.ignoreCodeNumber(true);

            // in variable
            InternalVariableICR inInternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    in.getType(), false, ETemporaryVariablePrefix.IN);
            // IN and N are copied before the if statement, so every branch tests and shifts the
            // copies rather than the caller's operands.
            DeclareAndAssignICR inAssignInternalVar = new DeclareAndAssignICR(line, inInternalVar, in, "IN");
            memoryBarrierICR.addStatement(inAssignInternalVar);

            // n variable
            InternalVariableICR nInternalVarICR = icrCodeGenerationBase.createTemporaryVariable(
                    n.getType(), false, ETemporaryVariablePrefix.N);
            DeclareAndAssignICR nAssignInternalVar = new DeclareAndAssignICR(line, nInternalVarICR, n, "N");
            memoryBarrierICR.addStatement(nAssignInternalVar);

            IfStatementICR ifStatementICR = new IfStatementICR(line);
            {
                // if - branch
                IfBranchICR branch1 = new IfBranchICR();
                branch1.setFirst(true);
                branch1.ignoreCodeNumber(true);
                // First branch: N < 0, compared against a zero literal of N's own type. It emits
                // the shift-argument error and assigns nothing to RET.
                BinaryExpressionICR expressionICR1 = new BinaryExpressionICR(nInternalVarICR,
                        new IntegerLiteralICR(nInternalVarICR.getType(), BigInteger.ZERO), new LtOperatorICR());
                branch1.setCondition(expressionICR1);

                ErrorSystemFunctionICR errorSystemFunctionICR = new ErrorSystemFunctionICR(line,
                        ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);
                branch1.addStatement(errorSystemFunctionICR);
                ifStatementICR.addBranch(branch1);

                // else if - branch
                IfBranchICR branch2 = new IfBranchICR();
                branch2.ignoreCodeNumber(true);
                // The width is the type size times 8. For example, a type size of 2 gives 16, so N
                // = 16 or more yields RET = 0, while N = 15 reaches the shift.
                long numOfBits = inInternalVar.getType().getTypeSize() * 8; // size of IN in bit!
                BinaryExpressionICR expressionICR2 = new BinaryExpressionICR(nInternalVarICR,
                        new IntegerLiteralICR(nInternalVarICR.getType(), BigInteger.valueOf(numOfBits)), new GeOperatorICR());
                branch2.setCondition(expressionICR2);
                branch2.addStatement(new AssignStatementICR(line, returnOperand, new IntegerLiteralICR(returnOperand.getType(), BigInteger.ZERO)));
                ifStatementICR.addBranch(branch2);

                // else
                IfBranchICR branch3 = new IfBranchICR();
                branch3.ignoreCodeNumber(true);
                BinaryExpressionICR expressionICR3 = new BinaryExpressionICR(inInternalVar, nInternalVarICR, new ShiftLeftOperatorICR());
                branch3.addStatement(new AssignStatementICR(line, returnOperand, expressionICR3));
                ifStatementICR.addBranch(branch3);

            }
            memoryBarrierICR.addStatement(ifStatementICR);

            // in case of boolean input only return lowest bit
            if (ETypes.BOOL == returnOperand.getType().getTypeQualifier()) {
                IntegerLiteralICR operandTwoICR = new IntegerLiteralICR(returnOperand.getType(), BigInteger.ONE);
                // needs a BOOL set to true
                operandTwoICR.ignoreBoolLimitation(true);
                operandTwoICR.setBase(16);
                memoryBarrierICR.addStatement(new AssignStatementICR(line, returnOperand, new BinaryExpressionICR(returnOperand,
                        operandTwoICR, new BinaryAndOperatorICR())));
            }

            // The outer list holds only the barrier, so getContainedCode exposes one barrier block
            // containing every generated statement.
            StatementListICR statementList = new StatementListICR();
            statementList.ignoreCodeNumber(true);
            statementList.addStatement(memoryBarrierICR);

            return new SHL_inlineICR(line, returnOperand, statementList);
        }
    }

}
