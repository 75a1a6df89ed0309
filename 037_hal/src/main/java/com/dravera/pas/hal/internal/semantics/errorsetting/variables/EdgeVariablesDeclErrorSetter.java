/*
 * Marks each falling, rising, safe falling and safe rising edge variable declared in an input
 * section of one function. It attaches VAR_EDGE_NOT_ALLOWED_IN_FUNCTION to the declaration at its
 * exact text position. Output, in-out, ordinary, temp and external sections, and the code section,
 * have empty case bodies, so edge declarations there are never reached.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;

/**
 * This class sets an error on edge variables declared as inputs of a function.
 */
class EdgeVariablesDeclErrorSetter extends DepthFirstAdapter {

    /**
     * The error setter that created this visitor.
     */
    final EdgeDeclInFunction owner;

    public EdgeVariablesDeclErrorSetter(EdgeDeclInFunction owner) {
        super();
        this.owner = owner;
    }

    public void caseAInputVariables(AInputVariables node) {
        // The input section is handled by an inner adapter instead of the default descent. It
        // visits everything below the section and reacts to the four edge variable kinds.
        node.apply(new DepthFirstAdapter() {
            public void inAFEdgeVariable(AFEdgeVariable node) {
                // The inherited hook runs before the error is set, and the same order is used for
                // the other three kinds.
                super.inAFEdgeVariable(node);
                setEdgeVariableDeclError(node);
            }

            public void inAREdgeVariable(AREdgeVariable node) {
                super.inAREdgeVariable(node);
                setEdgeVariableDeclError(node);
            }

            public void inASafeFEdgeVariable(ASafeFEdgeVariable node) {
                super.inASafeFEdgeVariable(node);
                setEdgeVariableDeclError(node);
            }

            public void inASafeREdgeVariable(ASafeREdgeVariable node) {
                super.inASafeREdgeVariable(node);
                setEdgeVariableDeclError(node);
            }
        });
    }

    public void caseAOutputVariables(AOutputVariables node) {
        //Stop traversal
    }

    public void caseAIOVariables(AIOVariables node) {
        //Stop traversal
    }

    public void caseAOrdinaryVariables(AOrdinaryVariables node) {
        //Stop traversal
    }

    public void caseATempVariables(ATempVariables node) {
        //Stop traversal
    }

    public void caseAExternalVariables(AExternalVariables node) {
        //Stop traversal
    }

    public void caseACodeSection(ACodeSection node) {
        //Stop traversal
    }

    /**
     * Builds the error with an empty parameter list and adds it to the declaration node itself.
     */
    final void setEdgeVariableDeclError(PVariable var) {
        ArrayList<String> params = new ArrayList<String>();
        // The position spans the text of the declaration node, so the error marks that
        // declaration.
        TextPosition exactPos = Utilities.createTextPositionFromNode(var);
        TextError ie = new TextError(ErrorCodes.VAR_EDGE_NOT_ALLOWED_IN_FUNCTION, params, exactPos);
        var.addError(ie);
    }
}
