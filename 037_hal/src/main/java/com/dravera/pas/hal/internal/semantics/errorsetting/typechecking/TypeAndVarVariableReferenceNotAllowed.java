/*
 * Reports an error for every variable initialised from a struct element. No condition is checked:
 * each such node gets a TYPE_AND_VAR_VARREF_NOT_SUPPORTED error whose message substitution is the
 * name of the referenced variable. Code sections are not traversed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;

import java.util.ArrayList;
import java.util.List;

public class TypeAndVarVariableReferenceNotAllowed extends ErrorSetter {
    public TypeAndVarVariableReferenceNotAllowed(final AstController controller) {
        super(controller);
    }

    /**
     * The empty body keeps the traversal out of code sections.
     */
    @Override
    public void caseACodeSection(final ACodeSection node) {
    }

    @Override
    public void caseAVarStructElemInit(final AVarStructElemInit node) {
        // The list holds exactly one entry, the referenced name, which fills the error message.
        final List<String> substitutionList = new ArrayList<String>();
        final VariableReferenceNameGetter vrng = new VariableReferenceNameGetter();
        node.getInitialValue().apply(vrng);
        substitutionList.add(vrng.getName().getText());
        final TextPosition pos = Utilities.createTextPositionFromNode(node.getInitialValue());
        node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_VARREF_NOT_SUPPORTED, substitutionList, pos));
    }
}
