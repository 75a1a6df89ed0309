/*
 * A jump element pointing at a LabelTacElement, either unconditional or made conditional by the C
 * or C, N modifier flags. An optional operand holds the jump condition. isConditional is true when
 * either flag is set, and ITacBaseWalker walkers receive the element through
 * traverseJmpTacElement.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class JmpTacElement extends ATacElement {

    private LabelTacElement destination;
    
    private boolean modC = false;
    private boolean modCN = false;
    
    /**
     * Null until set, and neither isConditional nor toString reads it, so the two flags alone
     * decide whether the jump counts as conditional.
     */
    private TacOperand jumpCondition = null;
    
    /**
     * Display text only, and each flag setter overwrites it whatever its argument. It reflects
     * which setter ran last, not the flag values: setModC(false) still shows [C] while
     * isConditional stays false.
     */
    private String modifiers = "[none]";
    
    public JmpTacElement() {
        this.destination = null;
    }

    public LabelTacElement getDestination() {
        return destination;
    }

    public void setDestination(LabelTacElement destination) {
        this.destination = destination;
    }

    @Override
    public String toString() {
        // The destination is dereferenced, so it must be set before printing.
        return String.format("[JmpTacElement Destination: %s Modifiers: %s]", 
                             destination.toString(), 
                             modifiers);
    }
    
    public boolean isModC() {
        return modC;
    }

    public void setModC(boolean modC) {
        this.modifiers = "[C]";
        this.modC = modC;
    }

    public boolean isModCN() {
        return modCN;
    }

    public void setModCN(boolean modCN) {
        this.modifiers = "[C, N]";
        this.modCN = modCN;
    }
    
    /**
     * Example: after setModC(true) and then setModCN(false), this returns true, while toString
     * shows [C, N] because setModCN ran last.
     */
    public boolean isConditional() {
        return (modC || modCN);
    }
    
    public void setJumpCondition(TacOperand jumpCondition) {
        this.jumpCondition = jumpCondition;
    }
    
    public TacOperand getJumpCondition() {
        return this.jumpCondition;
    }
    
    @Override
    public void acceptWalker(ITacWalker walker) {
        if (walker instanceof ITacBaseWalker) {
            ((ITacBaseWalker)walker).traverseJmpTacElement(this);
        }
    }
}
