/*
 * Models a REPEAT loop as a condition expression plus the body inherited from AIterationStatement.
 * The condition is null until setCondition is called. The token constructor records source
 * coordinates, while the no-argument one leaves them unset. Walkers implementing IAstBaseWalker go
 * to traverseRepeatStatement.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * REPEAT statement
 */
public class RepeatStatement extends AIterationStatement{

    private Expression condition;

    public RepeatStatement(){
        super();
    }

    public RepeatStatement(CToken start, CToken end){
        setTextCoordinates(start, end);
    }

    public Expression getCondition() {
        return condition;
    }

    public void setCondition(Expression condition) {
        this.condition = condition;
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        // Other walker types are ignored without error.
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseRepeatStatement(this);
        }
    }

    @Override
    public String toString() {
        String out = "[RepeatStatement]\n";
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
