/*
 * Models one branch of a case statement: the selector expressions and ranges that choose it, a
 * flag marking it as the else branch, and the statement list it runs. Expressions and ranges live
 * in lists that are either filled one by one with the add methods or swapped out whole with the
 * setters. The getters hand back those live lists. Walkers are dispatched to traverseCaseBranch
 * only when they implement IAstBaseWalker, and replaceChildNode can only swap expressions.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

import java.util.ArrayList;

/**
 * A single Case branch
 */
public class CaseBranch extends AAstNode{

    /**
     * The getter returns this list itself, so callers that change it change the branch.
     */
    private ArrayList<Expression> expressions = new ArrayList<Expression>();
    private ArrayList<Range> ranges;
    /**
     * Fixed at construction; a branch cannot later be turned into or out of the else branch.
     */
    private final boolean elseBranch;
    private StatementList statementList;

    public CaseBranch(boolean elseBranch){
        ranges = new ArrayList<Range>();
        this.elseBranch = elseBranch;
    }

    /**
     * Adds an expression to the case branch, we allow multiple expressions for branches
     */
    public void addExpression(Expression expr){
        expressions.add(expr);
    }

    /**
     * Returns the expressions of this Case branch
     */
    public ArrayList<Expression> getContainedExpressions() {
        return expressions;
    }

    /**
     * Replaces the list reference rather than copying entries; passing null makes a later
     * addExpression throw NullPointerException.
     */
    public void setContainedExpressions(ArrayList<Expression> expressions){
        this.expressions = expressions;
    }

    /**
     * Same as for expressions: the given list is stored as is, and null breaks later addRange
     * calls.
     */
    public void setContainedRanges(ArrayList<Range> arrayLis){
        ranges = arrayLis;
    }

    /**
     * Adds a range to the case branch
     */
    public void addRange(Range range){
        ranges.add(range);
    }

    /**
     * Returns the ranges of this Case branch
     */
    public ArrayList<Range> getContainedRanges() {
        return ranges;
    }

    public StatementList getStatementList() {
        return statementList;
    }

    public boolean isElseBranch(){
        return elseBranch;
    }

    public void setStatementList(StatementList statementList) {
        this.statementList = statementList;
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        // Any other walker type is silently ignored, so nothing below this node is visited for it.
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseCaseBranch(this);
        }
    }

    @Override
    public String toString() {
        String out = "[CaseBranch]\n";
        out += getClass().toString() + "\n";

        SourceLocation sloc = getLocation();
        if(sloc != null){
            out += sloc.toString();
        }else{
            out += "[No source location available]";
        }
        return out;
    }

    /**
     * Replaces a contained expression; a replacement that is not an expression is reported
     * as an internal error
     */
    @Override
    public void replaceChildNode(IAstNode p_old, IAstNode p_new) {

        // Only contained expressions are replaceable; ranges and the statement list are never
        // swapped here.
        boolean addProb = false;
        if(p_new instanceof Expression){
            // If the old node is not in the list, nothing changes and no problem is reported.
            if(expressions.contains(p_old)){
                // The new expression is appended instead of taking the old slot, so order shifts:
                // replacing a in [a, b, c] with x gives [b, c, x].
                expressions.remove(p_old);
                expressions.add((Expression)p_new);
            }
        }else{
            addProb = true;
        }

        // A non-expression replacement leaves the list untouched and only records an
        // internal-error problem on this node.
        if(addProb){
            addProblem(EProblemType.INTERNAL_ERROR, "node can not be replaced");
        }
    }
}
