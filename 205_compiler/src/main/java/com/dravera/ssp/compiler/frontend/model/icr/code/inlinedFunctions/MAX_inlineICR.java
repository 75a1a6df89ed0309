/*
 * Builds the intermediate code for the maximum of one or more operands by pairwise comparison.
 * Generator.create starts the result at the first operand and, for each further operand, adds a
 * branch that replaces the result when it is smaller than that operand. The node stores the
 * finished list with the result operand and exposes both to printers and walkers; operands cannot
 * be added afterwards.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;

/**
 * Implements the MAX() function based on binary comparisons.
 */
public class MAX_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    private IICROperand resultOperand;
    private StatementListICR statementList;

    public MAX_inlineICR(long p_lineNumber, IICROperand resultOperand, StatementListICR statementList) {
        super(p_lineNumber);
        this.resultOperand = resultOperand;
        this.statementList = statementList;
    }

    @Override
    public String toString(int p_indentLevel) {
        return statementList.toString(p_indentLevel);
    }

    @Override
    public void addOperand(IICROperand p_icrOperand) {
        throw new InternalCompilerException("Too many operands for MAX_inlineICR");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker p_walkerInterface) {
        p_walkerInterface.traverseMAX_inlineICR(this);
    }

    @Override
    public IICRNode getContainedCode() {
        return statementList;
    }

    /**
     * Creates an instance of the MAX_inlineICR class.
     */
    public static class Generator {

        /**
         * Creates an instance by the defined resultOperand and the operands.
         *
         * @param p_lineSourceFile the source file line number associated with this ICR operation
         * @param resultOperand    the operand where the MAX result has to be stored
         * @param operands         the operands where the MAX has to be build from
         * @return a new instance
         */
        public static MAX_inlineICR create(long p_lineSourceFile, IICROperand resultOperand, ArrayList<IICROperand> operands) {
            // Code numbers are suppressed for the list, and a comment marks where the expansion
            // starts.
            StatementListICR statementList = new StatementListICR();
            statementList.ignoreCodeNumber(true);
            CommentICR comment = new CommentICR(p_lineSourceFile, "Inline function: MAX");
            statementList.addStatement(comment);

            // The result is declared with the first operand, so the list must not be empty:
            // ArrayList.get(0) throws IndexOutOfBoundsException otherwise. A single operand yields
            // just this copy.
            DeclareAndAssignICR init = new DeclareAndAssignICR(p_lineSourceFile, resultOperand, operands.get(0));
            statementList.addStatement(init);

            if (operands.size() > 1) {

                // One operator instance is shared by all comparisons in the loop.
                LtOperatorICR ltOperator = new LtOperatorICR();
                IfStatementICR ifStatement = new IfStatementICR(p_lineSourceFile);

                for (int i = 1; i < operands.size(); i++) {
                    IICROperand currentOperand = operands.get(i);

                    // Each branch is marked first, so none is an ELSE of the one before and every
                    // comparison is made against the running maximum. For operands 3, 7, 5: result
                    // = 3, 3 < 7 sets 7, 7 < 5 leaves 7.
                    IfBranchICR ifBranchICR = new IfBranchICR();
                    ifBranchICR.setFirst(true);
                    ifBranchICR.ignoreCodeNumber(true);

                    ifStatement.addBranch(ifBranchICR);

                    // Strict less-than, so an operand equal to the current maximum leaves the
                    // result unchanged; each operand is read both here and in the assignment.
                    ifBranchICR.setCondition(new BinaryExpressionICR(resultOperand, currentOperand, ltOperator));
                    ifBranchICR.addStatement(new AssignStatementICR(p_lineSourceFile, resultOperand, currentOperand));
                }

                statementList.addStatement(ifStatement);
            }
            return new MAX_inlineICR(p_lineSourceFile, resultOperand, statementList);
        }
    }
}
