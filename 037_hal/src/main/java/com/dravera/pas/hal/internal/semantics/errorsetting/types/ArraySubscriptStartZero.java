/*
 * Flags every array specification outside code sections whose subrange lower bounds are not zero.
 * Each subrange's lower bound is evaluated as a literal number. Any literal other than zero puts
 * an error on that bound, so ARRAY[1..10] is flagged and ARRAY[0..9] is not.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.math.BigInteger;

public class ArraySubscriptStartZero extends ErrorSetter{
	
	public ArraySubscriptStartZero(AstController aCtrler) {
		super(aCtrler);
	}

	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		super.caseAArraySpecInit(node);
		
		// One getter is reused for all subranges of this specification. It is reset before each
		// bound so a value read from the previous subrange cannot carry over.
		LiteralValueGetter out = new LiteralValueGetter();
		
		for(PSubrange subr : node.getSpecification().getSubranges()){
			out.reset();
			subr.getLowerBound().apply(out);
			
			// When the lower bound yields no literal numeric value, no error is raised. Such a
			// bound is skipped rather than treated as non-zero.
			if(out.getLiteralNumericValue() != null){
				if(out.getLiteralNumericValue().compareTo(new BigInteger("0")) != 0){
					//the lower bound is not zero, this is wrong and needs to be noted
					createError(subr.getLowerBound());
				}
			}
		}
	}
	
	/**
	 * The error is attached to the lower-bound node and spans that node's own text.
	 */
	private void createError(TextNode anker) {
		TextPosition tp = Utilities.createTextPositionFromNode(anker);
		anker.addError(new TextError(ErrorCodes.TYPE_AND_VAR_ARRAY_START_ZERO_1A, tp));	
	}
	/*Things we are not considering*/
	
	@Override
	public void caseACodeSection(ACodeSection node) {
		//ignore stuff within code
	}

	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
		//completely ignore code we cannot even recognise
	}
}
