/*
 * Rejects interface variable sections in programs: each VAR_INPUT, VAR_IN_OUT and VAR_OUTPUT
 * section gets a PROG_UNSUPPORTED_INTERFACE_VAR_DEFINITION error on the section node. Program POUs
 * are descended into through the superclass. Function blocks, functions, type definitions, global
 * declarations, unrecognised elements and LD bodies get empty overrides, so the interface sections
 * of function blocks and functions are not reported.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class UnsupportedInterfaceVarInProg extends ErrorSetter{

    public UnsupportedInterfaceVarInProg(AstController astCtrler){
        super(astCtrler);
    }

    @Override
    public void caseAProgramPou(AProgramPou node) {
    	// Delegating to the superclass keeps the default traversal, which is how the visitor
    	// reaches the variable sections declared inside the program.
    	super.caseAProgramPou(node);
    }

    /**
	* 	VAR_INPUT not allowed in a Program
	**/
	@Override
    public void caseAInputVariables(AInputVariables node) {  
		// The error is placed on the section itself, so one error is reported per section however
		// many variables it declares.
		setUnSupportedVarSection(node);
    }
    
	@Override
	public void caseAIOVariables(final AIOVariables node) {
		setUnSupportedVarSection(node);
	}
	
	@Override
    public void caseAOutputVariables(AOutputVariables node) {    
		setUnSupportedVarSection(node);
    }  
    
	@Override
    public void caseATypesElem(ATypesElem node) {		
    }
	
    /**
	*   LD diagram bodies are skipped
	**/
	@Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
    }
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {		
    }	
	
	@Override
    public void caseAFunctionblockPou(AFunctionblockPou node) {
    }	
	
	@Override
    public void caseAFunctionElem(AFunctionElem node) {
    }
	
	@Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
    }
	
	/**
	 * The argument list is empty; the message needs only the error code and the section's
	 * position.
	 */
	private void setUnSupportedVarSection(TextNode node) {
		ArrayList<String> args = new ArrayList<String>();      
		TextPosition position = Utilities.createTextPositionFromNode(node); 		
    	node.addError(new TextError(ErrorCodes.PROG_UNSUPPORTED_INTERFACE_VAR_DEFINITION, args, position));
	}
}
