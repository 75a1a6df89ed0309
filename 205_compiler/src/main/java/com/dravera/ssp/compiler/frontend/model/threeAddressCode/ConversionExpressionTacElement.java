/*
 * A type-conversion element holding the conversion command and an optional POU reference, next to
 * the inherited left operand and result. Walkers implementing ITacBaseWalker receive it through
 * traverseConversionExpressionTacElement.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

public class ConversionExpressionTacElement extends ATacElement {

    /**
     * Null until setConversionCommand runs.
     */
    private TypeConvertEnum conversionCommand = null;
    /**
     * Stored as given without checks, and toString leaves it out.
     */
    private ACommonPouReference fbReference;

    public TypeConvertEnum getConversionCommand() {
        return conversionCommand;
    }
    
    public ACommonPouReference getFbReference() {
        return fbReference;
    }
    
    public void setFbReference(ACommonPouReference fbReference) {
        this.fbReference = fbReference;
    }
    
    public void setConversionCommand(TypeConvertEnum conversionCommand) {
        this.conversionCommand = conversionCommand;
    }
    
	/**
	 * Prints the full form only when the command, the left operand and the result are all
	 * non-null. If any one is missing, for example a command with no result yet, it returns the
	 * fixed Missing parameters text. So a partly built element can always be printed.
	 */
	@Override
	public String toString() {
		String completeString = "";
		
		if (conversionCommand != null && getLeftOperand() != null && getResult() != null) {
		    completeString = String.format("[ConversionExpressionTacElement Conversion Command: %s "
					+ "Left Operand: %s Result: %s]",
					conversionCommand.toString(), getLeftOperand().toString(), getResult().toString());
		} else {
		    completeString = "[ConversionExpressionTacElement Conversion Command: Missing parameters]";
		}
		
		return completeString;
	}

	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseConversionExpressionTacElement(this);
		}
	}
}
