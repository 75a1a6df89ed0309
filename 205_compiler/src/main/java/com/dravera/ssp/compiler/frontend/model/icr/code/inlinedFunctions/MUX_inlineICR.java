package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BreakICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SwitchStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;
import java.util.HashMap;

/**
 * Inlined MUX whose code is a prebuilt statement list. The constructor is private, so instances
 * come only from Generator.create.
 */
public class MUX_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    private IICROperand resultOperand;

    private StatementListICR containedBlock;

    private MUX_inlineICR(final long codeNumber, final IICROperand resultOperand, final StatementListICR containedBlock) {
        super(codeNumber);
        this.resultOperand = resultOperand;
        this.containedBlock = containedBlock;
    }

    @Override
    public String toString(final int indentDepth) {
        // Prints the contained block, so the output is the generated comment, range check,
        // declaration and switch.
        return this.containedBlock.toString(indentDepth);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // The operands are fixed when the object is created, so any added operand is an internal
        // error.
        throw new InternalCompilerException("Too many operands for MUX");
    }

    @Override
    public IICROperand getResultOperand() {
        return this.resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return containedBlock;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseMUX_inlineICR(this);
    }

    /**
     * Generator class for creating {@link MUX_inlineICR} objects.
     */
    public static class Generator {
        /**
         * Creates a {@link MUX_inlineICR} that checks the range of <code>selector</code> and then
         * executes a switch statement consisting of {@link SwitchCaseICR}'s, with each case assigning
         * its value from <code>valuesByCase</code> to the result operand <code>result</code>.
         *
         * It contains following statements:
         * <ul>
         *      <li>{@link CommentICR},</li>
         *      <li>{@link IfStatementICR} raising an error if the selector is out of range,</li>
         *      <li>{@link DeclareICR} for <code>result</code>,</li>
         *      <li>{@link SwitchStatementICR},</li>
         *      <li>{@link SwitchCaseICR},</li>
         *      <li>{@link AssignStatementICR},</li>
         *      <li>{@link BreakICR}.</li>
         * </ul>
         *
         * @param codeNumber code number of the created statements
         * @param result resulting operand
         * @param selector operand for selecting which value should be taken as the result
         * @param valuesByCase the map with values to cases
         * @param upperBound the highest allowed value of <code>selector</code>
         * @return the created mux code
         */
        public static MUX_inlineICR create(final long codeNumber,
                                           final IICROperand result,
                                           final IICROperand selector,
                                           final HashMap<Long, IICROperand> valuesByCase,
                                           final long upperBound) {
            final StatementListICR statementList = new StatementListICR();
            statementList.ignoreCodeNumber(true);

            statementList.addStatement(new CommentICR(codeNumber, "MUX:"));

            /* create if statement for error in case of MUX range k exceeded */

            final IfBranchICR branch = new IfBranchICR();
            // The if has only this branch, so an in-range selector skips straight to the
            // declaration.
            branch.setFirst(true);
            branch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.MUX_ARGUMENT_K_OUT_OF_RANGE));
            branch.getStatementList().ignoreCodeNumber(true);

            // create below-range part of range condition
            final BinaryExpressionICR belowLowerBound = new BinaryExpressionICR(selector, new IntegerLiteralICR(selector.getType(), BigInteger.ZERO), new LtOperatorICR());

            // create above-range part of range condition
            final BinaryExpressionICR aboveUpperBound = new BinaryExpressionICR(selector, new IntegerLiteralICR(selector.getType(), BigInteger.valueOf(upperBound)), new GtOperatorICR());

            // create complete range check
            final BinaryExpressionICR rangeCheckExpression = new BinaryExpressionICR(belowLowerBound, aboveUpperBound, new LogicalOrOperatorICR());

            // The condition is selector < 0 || selector > upperBound. With upperBound 3, only 0..3
            // pass without raising MUX_ARGUMENT_K_OUT_OF_RANGE.
            branch.addOperand(rangeCheckExpression);

            final IfStatementICR ifStatement = new IfStatementICR(codeNumber);
            ifStatement.addBranch(branch);
            statementList.addStatement(ifStatement);

            /* declare result */

            statementList.addStatement(new DeclareICR(codeNumber, result));

            /* create switch statement */

            final SwitchStatementICR switchStatementICR = new SwitchStatementICR(codeNumber);
            switchStatementICR.addOperand(selector);
            statementList.addStatement(switchStatementICR);

            // add every branch to the switchSatement
            for (long currentCase : valuesByCase.keySet()) {
                final IICROperand currentValue = valuesByCase.get(currentCase);
                final SwitchCaseICR currentSwitchCaseICR = new SwitchCaseICR();
                // A key outside 0..upperBound still becomes a case, but the range check above
                // keeps it from being reached.
                currentSwitchCaseICR.setCondition(currentCase);
                currentSwitchCaseICR.addStatement(new AssignStatementICR(codeNumber, result, currentValue));
                currentSwitchCaseICR.addStatement(new BreakICR(codeNumber));
                currentSwitchCaseICR.getStatementList().ignoreCodeNumber(true);

                switchStatementICR.addSwitchCase(currentSwitchCaseICR);
            }

            return new MUX_inlineICR(codeNumber, result, statementList);
        }
    }
}
