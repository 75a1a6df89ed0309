/*
 * Models a statement that carries no content; it only takes part in walker dispatch and debug
 * printing. Since the constructor records no coordinates, its location comes only from whatever
 * the code building it sets.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Empty ABaseStatement
 */
public class EmptyStatement extends ABaseStatement{

    public EmptyStatement(){

    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseEmptyStatement(this);
        }
    }

    @Override
    public String toString() {
        String out = "[EmptyStatement]\n";
        out += getClass().toString() + "\n";

        // Null when no coordinates were ever recorded, which gives the placeholder text instead.
        SourceLocation sloc = getLocation();
        if(sloc != null){
            out += sloc.toString();
        }else{
            out += "[No source location available]";
        }
        return out;
    }

}
