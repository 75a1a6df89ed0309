/*
 * Reports TYPE_UNSUPPORTED_MULTI_DIM_LOCATED on array variables that both have a location prefix
 * and are declared with more than one subrange. The subranges are collected by running an
 * ArraySpecInitVisitor over the variable's anonymous array specification. The check does not run
 * in step 1, and code sections, type definitions and unrecognised elements are skipped by empty
 * overrides.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class UnsupportedLocatedMultiDimArray extends ErrorSetter {

	public UnsupportedLocatedMultiDimArray(AstController astCtrler) {
        super(astCtrler);
    }

	/*
	 * the check is skipped at step1
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		if (!Activator.isStep1()) {
			doCheck(node);
		}
	}
	
	private void doCheck(final AArrayVariable varNode) {
		// A variable without an anonymous type or without an array specification inside it is
		// passed over.
		if (varNode.getAnonType() != null && varNode.getAnonType().getArraySpecInit() != null ) {
			// A fresh visitor per variable keeps the subranges of different declarations apart.
			ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astCtrler);
			varNode.getAnonType().getArraySpecInit().apply(arraySpecInitVisitor);
			// Two subranges together with a location prefix raise the error; a single subrange, or
			// no prefix, does not.
			if (arraySpecInitVisitor.getSubRanges().size() > 1 
					&& varNode.getLocationPrefix() != null) {
				setUnsupportedLocatedMultiDim(varNode, arraySpecInitVisitor.getArrayType().getTypeName());				
			}
		}
	}

	private void setUnsupportedLocatedMultiDim(final TextNode varNode, final String typeName) {		
		TextPosition pos = Utilities.createTextPositionFromNode(varNode); 		
    	varNode.addError(new TextError(ErrorCodes.TYPE_UNSUPPORTED_MULTI_DIM_LOCATED, pos));
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
	}
	
	@Override
    public void caseATypesElem(ATypesElem node) {		
    }
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {		
    }
}
