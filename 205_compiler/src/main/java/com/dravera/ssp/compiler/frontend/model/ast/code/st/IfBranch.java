/*
 * Holds one branch of an IF statement: the expression that guards it and the statement list it
 * runs. Both parts are null until their setters are called. Walkers implementing IAstBaseWalker go
 * to traverseIfBranch, and toString prints the tag, class and location or a placeholder.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

/**
 * A single If branch
 */
public class IfBranch extends AAstNode{

    private Expression expression;
    private StatementList statementList;

    public Expression getExpression() {
        return expression;
    }

    public StatementList getStatementList() {
        return statementList;
    }

    public void setExpression(Expression expression) {
        this.expression = expression;
    }

    public void setStatementList(StatementList statementList) {
        this.statementList = statementList;
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        // Walkers of other types are ignored, so this branch's children are not visited for them.
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseIfBranch(this);
        }
    }

    @Override
    public String toString() {
        String out = "[IfBranch]\n";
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
