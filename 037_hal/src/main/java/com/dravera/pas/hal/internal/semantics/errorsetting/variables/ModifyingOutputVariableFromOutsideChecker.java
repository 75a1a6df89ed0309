/*
 * Checks the sub variable references inside a written variable reference. For each one that names
 * another POU's variable, it first clears the old error. Then, unless that variable is an input of
 * the other POU, it sets VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU with the variable's name and the
 * owning POU's name. Subscripts are skipped. Graphical code gets the error keyed by element node
 * ID; text code gets it by text position.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;

import java.util.ArrayList;

class ModifyingOutputVariableFromOutsideChecker extends DepthFirstAdapter {
    final boolean _debug = false;
    final AssignmentOutputVarDifferentPOU owner;

    public ModifyingOutputVariableFromOutsideChecker(AssignmentOutputVarDifferentPOU owner) {
        super();
        this.owner = owner;
    }

    /**
     * Keeps variables used as array indices from being reported. For example, in a[fb.x] := 1,
     * fb.x is not checked.
     */
    public void caseASubscripts(ASubscripts node) {
        //do not descend into subscripts
    }

    public void inASubVariableReference(ASubVariableReference node) {
        super.inASubVariableReference(node);

        if (node.getForeignPouVar() != null) {
            // Clearing first makes the outcome depend only on this check. A reference that is now
            // allowed ends up with no error.
            AssignmentOutputVarDifferentPOU.removeError(node.getForeignPouVar(), ErrorCodes.VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU);
            if (node.getForeignPouVar().getVariable() != null) {
                //Does the foreignpouvar refer to a input variable
                VariableRefDeclWithRoleVisitor iv = new VariableRefDeclWithRoleVisitor();
                // Resolves the declaration of the foreign variable to find the section it is
                // declared in.
                node.getForeignPouVar().apply(iv);
                // If the assigning part is another POU, the var must NOT be an input_variable
                if (!iv.getVarContext().equals(VarContextGetter.VariableContext.INPUT_VAR)) {
                    //Assigning part is another POU
                    String pouName = Utilities.getContainingPElemName(node.getForeignPouVar().getVariable());
                    setOutputVariableModifiedFromOutsidePou((AVariableReference) node.getForeignPouVar(), pouName);
                }
            }
        }
    }

    private void setOutputVariableModifiedFromOutsidePou(AVariableReference foreignVarRef, String owningPouName) {
        ArrayList<String> params = new ArrayList<String>();
        // Parameter order is the variable name first, then the owning POU name.
        params.add(foreignVarRef.getName().getText());
        params.add(owningPouName);

        // In a graphical language, the error carries the node ID of the enclosing LD element
        // instead of a text position.
        if (Utilities.isGraphLanguage(foreignVarRef)) {
            //set error at POU element level
            PIdable posElem = Utilities.ReverseUpToPIdableLDNode(foreignVarRef);
            IdableTextError ie = new IdableTextError(ErrorCodes.VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU, params, posElem.getNodeId().getText());
            foreignVarRef.addError(ie);
        } else {
            //do error signed on the var ref
            TextPosition exactPos = Utilities.createTextPositionFromNode(foreignVarRef);
            TextError re = new TextError(ErrorCodes.VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU, params, exactPos);
            foreignVarRef.addError(re);
        }
    }
}
