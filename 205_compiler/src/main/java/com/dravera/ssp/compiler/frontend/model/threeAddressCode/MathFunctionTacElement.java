/*
 * An element for an inline math function, holding the function from InlineFuctionEnum and an
 * optional POU reference next to the inherited left operand and result. Walkers implementing
 * ITacBaseWalker receive it through traverseMathFunctionTacElement, and other walkers are ignored.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

public class MathFunctionTacElement extends ATacElement {

    /**
     * Null until setFunctionEnum runs. toString prints it through the enum's toString, unlike the
     * shift element, which prints getFunctionName.
     */
    private InlineFuctionEnum functionEnum = null;
    /**
     * Stored as given and left out of toString.
     */
    private ACommonPouReference fbReference;
    
    public InlineFuctionEnum getFunctionEnum() {
        return functionEnum;
    }

    public void setFunctionEnum(InlineFuctionEnum functionEnum) {
        this.functionEnum = functionEnum;
    }
   
    public ACommonPouReference getFbReference() {
        return fbReference;
    }
    
    public void setFbReference(ACommonPouReference fbReference) {
        this.fbReference = fbReference;
    }
    
    /**
     * Prints the full form only when the function, the left operand and the result are all
     * non-null. Otherwise it returns a fixed text that reads Conversion Command: Missing
     * parameters, for example for an element with a function set but no result yet.
     */
    @Override
    public String toString() {
        String completeString = "";
        
        if (functionEnum != null && getLeftOperand() != null && getResult() != null) {
            completeString = String.format("[MathFunctionTacElement: %s " + "Left Operand: %s Result: %s]",
                                           functionEnum.toString(), 
                                           getLeftOperand().toString(), 
                                           getResult().toString());
        } else {
            completeString = "[MathFunctionTacElement Conversion Command: Missing parameters]";
        }
        
        return completeString;
    }
 
    @Override
    public void acceptWalker(ITacWalker walker) {
        if (walker instanceof ITacBaseWalker) {
            ((ITacBaseWalker)walker).traverseMathFunctionTacElement(this);
        }
    }
}
