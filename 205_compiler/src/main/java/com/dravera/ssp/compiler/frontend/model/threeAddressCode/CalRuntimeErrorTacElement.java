/*
 * Carries one system error code from ESystemErrorCodeList on top of the inherited operand slots.
 * acceptWalker sends it to traverseCalRuntimeErrorTacElement when the walker is an ITacBaseWalker.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class CalRuntimeErrorTacElement extends ATacElement {

    /**
     * Null until setErrorCode runs, because the no-argument constructor leaves it unset.
     */
    private ESystemErrorCodeList errorCode;
    
    public CalRuntimeErrorTacElement() {

    }
    
    public ESystemErrorCodeList getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ESystemErrorCodeList errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Prints only the error code, so it works with no operands or result set and shows null if no
     * code was given.
     */
    @Override
    public String toString() {
        return String.format("[CallRuntimeErrorTac Errorcode %s]", errorCode);
    }
    
    @Override
    public void acceptWalker(ITacWalker walker) {
        if (walker instanceof ITacBaseWalker) {
            ((ITacBaseWalker)walker).traverseCalRuntimeErrorTacElement(this);
        }
    }
}
