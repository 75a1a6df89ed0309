/*
 * Element that stores a complex address into a temporary, and its result operand is that
 * temporary. Walkers implementing ITacBaseWalker are sent to
 * traverseStoreComplexAddressToTempTacElement; other walkers skip it.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

/**
 * Zwischencode Element, das eine komplexe Adresse in einer temporären Variable ablegt.
 */

public class StoreComplexAddressToTempTacElement extends ATacElement{

	@Override
	public String toString() {
        // Only the result is printed, and it must be non-null because toString is called on it.
        return String.format("[StoreComplexAddressToAccuTacElement: Result: %s]",
                getResult().toString());
	}

	@Override
	public void acceptWalker(ITacWalker tacWalker) {
		if (tacWalker instanceof ITacBaseWalker)
			((ITacBaseWalker)tacWalker).traverseStoreComplexAddressToTempTacElement(this);
	}
}
