/*
 * Builds and holds the inlined form of a right shift as intermediate code. Generator.create copies
 * IN and N into temporaries inside a memory barrier, then adds one if / else-if / else statement.
 * That statement raises a runtime error when N is negative, assigns zero when N reaches the bit
 * width of IN, and otherwise assigns IN shifted right by N to the caller-supplied return operand.
 * Unlike the left shift, no masking follows for a BOOL result. The barrier, wrapped in a statement
 * list, is what getContainedCode returns and toString prints.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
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
 * Represents one expanded SHR call; walkers reach its generated statements through
 * getContainedCode.
 */
public class SHR_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

    /**
     * shift rigth
     * RET = IN >>.
     * IF (N < 0) THEN
     * error(IN)
     * ENDIF
     * IF (N >= <number of bits of IN>) THEN
     * RET = 0;
     * ELSE
     * RET = IN >> N
     * ENDIF
     */
    private StatementListICR body;

    /**
     * result operand is the result operand of the SHR function
     */
    private IICROperand resultOperand;

    /**
     * Sets only the line. The three-argument constructor chains here and then fills body and
     * result.
     */
    public SHR_inlineICR(long line) {
        super(line);
    }

    public SHR_inlineICR(long line, IICROperand outInternalVar, StatementListICR bodyStructure) {
        this(line);
        this.resultOperand = outInternalVar;
        this.body = bodyStructure;

    }

    @Override
    public String toString(int indent) {
        return body.toString(indent);
    }

    /**
     * Operands are bound inside create, so any later addition is reported as an internal compiler
     * error.
     */
    @Override
    public void addOperand(IICROperand operand) {
        throw new InternalCompilerException("Too many operands for SHR_inlineICR");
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
     * Dispatches to the walker's SHR-specific method, which decides whether to descend into the
     * body.
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseSHR_inlineICR(this);
    }

    public static class Generator {
        /**
         * RET = IN >>.
         * IF (N < 0) THEN
         * error(IN)
         * ENDIF
         * IF (N >= <number of bits of IN>) THEN
         * RET = 0;
         * ELSE
         * RET = IN >> N
         * ENDIF
         */
        public static SHR_inlineICR create(IcrCodeGenerationBase icrCodeGenerationBase, long line, IICROperand returnOperand, IICROperand in,
                IICROperand n) {

            // RET is the caller's returnOperand, assigned in place. No OUT temporary is declared.
            MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(line);
            memoryBarrierICR.ignoreCodeNumber(true);

            // in variable
            InternalVariableICR inInternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    in.getType(), false, ETemporaryVariablePrefix.IN);
            // IN and N are copied first, so the three branches below read the copies, not the
            // caller's operands.
            DeclareAndAssignICR inAssignInternalVar = new DeclareAndAssignICR(line, inInternalVar, in, "IN");
            memoryBarrierICR.addStatement(inAssignInternalVar);

            // n variable
            InternalVariableICR nInternalVarICR = icrCodeGenerationBase.createTemporaryVariable(
                    n.getType(), false, ETemporaryVariablePrefix.N);
            DeclareAndAssignICR nAssignInternalVar = new DeclareAndAssignICR(line, nInternalVarICR, n, "N");
            memoryBarrierICR.addStatement(nAssignInternalVar);

            // standalone error branch; its if statement is not added to the body
            ErrorSystemFunctionICR errorSystemFunctionICR = new ErrorSystemFunctionICR(line,
                    ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);
            IfBranchICR errorIfBranch = new IfBranchICR();
            errorIfBranch.addStatement(errorSystemFunctionICR);
            BinaryExpressionICR errorCondition = new BinaryExpressionICR(nAssignInternalVar.getResultOperand(),
                    new IntegerLiteralICR(nAssignInternalVar.getResultOperand().getType(),
                            BigInteger.ZERO), new LtOperatorICR());
            errorIfBranch.addOperand(errorCondition);
            errorIfBranch.setFirst(true);
            errorIfBranch.ignoreCodeNumber(true);
            new IfStatementICR(line).addBranch(errorIfBranch);

            // This if statement is the one added to the barrier. Its three branches are tested in
            // order and exactly one of them runs.
            IfStatementICR ifStatementICR = new IfStatementICR(line);
            {
                // if - branch
                IfBranchICR branch1 = new IfBranchICR();
                branch1.setFirst(true);
                branch1.ignoreCodeNumber(true);
                // A negative N, compared against a zero literal of N's type, emits the
                // shift-argument error and leaves RET unassigned.
                BinaryExpressionICR expressionICR1 = new BinaryExpressionICR(nInternalVarICR,
                        new IntegerLiteralICR(nInternalVarICR.getType(), BigInteger.ZERO), new LtOperatorICR());
                branch1.setCondition(expressionICR1);
                branch1.addStatement(new ErrorSystemFunctionICR(line, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO));
                ifStatementICR.addBranch(branch1);

                // else if - branch
                IfBranchICR branch2 = new IfBranchICR();
                branch2.ignoreCodeNumber(true);
                // The width is the type size times 8. For example, a type size of 4 gives 32, so N
                // = 32 yields RET = 0 and N = 31 falls through to the shift.
                long numOfBits = inInternalVar.getType().getTypeSize() * 8; // size of IN in bit!
                BinaryExpressionICR expressionICR2 = new BinaryExpressionICR(nInternalVarICR,
                        new IntegerLiteralICR(nInternalVarICR.getType(), BigInteger.valueOf(numOfBits)), new GeOperatorICR());
                branch2.setCondition(expressionICR2);
                branch2.addStatement(new AssignStatementICR(line, returnOperand, new IntegerLiteralICR(returnOperand.getType(), BigInteger.ZERO)));
                ifStatementICR.addBranch(branch2);

                // else
                IfBranchICR branch3 = new IfBranchICR();
                branch3.ignoreCodeNumber(true);
                BinaryExpressionICR expressionICR3 = new BinaryExpressionICR(inInternalVar, nInternalVarICR, new ShiftRightOperatorICR());
                branch3.addStatement(new AssignStatementICR(line, returnOperand, expressionICR3));
                ifStatementICR.addBranch(branch3);

            }
            // The barrier ends with this if statement; there is no BOOL masking step after it.
            memoryBarrierICR.addStatement(ifStatementICR);

            // The outer list holds only the barrier, so the body is a single barrier block.
            StatementListICR statementList = new StatementListICR();
            statementList.ignoreCodeNumber(true);
            statementList.addStatement(memoryBarrierICR);

            return new SHR_inlineICR(line, returnOperand, statementList);
        }

    }
}
