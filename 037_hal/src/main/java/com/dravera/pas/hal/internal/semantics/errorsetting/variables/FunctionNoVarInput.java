/*
 * Adds VAR_FUNC_NO_INPUT_VAR to a named function variable section that declares no input or in-out
 * variable. For each function var section, an anonymous depth-first visitor sets the shared
 * _foundInputVar flag when it finds a non-empty VAR_INPUT or VAR_IN_OUT block. The error names the
 * section and is placed at its name. POU, global-declaration and type elements are not descended
 * into.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;

public class FunctionNoVarInput extends ErrorSetter
{
	/**
	 * Shared between the outer case and the anonymous visitor. It is reset at the start of each
	 * section.
	 */
	boolean _foundInputVar = false;
	
	public FunctionNoVarInput(AstController astCtrler)
	{
		super(astCtrler);
	}
	
	@Override
	public void caseAFunctionVarSection(final AFunctionVarSection node)
	{
		_foundInputVar = false;
		// A section with no name, or an empty name, is counted as having an input, so no error is
		// raised for it.
		if(node.getName()!=null && node.getName().getText().length() > 0)
		{
		
		// The whole section is scanned. A single block with at least one variable is enough: an
		// empty VAR_INPUT plus VAR_IN_OUT x : INT still sets the flag.
		node.apply(new DepthFirstAdapter()
		{
			 @Override
		     public void caseAInputVariables(AInputVariables elem)
			 {
				 if(elem.getVariable()!= null && elem.getVariable().size() > 0)
				 {
					 _foundInputVar = true;
				 }
			 }
			 
			 @Override
		     public void caseAIOVariables(AIOVariables elem)
			 {
				 if(elem.getVariable()!= null && elem.getVariable().size() > 0)
				 {
					 _foundInputVar = true;
				 }
			 }
		});
		}
		else
		{
			_foundInputVar = true;
		}
		
		if(!_foundInputVar)
		{
			ArrayList<String> paramValues = new ArrayList<String>();
			TTkIdentifier ident = node.getName();
			paramValues.add(ident.getText());
			TextPosition textPos = Utilities.createTextPositionFromNode(ident);
			node.addError(new TextError(ErrorCodes.VAR_FUNC_NO_INPUT_VAR, paramValues, textPos));
		}
	}
	
	@Override
	public void caseAPouElem(APouElem node) {
		//do nothing
	}
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		//do nothing
	}
	@Override
	public void caseATypesElem(ATypesElem node) {
		//do nothing
	}
}
