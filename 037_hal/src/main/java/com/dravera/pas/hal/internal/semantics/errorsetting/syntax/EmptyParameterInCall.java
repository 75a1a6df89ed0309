package com.dravera.pas.hal.internal.semantics.errorsetting.syntax;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedList;

/******************************************************************************************
 * Empty parameter in calls are allowed. They are used to indicate that default values are *
 * passed in. However, this is ONLY allowed if it is a single lone empty parameter        *
 ******************************************************************************************/
public class EmptyParameterInCall extends ErrorSetter {


    public EmptyParameterInCall(AstController astContProv) {
        super(astContProv);
    }

    /**
     * Children are visited first, so calls nested inside arguments are reported as well as the
     * enclosing call.
     */
    @Override
    public void caseAFunctionExpression(AFunctionExpression node) {
       super.caseAFunctionExpression(node);
        if(node.getFunctionRef() != null && node.getFunctionRef().getFunctionName() != null
                && checkForEmpties(node.getParameters())) {
            createError(node, node.getFunctionRef().getFunctionName().getText());
        }
    }

    @Override
    public void caseAFbInvocationStatement(AFbInvocationStatement node) {
        super.caseAFbInvocationStatement(node);
        // The FB name is cast to AVariableReference; any other node type throws ClassCastException
        // here.
        if(((AVariableReference) node.getFbName()) != null && ((AVariableReference) node.getFbName()).getName() != null
                && checkForEmpties(node.getParameters())) {
            createError(node, ((AVariableReference) node.getFbName()).getName().getText());
        }
    }


    private boolean checkForEmpties(LinkedList<PParamAssignment> params){
        int emptyCount = 0;

        if(params != null) {
            for (PParamAssignment pParamAssignment : params) {
                // Only expression assignments with no value count as empty. Other assignment kinds
                // never do.
                if(pParamAssignment instanceof AExpressionParamAssignment &&
                        ((AExpressionParamAssignment) pParamAssignment).getValue() == null) {
                    emptyCount++;
                }
            }

            // F() has one empty parameter and size 1, so it is allowed. F(,x) has one empty out of
            // two, and F(,) has two empties, so both are errors. A null list or one with no
            // empties is never an error.
            if((emptyCount == 1 && params.size() > 1) || emptyCount > 1 ) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    private void createError(TextNode tNode, String call){
        TextPosition textPosition = Utilities.createTextPositionFromNode(tNode);
        ArrayList<String> errorIds = new ArrayList<>();
        // The call name is the only error argument, and the error is attached to the call node
        // itself.
        errorIds.add(call);
        tNode.addError(new TextError(ErrorCodes.STATEMENT_PARAM_MISSING_SYNTAX, errorIds, textPosition));
    }

    /**
     * Prevent from traversing the chlidren.
     *
     * @param node the node
     */
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
        // not needed to check
    }

    /**
     * Prevent from traversing the chlidren.
     *
     * @param node the node
     */
    @Override
    public void caseATypesElem(ATypesElem node) {
        // not needed to check
    }

    /**
     * Prevent from traversing the chlidren.
     *
     * @param node the node
     */
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
        // not needed to check
    }

    /**
     *
     * @param node the node
     */

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        // not needed to check
    }

    /**
     * Declarations, type sections, IL and LD bodies are not descended into, so calls inside them
     * are never reported.
     */
    @Override
    public void caseAVarSection(AVarSection node) {
        // not needed to check
    }

    @Override
    public void caseAIlInstructionList(AIlInstructionList node) {
        // not needed to check
    }
}
