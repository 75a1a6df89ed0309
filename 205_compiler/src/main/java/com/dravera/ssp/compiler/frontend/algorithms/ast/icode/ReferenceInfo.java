/*
 * Mutable holder describing where a referenced variable lives: its idt and ido names, a memory
 * location category, whether it is on the stack or the heap, and whether it lies in a different
 * pou scope.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.constants.EMemoryLocation;

class ReferenceInfo extends Info {

    private String idt;
    private String ido;
    private boolean differentPouScope;
    private MemoryLocationEnum memoryLocation;
    private EMemoryLocation stackOrHeap;

    /**
     * The defaults assume heap storage and the same pou scope; idt, ido and memoryLocation stay
     * null until their setters are called.
     */
    public ReferenceInfo() {

        stackOrHeap = EMemoryLocation.HEAP;
        differentPouScope = false;
    }

    public String getIdo() {

        return ido;
    }

    public void setIdo(String ido) {

        this.ido = ido;
    }

    public String getIdt() {

        return idt;
    }

    public void setIdt(String idt) {

        this.idt = idt;
    }

    public boolean hasDifferentPouScope() {

        return differentPouScope;
    }

    public void setDifferentPouScope(boolean differentPouScope) {

        this.differentPouScope = differentPouScope;
    }

    public MemoryLocationEnum getMemoryLocation() {

        return memoryLocation;
    }

    public EMemoryLocation getStackOrHeap() {

        return stackOrHeap;
    }

    public void setStackOrHeap(final EMemoryLocation stackOrHeap) {

        this.stackOrHeap = stackOrHeap;
    }

    public void setMemoryLocation(MemoryLocationEnum memoryLocation) {

        this.memoryLocation = memoryLocation;
    }
}
