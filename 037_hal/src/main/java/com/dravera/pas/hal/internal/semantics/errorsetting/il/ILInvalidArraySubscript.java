/*
 * Flags array subscript expressions that are neither a constant expression nor a variable
 * expression. caseASubscripts tests each expression in a subscript list and calls createError for
 * each one that fails. createError ties the INVALID_SUBSCRIPT error to a graph node id when the
 * expression sits in a graphical language, and to a text position otherwise. The array-reference
 * and LD parameter-assignment handlers pass straight to the inherited versions, while empty
 * handlers mean nothing is done in statement bodies, globals, types, unrecognised sections or var
 * sections.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class ILInvalidArraySubscript extends ErrorSetter {


    public ILInvalidArraySubscript(AstController astCtrler) {
        super(astCtrler);
    }

    // ---------------------------------------------------------
    public void caseASubscripts(ASubscripts node) {

        // A missing or empty list has nothing to check.
        if (node.getExprList() == null || node.getExprList().isEmpty())
            return;

        // Each expression is judged on its own, so a list holding two expressions of other kinds
        // gets two errors, one on each. The expressions' children are not walked from this method.
        for(PExpression exp : node.getExprList())
        {
            // An error is raised only when the expression is neither of the two accepted kinds.
            if(!(exp instanceof AConstantExpression) && !(exp instanceof AVariableExpression))
                createError(exp);
        }
    }

    // ---------------------------------------------------------
    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node) {

        // Passes the node unchanged to the inherited handler.
        super.caseAArrayVariableReference(node);
    }

    // ---------------------------------------------------------
    @Override
    public void caseAInLDParamAssignment(AInLDParamAssignment node) {
        super.caseAInLDParamAssignment(node);
    }

    // ---------------------------------------------------------

    private void createError(TextNode node)
    {
        // Exactly one of the two branches below sets err before it is attached.
        TextError err = null;
        if (Utilities.isGraphLanguage(node))
        {
            // In a graphical language the error names the id of the graph node found by walking up
            // from the expression, and has no position or parameters.
            PIdable grtNode = Utilities.ReverseUpToPIdableLDNode(node);
            err = new IdableTextError(ErrorCodes.INVALID_SUBSCRIPT, grtNode.getNodeId().getText());
        }
        else
        {
            // In text the error carries the expression's position and no parameters.
            TextPosition position = Utilities.createTextPositionFromNode(node);
            err =  new TextError(ErrorCodes.INVALID_SUBSCRIPT, position);
        }

        // In both cases the error is attached to the offending expression, not to the subscript
        // list.
        node.addError( err);
    }

    // ---------------------------------------------------------
    @Override
    public void caseAStatementsBody(AStatementsBody node) {
    }

    // ---------------------------------------------------------
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    }

    // ---------------------------------------------------------
    @Override
    public void caseATypesElem(ATypesElem node) {
    }

    // ---------------------------------------------------------
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
    }

    // ---------------------------------------------------------
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
    }

    // ---------------------------------------------------------
    @Override
    public void caseAVarSection(AVarSection node) {
    }
}
