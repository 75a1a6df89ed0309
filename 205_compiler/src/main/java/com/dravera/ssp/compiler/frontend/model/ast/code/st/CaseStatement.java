/*
 * Represents a case statement as a selector condition plus its branches, kept in the order they
 * were added. The branch list is handed out live, and the condition stays null until setCondition
 * is called. Walkers reach traverseCaseStatement only if they implement IAstBaseWalker, and
 * toString prints the node tag, its class and its source location or a placeholder.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

import java.util.LinkedList;
import java.util.List;

/**
 * Case statement which contains a number of case branches
 */
public class CaseStatement extends AConditionalStatement{

    /**
     * Final only pins the list object; its contents can still change through getContainedBranches.
     */
    private final LinkedList<CaseBranch> branches = new LinkedList<CaseBranch>();

    private Expression condition;

    /**
     * Adds a case branch to the case statement
     */
    public void addBranch(CaseBranch branch) {
        branches.add(branch);
    }

    /**
     * Returns the cases branchs of this CaseStatement
     */
    public List<CaseBranch> getContainedBranches() {
        return branches;
    }

    public Expression getCondition() {
        return condition;
    }

    public void setCondition(Expression condExpr) {
        this.condition = condExpr;
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        // Other walker types are ignored without error.
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseCaseStatement(this);
        }
    }

    @Override
    public String toString() {
        String out = "[CaseStatement]\n";
        out += getClass().toString() + "\n";

        SourceLocation sloc = getLocation();
        if(sloc != null){
            out += sloc.toString();
        }else{
            out += "[No source location available]";
        }
        return out;
    }
}
