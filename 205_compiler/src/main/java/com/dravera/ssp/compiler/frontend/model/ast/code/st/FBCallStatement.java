/*
 * Represents a call of a function block: a reference to the block being called plus the parameter
 * assignments in the order they were added. The reference is null until setFBReference is called.
 * Walkers implementing IAstBaseWalker go to traverseFBCallStatement, and toString prints the tag,
 * class and location or a placeholder.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;

import java.util.Vector;

/**
 * Function block clal statemtn
 */
public class FBCallStatement extends ABaseStatement{

    /**
     * Final reference, but the getter returns this same Vector, so callers can add or remove
     * assignments directly.
     */
    private final Vector<ParameterAssignment> parameterAssignments = new Vector<ParameterAssignment>();
    private PouReference fbReference;

    public FBCallStatement(){
        super();
    }

    public void addParameter(ParameterAssignment param){
        parameterAssignments.add(param);
    }

    public Vector<ParameterAssignment> getParameterAssignments() {
        return parameterAssignments;
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        // Walkers of any other type are ignored.
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseFBCallStatement(this);
        }
    }

    public PouReference getFBReference() {
        return fbReference;
    }

    public void setFBReference(PouReference fbReference) {
        this.fbReference = fbReference;
    }

    @Override
    public String toString() {
        String out = "[FBCallStatement]\n";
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
