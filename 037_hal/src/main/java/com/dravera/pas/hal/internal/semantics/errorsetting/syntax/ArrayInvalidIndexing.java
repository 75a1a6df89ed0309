package com.dravera.pas.hal.internal.semantics.errorsetting.syntax;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * This class is used to check for invalid array indexing.
 */
public class ArrayInvalidIndexing extends ErrorSetter {

    /**
     * Instantiates a new array invalid indexing check.
     *
     * @param astCtrl the ast ctrl
     */
    public ArrayInvalidIndexing(AstController astCtrl) {
        super(astCtrl);
    }

    /**
     * Children are visited first, so every level of a nested reference is checked.
     */
    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node) {
        // Recusively should apply to the variableReference
        super.caseAArrayVariableReference(node);

        PVariableReference variableReference = node.getVariableReference();
        // Only a reference whose indexed part is itself an array reference is reported, i.e. one
        // subscript list applied directly after another.
        if (variableReference instanceof AArrayVariableReference) {
            // The error is attached to the inner reference, but its position comes from the outer
            // node's subscripts.
            createError(variableReference, node.getSubscripts());
        }

    }

    /**
     * Creates an error and attaches it to the provided variable reference
     *
     * @param variableReference the variable reference
     * @param textNode        the text node
     */
    private void createError(PVariableReference variableReference, TextNode textNode) {
        // Graphical bodies have no usable text position, so the error is identified by the node id
        // of the enclosing idable node.
        if (Utilities.isGraphLanguage(textNode)) {
            PIdable pIdable = Utilities.ReverseUpToPIdableLDNode(textNode);
            variableReference.addError(new IdableTextError(
                    ErrorCodes.STATEMENT_INVALID_INDEX_FORMAT, pIdable.getNodeId().getText()));
        } else {
            TextPosition textPos = Utilities.createTextPositionFromNode(textNode);
            variableReference.addError(new TextError(
                    ErrorCodes.STATEMENT_INVALID_INDEX_FORMAT, textPos));
        }
    }

    /**
     * Prevent from traversing the child nodes.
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
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        // not needed to check
    }

    /**
     * Prevent from traversing the chlidren.
     *
     * @param node the node
     */
    @Override
    public void caseAVarSection(AVarSection node) {
        // not needed to check
    }
}
