/*
 * Models a FOR loop as a control variable, three expressions (init, final and loop) and the body
 * inherited from AIterationStatement. All four parts start as null and are filled by setters.
 * replaceChildNode lets tree rewrites swap the three expressions by identity, and walkers
 * implementing IAstBaseWalker are dispatched to traverseForStatement.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * FOR statement
 */
public class ForStatement extends AIterationStatement{

    /**
     * Each of these stays null until its setter runs, so consumers must cope with an absent part.
     */
    private Expression initExpr = null;
    private Expression loopExpr = null;
    private Expression finalExpr = null;
    private VariableReference controlVariable = null;

    public ForStatement(){
        super();
        initialize();
    }

    /**
     * Empty; both constructors call it, so setup added here runs for either path.
     */
    private void initialize(){

    }

    /**
     * The superclass constructor still runs implicitly before coordinates are taken from the start
     * and end tokens.
     */
    public ForStatement(CToken start, CToken end){
        setTextCoordinates(start, end);
        initialize();
    }

    public void setControlVariable(VariableReference variableReference){
        this.controlVariable = variableReference;
    }

    public VariableReference getControlVariable(){
        return controlVariable;
    }

    public Expression getInitExpr() {
        return initExpr;
    }

    public Expression getLoopExpr() {
        return loopExpr;
    }

    public void setInitExpr(Expression initExpr) {
        this.initExpr = initExpr;
    }

    public void setLoopExpr(Expression loopExpr) {
        this.loopExpr = loopExpr;
    }

    public void setFinalExpr(Expression finalExpr) {
        this.finalExpr = finalExpr;
    }

    public Expression getFinalExpr() {
        return finalExpr;
    }

    @Override
    public void replaceChildNode(IAstNode p_old, IAstNode p_new) {

        // Checks use reference identity in the order final, init, loop. If one node object sits in
        // two slots, only the first match is replaced.
        if(p_old == finalExpr){
            finalExpr = (Expression)p_new;
        }else if(p_old == initExpr){
            initExpr = (Expression)p_new;
        }else if(p_old == loopExpr){
            // An unmatched old node is ignored silently. The cast throws ClassCastException when
            // the new node is not an Expression, and the control variable and body are never
            // replaced here.
            loopExpr = (Expression)p_new;
        }
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseForStatement(this);
        }
    }

    @Override
    public String toString() {
        String out = "[ForStatement]\n";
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
