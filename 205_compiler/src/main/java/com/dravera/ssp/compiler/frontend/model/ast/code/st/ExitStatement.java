/*
 * Represents an exit statement with no operands, optionally placed at a source token. Walkers
 * implementing IAstBaseWalker are sent to traverseExitStatement; others are ignored.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class ExitStatement extends ABaseStatement{

    public ExitStatement(){

    }

    /**
     * Takes its source coordinates from the start token; the no-argument constructor leaves the
     * location unset, so toString then prints the placeholder.
     */
    public ExitStatement(CToken p_start){
        setTextCoordinates(p_start);
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseExitStatement(this);
        }
    }

    @Override
    public String toString() {
        String out = "[ExitStatement]\n";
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
