/*
 * Marks malformed or misplaced sections of the parsed program with a generic malformed syntax
 * error. The error is raised for unrecognised variable sections without text, for global variable
 * sections outside a global declarations element, and for global declaration elements holding some
 * other section. It is also raised for type sections without types and for any unrecognised type
 * section. Code sections and unrecognised code sections have empty handlers, so traversal does not
 * enter them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.syntax;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/*************************************************************
 * Sections in the AST must be of a particular type
 * NOT unrecognized.
 *************************************************************
 */
public class MissingOrWrongSection extends ErrorSetter {
    public MissingOrWrongSection(AstController astContProv) {
        super(astContProv);
    }

  
    /**
     * An unrecognised variable section is only flagged when it has no text node.
     */
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
        if(node.getTextNode() == null)
        	createMalformedError(node);
    }
    
    public void caseAGlobalVarSection(AGlobalVarSection node) {
        if(!(node.parent() instanceof AGlobalDeclarationsElem))
        	createMalformedError(node);
    }


    /**
     * Because super is not called, the children are not visited here. caseAGlobalVarSection
     * therefore only sees global variable sections reached from elsewhere.
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        if(!(node.getVarSection() instanceof AGlobalVarSection)) {
            createMalformedError(node.getVarSection());
        }
    }

    @Override
    public void caseATypeSection(ATypeSection node) {
        // This section must NOT be null
        if(node.getTypes() == null){
        	createMalformedError(node);
        }
    }

    /**
     * Every unrecognised type section is flagged, whatever it contains.
     */
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
    		createMalformedError(node);
    }

    /**
     * @param section the section
     */
    private void createMalformedError(PSection section) {
        TextPosition textPosition;
        // A section that already has a syntax error gets no second one.
        if(section.getSyntaxError() == null || section.getSyntaxError().size() == 0) {
            if (section.getLine() == 0 && section.getPos() == 0) {
                textPosition = new TextPosition(1, 1, 1, 1);
            } else {
                textPosition = Utilities.createTextPositionFromNode(section);
            }

            // The error token's text is the name of the generic malformed error code.
            TTkIdentifier tTkIdentifier = new TTkIdentifier(ErrorCodes.SYNTAX_ERROR_MALFORMED_GENERIC.name());
            ATextSyntaxError syntaxError = new ATextSyntaxError(tTkIdentifier, null);
            // X values of the position are columns and Y values are lines, mapped onto pos/posEnd
            // and line/lineEnd.
            syntaxError.setPos(textPosition.getStartXPos());
            syntaxError.setPosEnd(textPosition.getEndXPos());
            syntaxError.setLine(textPosition.getStartYPos());
            syntaxError.setLineEnd(textPosition.getEndYPos());
            section.addSyntaxError(syntaxError);
        }
    }

    @Override
    public void caseACodeSection(ACodeSection node) {
    	
    }
    
    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
    	
    }
}
