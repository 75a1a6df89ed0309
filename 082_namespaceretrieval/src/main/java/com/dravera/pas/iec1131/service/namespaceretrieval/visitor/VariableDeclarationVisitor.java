/*
 * Classifies one variable node of the parsed program tree into a VariableDeclaration constant. The
 * result depends on three things: the node's type, its parent section node and, for some sections,
 * its location prefix. The tree walk inherited from DepthFirstAdapter calls a case method for each
 * variable node type. Each case method passes the node, plus a flag that is true only for the Safe
 * types, to one of two private helpers. Those helpers write the shared declaration field, which
 * callers then read through getVariableDeclaration or isLocated.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval.visitor;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;

/**
 * @brief Visitor that returns the VariableDeclaration for every variable
 * <p/>
 */
public class VariableDeclarationVisitor extends DepthFirstAdapter implements
        IVariableDeclarationVisitor {

    /**
     * Holds the classification result; both helpers write it, and getVariableDeclaration and
     * isLocated read it. It starts as UNKNOWN, so a visitor that has handled no matching node
     * reports UNKNOWN. Nothing in this class resets it, and each later visit overwrites it. After
     * walking a tree with several variables, only the last one classified is reported, so a fresh
     * instance per variable keeps results apart.
     */
    protected VariableDeclaration declaration = VariableDeclaration.UNKNOWN;

    /**
     * Maps an internal variable to a declaration kind in two steps. The parent node first picks
     * the section. For global variables and variables under any other parent, the location prefix
     * then chooses between symbolic and input or output direct. The isFS flag only chooses the FS_
     * constant over the matching ST_ constant in each branch.
     */
    private void setVariableDeclaration(PVariable node, boolean isFS) {

        // The global check runs first, so a global variable is always classified by its prefix
        // with the GLOBAL constants, and no section check below is reached.
        if (node.parent() instanceof AGlobalVariables) {

            // No prefix means no direct address; with isFS false this gives
            // ST_NOT_PI_GLOBAL_SYMBOLIC, and with isFS true FS_NOT_PI_GLOBAL_SYMBOLIC.
            if (node.getLocationPrefix() == null) {
                this.declaration = isFS ? VariableDeclaration.FS_NOT_PI_GLOBAL_SYMBOLIC : VariableDeclaration.ST_NOT_PI_GLOBAL_SYMBOLIC;
            } else if (node.getLocationPrefix() instanceof AInputLocationPrefix) {
                // Example: a BOOL variable under AGlobalVariables with an input prefix and isFS
                // false becomes ST_I_PI_GLOBAL_DIRECT, which isLocated does not count as located.
                this.declaration = isFS ? VariableDeclaration.FS_I_PI_GLOBAL_DIRECT : VariableDeclaration.ST_I_PI_GLOBAL_DIRECT;
            } else if (node.getLocationPrefix() instanceof AOutputLocationPrefix) {
                this.declaration = isFS ? VariableDeclaration.FS_O_PI_GLOBAL_DIRECT : VariableDeclaration.ST_O_PI_GLOBAL_DIRECT;
            } else {
                // A prefix that is neither the input nor the output kind gives UNKNOWN whatever
                // isFS is.
                this.declaration = VariableDeclaration.UNKNOWN;
            }

        } else if (node.parent() instanceof AInputVariables) {
            // Input, output, in-out and temp sections are chosen from the parent alone; a location
            // prefix on the node is not read in these four branches.
            this.declaration = isFS ? VariableDeclaration.FS_INPUT : VariableDeclaration.ST_INPUT;
        } else if (node.parent() instanceof AOutputVariables) {
            this.declaration = isFS ? VariableDeclaration.FS_OUTPUT : VariableDeclaration.ST_OUTPUT;
        } else if (node.parent() instanceof AIOVariables) {
            // Example: a safe INT variable under AIOVariables arrives with isFS true and becomes
            // FS_IN_OUT.
            this.declaration = isFS ? VariableDeclaration.FS_IN_OUT : VariableDeclaration.ST_IN_OUT;
        } else if (node.parent() instanceof ATempVariables) {
            this.declaration = isFS ? VariableDeclaration.FS_TEMP : VariableDeclaration.ST_TEMP;
        } else {
            // Any other parent lands here and repeats the prefix logic of the global branch, but
            // with the non-global constants. Only the two direct results of this branch are the
            // kinds that isLocated reports as located.
            if (node.getLocationPrefix() == null) {
                this.declaration = isFS ? VariableDeclaration.FS_NOT_PI_SYMBOLIC : VariableDeclaration.ST_NOT_PI_SYMBOLIC;
            } else if (node.getLocationPrefix() instanceof AInputLocationPrefix) {
                // Example: a safe DINT with an input prefix under a parent that is none of the
                // section types above, with isFS true, gives FS_I_PI_DIRECT, and isLocated then
                // returns true.
                this.declaration = isFS ? VariableDeclaration.FS_I_PI_DIRECT : VariableDeclaration.ST_I_PI_DIRECT;
            } else if (node.getLocationPrefix() instanceof AOutputLocationPrefix) {
                this.declaration = isFS ? VariableDeclaration.FS_O_PI_DIRECT : VariableDeclaration.ST_O_PI_DIRECT;
            } else {
                // As in the global branch, an unrecognised prefix kind maps to UNKNOWN and
                // overwrites any earlier result.
                this.declaration = VariableDeclaration.UNKNOWN;
            }
        }
    }

    /**
     * Classifies external variable nodes. The only parent it tests is AExternalVariables, and
     * unlike setVariableDeclaration it has no fallback branch.
     */
    private void setExternalVariableDeclaration(PExternalVariable node,
                                                boolean isFS) {

        // When the parent is any other node, the field is left as it was, so the visitor keeps
        // reporting UNKNOWN or whatever an earlier visit stored.
        if (node.parent() instanceof AExternalVariables) {
            // Location prefixes are not read for externals, so this path can only produce
            // FS_EXTERNAL or ST_EXTERNAL.
            this.declaration = isFS ? VariableDeclaration.FS_EXTERNAL
                    : VariableDeclaration.ST_EXTERNAL;
        }
    }

    /**
     * Tells whether the current result is one of the four non-global direct kinds. The GLOBAL
     * direct constants, the section kinds, EXTERNAL and UNKNOWN all give false. For example,
     * ST_O_PI_GLOBAL_DIRECT gives false while ST_O_PI_DIRECT gives true.
     */
    public boolean isLocated() {
        boolean isLocated = false;

        if (declaration == VariableDeclaration.FS_I_PI_DIRECT
                || declaration == VariableDeclaration.ST_I_PI_DIRECT
                || declaration == VariableDeclaration.FS_O_PI_DIRECT
                || declaration == VariableDeclaration.ST_O_PI_DIRECT) {
            isLocated = true;
        }

        return isLocated;
    }

    /**
     * Returns the field as it stands, so it is meaningful only after the visitor has been applied
     * to a variable node; before that it returns UNKNOWN.
     */
    @Override
    public VariableDeclaration getVariableDeclaration() {
        return declaration;
    }

    /**
     * Visitors for internal variables
     *
     **/

    public void caseABoolVariable(ABoolVariable node) {
        // Each case method replaces the inherited one for its node type without calling it, so
        // whatever the inherited method would do for this node does not run here. Passing false
        // marks a non-safe variable and selects the ST_ constants.
        setVariableDeclaration(node, false);
    }

    public void caseAByteVariable(AByteVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAWordVariable(AWordVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseADwordVariable(ADwordVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseALwordVariable(ALwordVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAIntVariable(AIntVariable node) {
        // Example: an INT variable under AInputVariables ends as ST_INPUT; the data type itself
        // never enters the result.
        setVariableDeclaration(node, false);
    }

    public void caseASintVariable(ASintVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseADintVariable(ADintVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseALintVariable(ALintVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAUsintVariable(AUsintVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAUintVariable(AUintVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAUdintVariable(AUdintVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAUlintVariable(AUlintVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseARealVariable(ARealVariable node) {
        // A REAL variable under AGlobalVariables with an output prefix becomes
        // ST_O_PI_GLOBAL_DIRECT.
        setVariableDeclaration(node, false);
    }

    public void caseALrealVariable(ALrealVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseADateVariable(ADateVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseATodVariable(ATodVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseATimeVariable(ATimeVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAUserDefinedVariable(AUserDefinedVariable node) {
        // User-defined types go through the same section and prefix rules as the elementary types,
        // since only the parent and prefix matter.
        setVariableDeclaration(node, false);
    }

    /**
     * additional seen variables
     *
     **/

    public void caseAEnumVariable(AEnumVariable node) {
        // Enumerated, subrange, array and string variables also pass false and are classified
        // exactly like the elementary types.
        setVariableDeclaration(node, false);
    }

    public void caseASubrangeVariable(ASubrangeVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAArrayVariable(AArrayVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAStringVariable(AStringVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAWideStringVariable(AWideStringVariable node) {
        setVariableDeclaration(node, false);
    }

    public void caseAREdgeVariable(AREdgeVariable node) {
        // Edge variables are treated as non-safe here; the safe edge types below pass true
        // instead.
        setVariableDeclaration(node, false);
    }

    public void caseAFEdgeVariable(AFEdgeVariable node) {
        setVariableDeclaration(node, false);
    }

    /**
     * Visitors for safety system variables.
     **/

    public void caseASafeBoolVariable(ASafeBoolVariable node) {
        // Safe variables pass true, so every branch selects its FS_ constant. For example, a safe
        // BOOL under AGlobalVariables with no prefix becomes FS_NOT_PI_GLOBAL_SYMBOLIC.
        setVariableDeclaration(node, true);
    }

    public void caseASafeByteVariable(ASafeByteVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeWordVariable(ASafeWordVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeDwordVariable(ASafeDwordVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeLwordVariable(ASafeLwordVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeIntVariable(ASafeIntVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeSintVariable(ASafeSintVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeDintVariable(ASafeDintVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeLintVariable(ASafeLintVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeUsintVariable(ASafeUsintVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeUintVariable(ASafeUintVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeUdintVariable(ASafeUdintVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeUlintVariable(ASafeUlintVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeRealVariable(ASafeRealVariable node) {
        // Example: a safe REAL under ATempVariables becomes FS_TEMP, whatever prefix it carries.
        setVariableDeclaration(node, true);
    }

    public void caseASafeLrealVariable(ASafeLrealVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeDateVariable(ASafeDateVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeTodVariable(ASafeTodVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeTimeVariable(ASafeTimeVariable node) {
        setVariableDeclaration(node, true);
    }

    public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
        // Safe edge variables follow the same rules as the other safe types and yield FS_ kinds.
        setVariableDeclaration(node, true);
    }

    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
        setVariableDeclaration(node, true);
    }

    /**
     * Visitors for external variables
     *
     **/

    public void caseABoolExternalVariable(ABoolExternalVariable node) {
        // External nodes go through setExternalVariableDeclaration, which ignores any prefix and
        // writes ST_EXTERNAL only when the parent is AExternalVariables.
        setExternalVariableDeclaration(node, false);
    }

    public void caseAByteExternalVariable(AByteExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAWordExternalVariable(AWordExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseADwordExternalVariable(ADwordExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseALwordExternalVariable(ALwordExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAIntExternalVariable(AIntExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseASintExternalVariable(ASintExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseADintExternalVariable(ADintExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseALintExternalVariable(ALintExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAUsintExternalVariable(AUsintExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAUintExternalVariable(AUintExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAUdintExternalVariable(AUdintExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAUlintExternalVariable(AUlintExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseARealExternalVariable(ARealExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseALrealExternalVariable(ALrealExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseADateExternalVariable(ADateExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseATodExternalVariable(ATodExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseADateAndTimeExternalVariable(
            ADateAndTimeExternalVariable node) {
        // As with every external case, a node whose parent is not AExternalVariables leaves the
        // earlier result in place.
        setExternalVariableDeclaration(node, false);
    }

    public void caseATimeExternalVariable(ATimeExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAUserDefinedExternalVariable(
            AUserDefinedExternalVariable node) {
        // User-defined externals take the same path as elementary ones; the data type never
        // affects the external result.
        setExternalVariableDeclaration(node, false);
    }

    /**
     * additional seen variables
     *
     **/

    public void caseAEnumExternalVariable(AEnumExternalVariable node) {
        // Enumerated, subrange, array and string externals also pass false and can only produce
        // ST_EXTERNAL.
        setExternalVariableDeclaration(node, false);
    }

    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAArrayExternalVariable(AArrayExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAStringExternalVariable(AStringExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    public void caseAWideStringExternalVariable(
            AWideStringExternalVariable node) {
        setExternalVariableDeclaration(node, false);
    }

    /**
     * Visitors for safety system external variables.
     **/

    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
        // Safe externals pass true, giving FS_EXTERNAL under AExternalVariables; under any other
        // parent the earlier value remains.
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeDateAndTimeExternalVariable(
            ASafeDateAndTimeExternalVariable node) {
        setExternalVariableDeclaration(node, true);
    }

    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
        // Only the two private helpers write the field, and node types without a case method in
        // this class do not assign it themselves.
        setExternalVariableDeclaration(node, true);
    }
}
