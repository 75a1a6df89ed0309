/*
 * Reports VAR_UNSUPPORTED_QUALIFIER on each RETAIN qualifier the visit reaches. Type sections,
 * statement bodies, IL instruction bodies and LD diagram bodies are skipped by empty overrides, so
 * the check runs only outside those parts.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class UnsupportedQualifier extends ErrorSetter {

	public UnsupportedQualifier(final AstController astCtrler){
        super(astCtrler);
    }

	/**
	 * 	RETAIN qualifier is unsupported
	 */
    public void caseARetainVarQualifier(final ARetainVarQualifier node) {
    	// The error sits on the qualifier node, so its position is that of the qualifier and not
    	// of the enclosing variable section.
    	setUnsupportedQualifier(node);
    }
    
	/**
	 * The argument list is empty; the message needs only the error code and the qualifier's
	 * position.
	 */
	private void setUnsupportedQualifier(final TextNode retainElem) {
		ArrayList<String> args = new ArrayList<String>();      
		TextPosition position = Utilities.createTextPositionFromNode(retainElem); 		
    	retainElem.addError(new TextError(ErrorCodes.VAR_UNSUPPORTED_QUALIFIER, args, position));
	}    
    
    @Override
    public void caseATypeSection(ATypeSection node) {
    }
    
    @Override
    public void caseAStatementsBody(AStatementsBody node) {
    }
    
    /**
     * IL instruction bodies are skipped
     */
    public void caseAIlInstructionsBody(AIlInstructionsBody node) {
    }
    
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
    }
    
}
