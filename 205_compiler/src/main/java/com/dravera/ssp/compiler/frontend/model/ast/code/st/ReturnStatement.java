/*
 * Represents a return statement with no operands, optionally placed at a source token. Walkers
 * implementing IAstBaseWalker are sent to traverseReturnStatement; others are ignored.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents a return statement
 */
public class ReturnStatement extends ABaseStatement{

    public ReturnStatement(){

    }

    /**
     * Uses only the start token for coordinates; the no-argument constructor leaves the location
     * null, so toString prints the placeholder.
     */
    public ReturnStatement(CToken p_start){
        setTextCoordinates(p_start);
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseReturnStatement(this);
        }
    }

    @Override
    public String toString() {
        String out = "[ReturnStatement]\n";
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
