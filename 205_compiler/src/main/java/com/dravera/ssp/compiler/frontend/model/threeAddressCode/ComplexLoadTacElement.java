/*
 * A load element for complex types whose printed form shows only the left operand. ITacBaseWalker
 * walkers get it through traverseComplexLoadTacElement, and other walkers are ignored.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class ComplexLoadTacElement extends ATacElement {

    /**
     * Only the left operand is read, so the result and the right operand may be unset when
     * printing.
     */
    @Override
    public String toString() {
        return String.format("[ComplexLoadTacElement: Left Operand: %s]",
                getLeftOperand().toString());
    }
    
    @Override
    public void acceptWalker(ITacWalker walker) {
        if (walker instanceof ITacBaseWalker) {
            ((ITacBaseWalker)walker).traverseComplexLoadTacElement(this);
        }
    }  
}
