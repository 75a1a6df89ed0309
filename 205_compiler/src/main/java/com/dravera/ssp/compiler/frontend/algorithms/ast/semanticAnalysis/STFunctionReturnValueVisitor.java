package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;

/**
 *
 * This visitor checks whether an assignment to the return value is reached on every path through a function.
 */
public class STFunctionReturnValueVisitor extends StateControlledVisitor {
    /**
     * assignmentFound records that the return value is assigned on every path seen so far.
     * returned records that an unconditional RETURN ends the path.
     */
    boolean assignmentFound = false;
    boolean returned = false;
    //set once an exit statement has been reached
    boolean exited = false;

    @Override
    public void actOnAssignmentStatementBegin(AssignmentStatement statement) {
        if (!returned) {
            VariableReference ref = statement.getTarget();
            // Only a target resolving to a Variable of symbol class RETURN_VALUE counts. Once one
            // is found, traversal completes, since later statements cannot undo the assignment.
            if (ref.getReferencedVariable() instanceof Variable && ref.getReferencedVariable().getSymbolClass() == SymbolClassEnum.RETURN_VALUE)
                if(!exited) {
                    assignmentFound = true;
                    setVisitorState(VisitorStateEnum.COMPLETE);
                }
        }
    }

    @Override
    public void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
        if (!returned) {
            AParamVariableReference var = assignment.getTarget();
            if (var instanceof VariableReference)
                if (((VariableReference) var).getReferencedVariable().getSymbolClass() == SymbolClassEnum.RETURN_VALUE)
                    if (!exited) {
                        assignmentFound = true;
                        setVisitorState(VisitorStateEnum.COMPLETE);
                    }
        }
    }
    /**
     * Checks if all Branches of an if statement either contain a return type assignment or end in a return statement
     *
     * @param ifStatement current ifstatement
     */
    @Override
    public void actOnIfStatementBegin(IfStatement ifStatement) {
        // The branches are walked by separate visitors, so the default traversal into them is
        // turned off.
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
        // An IF statement with only one branch is not analysed at all.
        if (!returned && ifStatement.getContainedBranches().size() > 1) {
            //pretty hacky, but works. Can be done because this is no_traversal
            boolean returnValueFound = true;
            boolean allReturning = true;
            for (IfBranch branch : ifStatement.getContainedBranches()) {
                STFunctionReturnValueVisitor vis = this.createVisitor();
                // Each branch gets a fresh visitor, so flags from one branch do not leak into the
                // next.
                branch.getStatementList().acceptWalker(vis);
                boolean branchReturning = this.isBranchReturning(vis);
                if (!vis.hasAssignment() && !branchReturning)
                    returnValueFound = false;
                if (!branchReturning)
                    allReturning = false;
            }
            returned = allReturning;
            if (returnValueFound){
                assignmentFound = true;
                setVisitorState(VisitorStateEnum.COMPLETE);
            }
        }
    }

    /**
     * Stops the analysis at an exit statement
     *
     * @param exit the exit statement
     */

    @Override
    public void actOnExitStatementBegin(ExitStatement exit) {
        // After an EXIT, later return value assignments no longer count.
        exited = true;
        setVisitorState(VisitorStateEnum.COMPLETE);
    }

    /**
     * Stops the analysis at a return statement
     *
     * @param ret the return statement
     */
    @Override
    public void actOnReturnStatementBegin(ReturnStatement ret) {
        returned = true;
        setVisitorState(VisitorStateEnum.COMPLETE);
    }
    /**
     * Checks if all Branches of a case statement either contain a return type assignment or end in a return statement
     *
     * @param caseStatement current case statement
     */
    @Override
    public void actOnCaseStatementBegin(CaseStatement caseStatement) {
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
        if (!returned) {
            boolean returnValueFound = true;
            boolean allReturning = true;
            for (CaseBranch branch : caseStatement.getContainedBranches()) {
                STFunctionReturnValueVisitor vis = this.createVisitor();
                branch.getStatementList().acceptWalker(vis);
                boolean branchReturning = this.isBranchReturning(vis);
                if (!vis.hasAssignment() && !branchReturning) {
                    returnValueFound = false;
                }
                // The loop stops once neither all branches assign nor all branches end in an
                // unconditional RETURN, so the remaining branches are not checked.
                if (!branchReturning)
                    allReturning = false;
                if (!returnValueFound && !allReturning)
                    break;
            }
            returned = allReturning;
            if (returnValueFound) {
                assignmentFound = true;
                setVisitorState(VisitorStateEnum.COMPLETE);
            }
        }
    }

    /**
     * Checks if the analysis of this visitor of a statement list in a branch is irrelevant in regards to the return type, because there is an unconditional return inside
     *
     * @param vis the visitor that analysed the branch
     * @return whether another statement lists assignment of a return type is needed or not
     */

    private boolean isBranchReturning(STFunctionReturnValueVisitor vis) {
        if (vis.isAssignIrrelevant())
            return true;
        return false;
    }

    /**
     * Analyses the body of a repeat loop, because the body of repeat loops is always executed once.
     *
     * @param repeatStatement the repeat statement
     */
    @Override
    public void actOnRepeatStatementBegin(RepeatStatement repeatStatement) {
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
        if (!returned) {
            // The body of a repeat loop runs at least once, so an assignment found in it counts
            // for the enclosing path.
            STFunctionReturnValueVisitor vis = this.createVisitor();
            repeatStatement.getStatementList().acceptWalker(vis);
            returned = this.isBranchReturning(vis);
            if (vis.assignmentFound) {
                assignmentFound = true;
                setVisitorState(VisitorStateEnum.COMPLETE);
            }
        }
    }

    /**
     * Skips for loops in the function return value analysis, because for loops could be executed 0 times
     *
     * @param forStatement the for statement
     */
    @Override
    public void actOnForStatementBegin(ForStatement forStatement) {
        // No assignment inside a for loop counts, because its body may run zero times.
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Skips while loops in the function return value analysis, because while loops could be executed 0 times
     *
     * @param whileStatement the while statement
     */
    @Override
    public void actOnWhileStatementBegin(WhileStatement whileStatement) {
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Returns whether a statement list contains a return type assignment or not
     *
     * @return true if a return type assignment was found
     */
    public boolean hasAssignment() {
        return assignmentFound;
    }

    /**
     * Returns whether a statement list contains an unconditional return or not, because the rest of the statements are irrelevant in regards of the return type
     *
     * @return true if a return statement was reached
     */
    public boolean isAssignIrrelevant() {
        return returned;
    }

    private STFunctionReturnValueVisitor createVisitor() {
        // A new visitor starts with all three flags false.
        return new STFunctionReturnValueVisitor();
    }

}
