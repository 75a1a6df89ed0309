/*
 * AssignmentOutputVarDifferentPOU applies this to passed values before any new check, so an error
 * from an earlier check does not linger on a value that is no longer reported.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;

/**
 * Removes the VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU error from the foreign POU variables of sub variable
 * references.
 */
class ErrorRemover extends DepthFirstAdapter {
    final AssignmentOutputVarDifferentPOU owner;

    ErrorRemover(AssignmentOutputVarDifferentPOU owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void inASubVariableReference(ASubVariableReference node) {
        super.inASubVariableReference(node);
        // A null foreign variable means the sub reference does not name another POU's variable, so
        // nothing is removed.
        if (node.getForeignPouVar() != null) {
            AssignmentOutputVarDifferentPOU.removeError(node.getForeignPouVar(), ErrorCodes.VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU);
        }
    }
}
