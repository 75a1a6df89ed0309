/*
 * Reports IL_UNSUPPORTED_OPER_IN_PARAM on each IL input parameter whose assignment carries one or
 * more IL operations. Variable sections, function variable sections, type definitions,
 * unrecognised elements, global declarations and LD diagram bodies get empty overrides, so
 * parameters are checked only in the remaining parts of the tree.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class UnsupportedILOperationInFormalParam extends ErrorSetter {
	
	public UnsupportedILOperationInFormalParam(AstController astCtrler){
        super(astCtrler);
    }

	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		// A null list and an empty list both count as a plain parameter value; only a list with at
		// least one operation raises the error, which is attached to the whole parameter node.
		if(node.getIlOperation() != null && node.getIlOperation().size() > 0)
			createError(node);
	}
	
	@Override
	public void caseAVarSection(AVarSection node) {		
    }
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {		
    }
    
    @Override
	public void caseATypesElem(ATypesElem node) {		
    }

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {		
    }


	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {		
    }
	
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
    }

	/**
	 * The error has no arguments; its position comes from the parameter node passed in.
	 */
	private void createError(TextNode ilGramError) {
		ArrayList<String> args = new ArrayList<String>();      
		TextPosition position = Utilities.createTextPositionFromNode(ilGramError); 		
    	ilGramError.addError(new TextError(ErrorCodes.IL_UNSUPPORTED_OPER_IN_PARAM, args, position));
	}
}
