package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;

import java.util.ArrayList;

/**
 * This class validates, that a POU has always the same prefix and suffix. E.g. this function has a mismatch between prefix and suffix
 * 		FUNCTION Fct : BOOL
 * 		END_FUNCTION_BLOCK
 * 
 * An error will be set in the visitor for each suffix, that differs from the prefix. This visitor is part of a checker from @see {@link AstController}. 
 */
public class POUStartEndMismatch extends ErrorSetter {

	/**
	 * Kind of POU being walked, or null outside any POU. It is set before visiting the children so
	 * the end node can see it, and reset afterwards so an end keyword outside a POU is not
	 * checked.
	 */
	private CompositeTypeConstants _pouType = null;
	
	/**
	 * Creates a new POUStartEndMismatch object. <br>
	 * @param astCtrler the AST controller 
	 */
	public POUStartEndMismatch(AstController astCtrler) {
		super(astCtrler);
	}
	
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		_pouType = CompositeTypeConstants.FUNCTION_BLOCK;
		super.caseAFunctionblockPou(node);
		_pouType = null;
	}
	
	public void caseAFbEndPou(AFbEndPou node) {
		// A mismatch gets a syntax error; a match clears the one an earlier pass set on this end
		// node.
		if(_pouType != null && _pouType.compareTo(CompositeTypeConstants.FUNCTION_BLOCK) != 0){
			createError(node, _pouType);
		}else{
			removeError(node, ErrorCodes.SYNTAX_ERROR);
		}
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		_pouType = CompositeTypeConstants.FUNCTION;
		super.caseAFunctionElem(node);
		_pouType = null;
	}
	
	public void caseAFunctionEndPou(AFunctionEndPou node) {
		if(_pouType != null && _pouType.compareTo(CompositeTypeConstants.FUNCTION) != 0){
			createError(node, _pouType);
		}else{
			removeError(node, ErrorCodes.SYNTAX_ERROR);
		}
	}
	
	@Override
	public void caseAProgramPou(AProgramPou node) {
		_pouType = CompositeTypeConstants.PROGRAM;
		super.caseAProgramPou(node);
		_pouType = null;
	}
	
	public void caseAProgramEndPou(AProgramEndPou node) {
		if(_pouType != null && _pouType.compareTo(CompositeTypeConstants.PROGRAM) != 0){
			createError(node, _pouType);
		}else{
			removeError(node, ErrorCodes.SYNTAX_ERROR);
		}
	}
	
	private void createError(TextNode node, CompositeTypeConstants type){
		ArrayList<String> messageParameters = new ArrayList<String>();
		// The parameter is the expected end keyword, built from the opening POU's type.
		messageParameters.add("END_" + type.toString());
		TextPosition tp = Utilities.createTextPositionFromNode(node);		
		TextError te = new TextError(ErrorCodes.SYNTAX_ERROR, messageParameters, tp);
		
		node.addError(te);		
	}
	
}
