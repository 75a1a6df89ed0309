/*
 * Reports array declarations that have too many dimensions. For each array variable and each named
 * array type, an ArraySpecInitVisitor collects the subranges of the array spec, and a count above
 * the limit attaches a TYPE_AND_VAR_MAX_ARRAY_SUBSCRIPT error to the declaring node. Code sections
 * are not searched.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_decls;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class ArraySubscriptMaximumExceeded extends ErrorSetter
{
	/**
	 * Upper bound on subranges, one subrange per dimension. It is also passed as the error's only
	 * parameter.
	 */
	private final int MAX_ARRAY_DIMENSIONS = 16;
	
	public ArraySubscriptMaximumExceeded(AstController astCtrler) {
		super(astCtrler);
	}
	
	public void caseAArrayVariable(AArrayVariable node)
	{
		ArraySpecInitVisitor specInitVisitor = new ArraySpecInitVisitor(_astCtrler);
		node.getAnonType().getArraySpecInit().apply(specInitVisitor);
		
		// Only a count strictly greater than the limit is an error. For example, ARRAY [1..2,
		// 1..2] gives 2 subranges and passes, 16 subranges pass, and 17 raise the error.
		if(specInitVisitor.getSubRanges().size() > MAX_ARRAY_DIMENSIONS)
		{
			createError(node);
		}
	}
	
	public void caseAArrayType(AArrayType node)
	{
		ArraySpecInitVisitor specInitVisitor = new ArraySpecInitVisitor(_astCtrler);
		node.getArraySpecInit().apply(specInitVisitor);
		
		if(specInitVisitor.getSubRanges().size() > MAX_ARRAY_DIMENSIONS)
		{
			createError(node);
		}
	}
	
	private void createError(TextNode node)
	{
		// The parameter list carries the limit as text (for example "16") so the error can quote
		// it. The error is placed at the text position of the whole declaring node.
		ArrayList<String> params = new ArrayList<String>();
		params.add(Integer.toString(MAX_ARRAY_DIMENSIONS));
		
		TextPosition positions = Utilities.createTextPositionFromNode(node);
		
		node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_MAX_ARRAY_SUBSCRIPT, params, positions));
	}

	/**
	 * The empty body keeps the check from running on code; only declarations are checked.
	 */
	public void caseACodeSection(ACodeSection node)
	{
		/* ignore code (in vars section) */
	}
}
