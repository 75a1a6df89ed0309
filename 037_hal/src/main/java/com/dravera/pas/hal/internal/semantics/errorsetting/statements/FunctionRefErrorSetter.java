/*
 * Adds a STATEMENT_FUNCTION_NOT_DECLARED error to each function reference that has no resolved
 * function definition, and removes that error from references that now have one. There are two
 * entry points: a visitor pass reaches references through caseAFunctionRef, and
 * setErrorsFromCollection handles only the references the decoration manager reports as changed.
 * Both end in checkFunctionRef, so the two paths always set the same error.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;

import java.util.ArrayList;

/**
 * This class adds or removes the error for unresolved function references
 */
public class FunctionRefErrorSetter extends ErrorSetter {

    public FunctionRefErrorSetter(AstController ast) {

        super(ast);
    }

    /**
     * Set errors for {@link PFunctionRef} nodes from the collection obtained during
     * Decoration phase.
     */
    @Override
    public void setErrorsFromCollection() {

        // Only references changed during decoration are rechecked, so an incremental update does
        // not have to walk the whole tree.
        for (final PFunctionRef cur : _astCtrler.getDecorationManager().getChangedFunctionRefs()) {

            checkFunctionRef(cur);
        }
    }

    @Override
    public void caseAFunctionRef(AFunctionRef node) {
        checkFunctionRef(node);
    }

    private void checkFunctionRef(final PFunctionRef node) {

        // A null definition means the call could not be matched to any declared function.
        if (node.getFunctionDefinition() == null) {

            // add the error
            TextError err = null;
            ArrayList<String> args = new ArrayList<String>();
            args.add(node.getFunctionName().getText());
            // In graphical code the error is tied to the node id of the nearest enclosing idable
            // LD node. In textual code it is tied to the text position of the function name.
            if (Utilities.isGraphLanguage(node)) {

                PIdable nodeIdable = Utilities.ReverseUpToPIdableLDNode(node);
                err = new IdableTextError(ErrorCodes.STATEMENT_FUNCTION_NOT_DECLARED, args, nodeIdable.getNodeId().getText());
            } else {

                TextPosition textPos = null;
                textPos = Utilities.createTextPositionFromNode(node.getFunctionName());

                err = new TextError(ErrorCodes.STATEMENT_FUNCTION_NOT_DECLARED, args, textPos);
            }

            node.addError(err);
        } else {

            // Once the reference resolves, an earlier not-declared error on it is cleared, so a
            // fixed call stops being reported.
            removeError(node, ErrorCodes.STATEMENT_FUNCTION_NOT_DECLARED);
        }
    }
}
