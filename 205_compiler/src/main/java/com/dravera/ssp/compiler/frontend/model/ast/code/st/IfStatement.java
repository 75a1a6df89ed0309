/*
 * Groups the branches of one IF statement in the order they were added, so consumers read them
 * first to last. The branch list is returned live. Walkers implementing IAstBaseWalker are
 * dispatched to traverseIfStatement, and toString prints the tag, class and location or a
 * placeholder.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.LinkedList;
import java.util.List;

/**
 * Statement which can contain multiple if branches
 */
public class IfStatement extends AConditionalStatement{

    /**
     * Final only fixes the list object; addBranch appends at the end and callers may change it
     * through the getter.
     */
    private final LinkedList<IfBranch> branches = new LinkedList<IfBranch>();

    /**
     * Adds a new IF branch the this IF statement
     */
    public void addBranch(IfBranch ifElem){
        branches.add(ifElem);
    }

    /**
     * Returns the IF branches of this IfStatement
     */
    public List<IfBranch> getContainedBranches(){
        return branches;
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseIfStatement(this);
        }
    }

    @Override
    public String toString() {
        String out = "[IfStatement]\n";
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
