/*
 * Flags variables that have a location prefix and whose type is a POU, attaching a VAR_LOCATED_POU
 * error that names the type. Two paths lead to the same check: the visitor cases for global and
 * ordinary variable sections, and setErrorsFromCollection, which walks the changed variables held
 * by the decoration manager. The other variable sections, type elements and code sections have
 * empty cases, so they are not checked. Each check clears the variable's earlier error first, so
 * running either path again leaves at most one error per variable.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;

/**
 * This class implements 'Variables should not be located by FB or PRG'.
 * This is achieved by setting error codes, where needed.
 *
 */
public class POULocatedVariable extends ErrorSetter {

    /**
     * Default constructor.
     * @param astCtrler The AST controller for the AST.
     */
    public POULocatedVariable(final AstController astCtrler) {
        super(astCtrler);
    }

    /**
     * Left empty so IN_OUT sections and code bodies produce no located-POU errors.
     */
    public void caseAIOVariables(final AIOVariables node) {
    }

    public void caseACodeSection(final ACodeSection node) {
    }

    /** {@inheritDoc} */
    @Override
    public void setErrorsFromCollection() {
        // When the decoration manager holds no changed variables, nothing is rechecked.
        if (_astCtrler.getDecorationManager().getChangedVars() != null) {
            for (PVariable pVariable : _astCtrler.getDecorationManager().getChangedVars()) {
                checkForLocatedPOUType(pVariable);
            }
        }
    }

    @Override
    public void caseAGlobalVariables(AGlobalVariables node) {
        // Sections with no variable list are skipped, not dereferenced.
        if (node.getVariable() != null) {
            for (PVariable variable : node.getVariable()) {
                checkForLocatedPOUType(variable);
            }
        }
    }

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node) {
        if (node.getVariable() != null) {
            for (PVariable variable : node.getVariable()) {
                checkForLocatedPOUType(variable);
            }
        }
    }

    @Override
    public void caseAInputVariables(AInputVariables node) {
    }

    @Override
    public void caseAExternalVariables(AExternalVariables node) {
    }

    @Override
    public void caseAOutputVariables(AOutputVariables node) {
    }

    @Override
    public void caseATempVariables(ATempVariables node) {
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
    }

    private void checkForLocatedPOUType(PVariable var) {
        // The old error is removed before the test. A variable that has lost its location or its
        // POU type loses the error, and one that still qualifies gets exactly one.
        removeError(var, ErrorCodes.VAR_LOCATED_POU);
        // All three must hold: a location prefix, a type that is a POU, and a type name. A plain
        // elementary type never matches, even if it is located.
        if (var.getLocationPrefix() != null && var.getType() instanceof PPou && var.getType() != null
                && var.getType().getTypeName() != null) {
                    createError(var, var.getType());
                }
    }

    private void createError(PVariable var, IType type) {
        ArrayList<String> args = new ArrayList<String>();
        // The type name is the only message argument.
        args.add(type.getTypeName());

        // The error is positioned at the variable declaration, not at its type.
        TextPosition position = Utilities.createTextPositionFromNode(var);
        var.addError(new TextError(ErrorCodes.VAR_LOCATED_POU, args, position));
    }
}
