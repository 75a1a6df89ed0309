/*
 * Flags RETAIN and RETAIN PERSISTENT qualifiers on the input and output sections of functions with
 * VAR_RP_NOT_ALLOWED_IN_FUNCTION. The outer visitor skips function blocks, programs, type
 * elements, global declaration elements and unrecognised elements. On entering a function element
 * it runs the inner RetainVariablesDeclErrorSetter over that function. The inner visitor inspects
 * only input and output sections. Its other section cases and its code section case are empty, so
 * those parts are never examined. Each error is attached to the qualifier node, so its position
 * marks the keyword itself.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * This class implements 'RetainDeclInFunction'.
 *
 */
public class RetainDeclInFunction extends ErrorSetter {

    /**
     * Default constructor.
     * @param astCtrler The AST controller for the AST.
     */
    public RetainDeclInFunction(AstController astCtrler) {
        super(astCtrler);
    }

    /**
     * Left empty so no retain check runs inside function blocks, programs or the other
     * non-function elements below.
     */
    public void caseAFunctionblockPou(AFunctionblockPou node) {
    }

    public void caseAProgramPou(AProgramPou node) {
    }

    public void caseATypesElem(ATypesElem node) {
    }

    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
    }

    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    }

    public void inAFunctionElem(AFunctionElem node) {
        super.inAFunctionElem(node);
        // The inner visitor covers the whole function, including its declaration sections, during
        // the outer traversal's entry step.
        node.apply(new RetainVariablesDeclErrorSetter());
    }

    class RetainVariablesDeclErrorSetter extends DepthFirstAdapter {

        public RetainVariablesDeclErrorSetter() {
        }

        /**
         * One qualifier getter is reused for every qualified section in this function's pass.
         */
        final VarContextGetter checkQualifier = new VarContextGetter();

        /* Variables part START */
        public void caseAInputVariables(AInputVariables node) {
            // A section with no qualifier cannot be RETAIN, so it is skipped before the getter
            // runs.
            if (node.getVarQualifier() != null) {
                node.apply(checkQualifier);
                if (checkQualifier.getQualifiers() != null
                        && (checkQualifier.getQualifiers().contains(
                                VarContextGetter.VariableQualifier.RETAIN)
                                || checkQualifier.getQualifiers()
                                .contains(VarContextGetter.VariableQualifier.RETAIN_PERSISTENT))) {
                    // The message uses whichever qualifier the collection yields first.
                    String qualifierText = checkQualifier.getQualifiers()
                            .iterator().next().name().replaceAll("_", " "); //RETAIN or RETAIN PERSISTENT
                    // The error sits on the qualifier token, not on the section or its variables.
                    createError(node.getVarQualifier(), qualifierText);
                }
            }
        }

        /**
         * IN_OUT, ordinary, temp and external sections are not checked, and their children are not
         * visited.
         */
        public void caseAIOVariables(AIOVariables node) {
        }

        public void caseAOrdinaryVariables(AOrdinaryVariables node) {
        }

        public void caseATempVariables(ATempVariables node) {
        }

        public void caseAExternalVariables(AExternalVariables node) {
        }

        /**
         * Output sections get the same check as input sections.
         */
        public void caseAOutputVariables(AOutputVariables node) {
            if (node.getVarQualifier() != null) {
                node.apply(checkQualifier);
                if (checkQualifier.getQualifiers() != null
                        && (checkQualifier.getQualifiers().contains(
                                VarContextGetter.VariableQualifier.RETAIN)
                                || checkQualifier.getQualifiers()
                                .contains(VarContextGetter.VariableQualifier.RETAIN_PERSISTENT))) {
                    String qualifierText = checkQualifier.getQualifiers()
                            .iterator().next().name().replaceAll("_", " "); //RETAIN or RETAIN PERSISTENT
                    createError(node.getVarQualifier(), qualifierText);
                }
            }
        }

        /**
         * Code bodies hold no declarations, so they are skipped entirely.
         */
        public void caseACodeSection(ACodeSection node) {
        }

        private void createError(TextNode node, String qualifierText) {
            ArrayList<String> args = new ArrayList<String>();
            // The qualifier text is the single message argument, and the position comes from the
            // qualifier node.
            args.add(qualifierText);
            TextPosition position = Utilities.createTextPositionFromNode(node);
            node.addError(new TextError(ErrorCodes.VAR_RP_NOT_ALLOWED_IN_FUNCTION,
                    args, position));
        }
    }
}
