/*
 * A call element for a function block that records how many parameters the call passes and prints
 * that count with its result slot. Walkers implementing ITacBaseWalker receive it through
 * traverseCallFBTacElement.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class CallFBTacElement extends ATacElement {

    /**
     * Starts at 0 and changes only through setParameterCount; no check keeps it non-negative.
     */
    private int parameterCount = 0;
    
    /**
     * Shared constant text, so the modifiers column of toString reads [none] for every element of
     * this class.
     */
    private static final String noModifiers = "[none]";
    
    public CallFBTacElement() {

    }

    public int getParameterCount() {
        return parameterCount;
    }

    public void setParameterCount(int parameterCount) {
        this.parameterCount = parameterCount;
    }

    @Override
    public String toString() {
        return String.format("[CallFBTacElement Number of Parameters: %s Result: %s Modifiers: %s]", 
                             parameterCount, getResult().toString(), noModifiers);
    }
    
    @Override
    public void acceptWalker(ITacWalker walker) {
        if (walker instanceof ITacBaseWalker) {
            ((ITacBaseWalker)walker).traverseCallFBTacElement(this);
        }
    }
}
