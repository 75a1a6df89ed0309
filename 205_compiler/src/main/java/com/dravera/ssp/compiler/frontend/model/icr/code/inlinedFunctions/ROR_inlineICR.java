/*
 * Builds and holds an inlined rotate-right of an integer operand as intermediate code. The
 * Generator copies the input and the count into new temporaries inside a memory barrier and emits
 * a system error call when the count is negative. It then masks the count with the input's bit
 * width minus one and assigns the OR of a right shift by the count and a left shift by the masked
 * negated count to the result. The node prints only its contained statement list, exposes it as
 * contained code and accepts no further operands.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.UnaryMinusOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class ROR_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

    /**
     * Operand receiving the rotated value; it stays null when only the code number constructor was
     * used.
     */
    private IICROperand resultOperand;

    /**
     * Statement list around the memory barrier with the full rotate sequence; toString delegates
     * to it.
     */
    private StatementListICR containedBlock;

    /**
     * Sets only the code number; result operand and contained block stay null until the
     * three-argument constructor assigns them.
     */
    public ROR_inlineICR(final long codeNumber) {
        super(codeNumber);
    }

    public ROR_inlineICR(final long codeNumber, final IICROperand resultOperand, final StatementListICR containedBlock) {
        this(codeNumber);
        this.resultOperand = resultOperand;
        this.containedBlock = containedBlock;
    }

    @Override
    public String toString(int indentDepth) {
        return this.containedBlock.toString(indentDepth);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // The Generator supplies every operand, so this method always throws.
        throw new InternalCompilerException("Too many operands for ROR_inlineICR");
    }

    @Override
    public IICROperand getResultOperand() {
        return this.resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return this.containedBlock;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseROR_inlineICR(this);
    }

    /**
     * Generator class for creating {@link ROR_inlineICR} objects.
     */
    public static class Generator {
        /**
         * Order matters here: the count is checked for a negative value before masking, because
         * masking would map, say, -2 to 30 for a 32-bit input and the error would never fire.
         * Masking then precedes both shifts so neither shift amount reaches the full width.
         */
        public static ROR_inlineICR create(final IcrCodeGenerationBase base, final long codeNumber,
                                           final IICROperand result,
                                           final IICROperand in,
                                           final IICROperand n) {
            // Every generated statement goes into this barrier, which is later wrapped in the
            // statement list used as the block.
            final MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(codeNumber);
            memoryBarrierICR.ignoreCodeNumber(true);

            /* declare in */
            final InternalVariableICR inVariable = base.createTemporaryVariable(in.getType(),
                    false,
                    ETemporaryVariablePrefix.IN);
            // The temporary copy lets in be evaluated once even though both shifts read it.
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(codeNumber, inVariable, in, "IN"));

            /* declare n */
            final InternalVariableICR nVariable = base.createTemporaryVariable(n.getType(),
                    false,
                    ETemporaryVariablePrefix.N);
            // The count copy is the variable that is later overwritten with its masked value.
            final DeclareAndAssignICR nDeclaration = new DeclareAndAssignICR(codeNumber, nVariable, n, "N");
            memoryBarrierICR.addStatement(nDeclaration);

            /* check if n < 0 */
            final ErrorSystemFunctionICR errorSystemFunction =
                    new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);

            // Tests the copied count rather than n itself, against a zero of the same type.
            final BinaryExpressionICR nLessThanZero =
                    new BinaryExpressionICR(nDeclaration.getResultOperand(),
                                            new IntegerLiteralICR(nDeclaration.getResultOperand().getType(), BigInteger.ZERO),
                                            new LtOperatorICR());

            // The single branch raises the negative-count error; there is no else branch, so
            // execution simply continues when the count is not negative.
            final IfBranchICR ifBranchICR = new IfBranchICR();
            ifBranchICR.addStatement(errorSystemFunction);
            ifBranchICR.addOperand(nLessThanZero);
            ifBranchICR.setFirst(true);
            ifBranchICR.ignoreCodeNumber(true);

            final IfStatementICR ifStatement = new IfStatementICR(codeNumber);
            ifStatement.addBranch(ifBranchICR);

            memoryBarrierICR.addStatement(ifStatement);

            /* mask n with bit size of in - 1 */
            final IntegerLiteralICR mask = new IntegerLiteralICR(nVariable.getType(), BigInteger.valueOf((inVariable.getTypeSize() * 8) - 1), 16);
            // The mask is width minus one: an 8-byte input gives 8 * 8 - 1 = 63, so a count of 70
            // becomes 70 & 63 = 6.
            final BinaryExpressionICR maskedNExpression = new BinaryExpressionICR(nVariable, mask, new BinaryAndOperatorICR());
            final AssignStatementICR maskedNAssignment = new AssignStatementICR(codeNumber, nVariable, maskedNExpression);

            // Adds a comment to the generated code stating the width and the mask value.
            memoryBarrierICR.addStatement(new CommentICR(codeNumber, String.format("type size of %s: %d bit => %s",
                                                                                   nVariable.toString(),
                                                                                   8 * inVariable.getTypeSize(),
                                                                                   mask)));
            memoryBarrierICR.addStatement(maskedNAssignment);

            /* create shifts */
            final BinaryExpressionICR rightShiftPart = new BinaryExpressionICR(inVariable, nVariable, new ShiftRightOperatorICR());
            // The left shift amount is (-n) & mask, which is width - n for counts 1 to width - 1
            // and 0 when n is 0. For a 32-bit input and n = 5: -5 & 31 = 27, so the result is (in
            // >> 5) | (in << 27); with n = 0 both shifts are by 0 and in comes back unchanged.
            final UnaryExpressionICR nInverse = new UnaryExpressionICR(nVariable, new UnaryMinusOperatorICR());
            final BinaryExpressionICR nMaskPartExpression = new BinaryExpressionICR(nInverse, mask, new BinaryAndOperatorICR());
            final BinaryExpressionICR leftShiftPart = new BinaryExpressionICR(inVariable, nMaskPartExpression, new ShiftLeftOperatorICR());

            // The right shift supplies the high part, and the left shift moves the low bits that
            // fell off back to the top.
            final BinaryExpressionICR assignedExpression = new BinaryExpressionICR(rightShiftPart, leftShiftPart, new BinaryOrOperatorICR());
            memoryBarrierICR.addStatement(new AssignStatementICR(codeNumber, result, assignedExpression));

            // Wrapping the barrier in a statement list gives the node its contained block.
            final StatementListICR statementListICR = new StatementListICR();
            statementListICR.ignoreCodeNumber(true);
            statementListICR.addStatement(memoryBarrierICR);
            return new ROR_inlineICR(codeNumber, result, statementListICR);
        }
    }
}
