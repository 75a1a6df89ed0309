/*
 * Flags each user-defined variable whose declared type name equals GetMsTickCounter, ignoring
 * case, by attaching an UNSUPPORTED_GETMSTICKCOUNTER error to the type node. Type definitions,
 * code sections, global and external declarations and the input, output, in-out and temp variable
 * sections get empty overrides, so the check runs only on declarations reached outside those parts
 * of the tree.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class UnsupportedGetMsTickCounter extends ErrorSetter {

    
	/**
	 * Compared with equalsIgnoreCase, so "getmstickcounter" and "GETMSTICKCOUNTER" match as well.
	 */
	private static final String GET_MS_TICK_COUNTER = "GetMsTickCounter";

	public UnsupportedGetMsTickCounter(AstController astCtrler){
        super(astCtrler);
    }
	    
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// A type that already carries an unresolved-type error is not reported again here, so one
		// declaration does not receive both errors.
		if(!Utilities.hasErrorOfType(node.getUserType(), ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE)) {
			if (node.getUserType() != null && 
					node.getUserType().getName().getText().equalsIgnoreCase(GET_MS_TICK_COUNTER)) {
				createError(node.getUserType());
			}
		}
	}
	    
	@Override
	public void caseATypesElem(ATypesElem node) {
	}
	
	@Override
	public void caseACodeSection(ACodeSection node) {
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {		
    }
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {		
    }
	
	@Override
	public void caseAIOVariables(AIOVariables node) {		
    }
	
	@Override
	public void caseAInputVariables(AInputVariables node) {		
    }
	
	@Override
	public void caseAOutputVariables(AOutputVariables node) {		
    }
	
	@Override
	public void caseATempVariables(ATempVariables node) {		
    }

	/**
	 * The error has an empty argument list and takes its position from the type node, so it points
	 * at the type name and not at the whole declaration.
	 */
	private void createError(TextNode userTypeNodeOfVar) {
		ArrayList<String> args = new ArrayList<String>();      
		TextPosition position = Utilities.createTextPositionFromNode(userTypeNodeOfVar); 		
    	userTypeNodeOfVar.addError(new TextError(ErrorCodes.UNSUPPORTED_GETMSTICKCOUNTER, args, position));
	}
}
