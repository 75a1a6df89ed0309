/*
 * An initialization element whose only printed field is its result. acceptWalker dispatches to
 * traverseInitializePouTac for ITacBaseWalker walkers and does nothing for any other walker.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class InitializePouTac extends ATacElement {

    /**
     * The result is dereferenced, so it must be set before printing.
     */
    @Override
    public String toString() {
        return String.format("[InitializePouTac Result: %s]", getResult().toString());
    }
    
    @Override
    public void acceptWalker(ITacWalker walker) {
        if (walker instanceof ITacBaseWalker) {
            ((ITacBaseWalker)walker).traverseInitializePouTac(this);
        }
    }
}
