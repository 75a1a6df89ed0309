/*
 * Element for truncating its left operand into its result. toString prints both, so both must be
 * set before printing. Walkers implementing ITacBaseWalker are dispatched to
 * traverseTruncTacElement, and other walkers skip it.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class TruncTacElement extends ATacElement {

    @Override
    public void acceptWalker(ITacWalker tacWalker) {
        if (tacWalker instanceof ITacBaseWalker)
        {
            ((ITacBaseWalker)tacWalker).traverseTruncTacElement(this);
        }
    }

    @Override
    public String toString() {
        String stringRep = "";

        stringRep = String.format(
                "[TruncTacElement: Left Operand: %s Result: %s]",
                getLeftOperand().toString(), getResult().toString());
        return stringRep;
    }
}
