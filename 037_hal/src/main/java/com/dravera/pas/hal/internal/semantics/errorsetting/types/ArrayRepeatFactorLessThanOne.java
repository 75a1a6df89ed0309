/*
 * Checks array initialiser lists outside code sections and flags every element whose repeat
 * factor, read as an integer, is below one. Each value with a repeat prefix is parsed after its
 * underscores are dropped. A value below one gets an error, while text that does not parse as an
 * int is logged and left without an error.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;


public class ArrayRepeatFactorLessThanOne extends ErrorSetter{

	private static final String UNDERSCORE = "_";
	private static final String EMPTY = "";
	
	public ArrayRepeatFactorLessThanOne(AstController aCtrler) {
		super(aCtrler);
	}

	@Override
	public void caseAArrayInitElem(AArrayInitElem node) {
		super.caseAArrayInitElem(node);
		
		for(PArrayInitElemValue eim : node.getArrayInitElemValue()){
			if(eim.getRepeat() != null){
				try{
					// Underscores are digit separators, so "1_000" parses as 1000; a factor of "0"
					// gives 0 < 1 and is flagged. A factor too large for an int throws and ends in
					// the catch below.
					if(Integer.parseInt(eim.getRepeat().getText().replaceAll(UNDERSCORE, EMPTY)) < 1){
						createError(eim, eim.getRepeat());
					}
				}catch(NumberFormatException e){
					ExceptionLogger.logException(e);
				}
			}
		}
	}
	
	/**
	 * The error is stored on the whole element value, but its position covers only the
	 * repeat-factor token, so only that number is marked.
	 */
	private void createError(TextNode anker, TTkInteger int1) {
		TextPosition tp = Utilities.createTextPositionFromNode(int1);
		
		anker.addError(new TextError(ErrorCodes.TYPE_AND_VAR_ARRAY_REPEAT_LT_ONE, tp));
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
