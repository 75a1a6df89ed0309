package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;

/***
 * 
 * Utility visitor to determine if there is any Variable Reference expression or Function Expression/MOD or Div operator  in the right side expression that is on the same AST branch as the 
 * Array variable reference we are currently looking at.
 * 
 *
 */
class ExpressionsPreprocessorVisitor$IsOnSameBranchVisitor extends DepthFirstAdapter {

    
    private boolean branchFound = false;
    private PExpression targetExpression;
    final ExpressionsPreprocessorVisitor visitor;

    public ExpressionsPreprocessorVisitor$IsOnSameBranchVisitor(ExpressionsPreprocessorVisitor visitor, PExpression startExpression) {
        super();
        this.visitor = visitor;
        this.targetExpression = startExpression;
    }

    /**
     * Match is by equals against the start expression. A match sets the flag and _stopVisiting.
     */
    private void markIfTarget(PExpression expression){
        if(expression.equals(this.targetExpression)){
            this.branchFound = true;
            _stopVisiting = true;
        }
    }
    
    /**
     * super runs first, so a target inside the arguments is marked before the function node
     * itself. Only function, DIV, MOD and variable expressions are compared. A target of any other
     * kind is never found.
     */
    public void caseAFunctionExpression(AFunctionExpression node) {
        super.caseAFunctionExpression(node);
        markIfTarget(node);
    }

    public void caseADivExpression(ADivExpression node) {
        super.caseADivExpression(node);
        markIfTarget(node);
    }
    
    public void caseAModExpression(AModExpression node) {
        super.caseAModExpression(node);
        markIfTarget(node);
    }
    
    public void caseAVariableExpression(AVariableExpression node) {
        super.caseAVariableExpression(node);
        markIfTarget(node);
    }
    
    /**
     * False until a match. The flag is never cleared, so a reused instance keeps reporting true.
     */
    public boolean isOnSameBranch(){
        return this.branchFound;
    }
}
