/*
 * Checks the VAR_CONFIG initializers of a runtime configuration's instance configuration list and
 * only records problems, which getErrors exposes once check has run. One pass flags initializers
 * that share the same instance path and local name; the other flags initializers that match an
 * external reference from the pointer offsets. Both checks always run, and each hit adds its own
 * problem, so one bad input can yield several entries.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.LinkedList;

public class VarConfigChecker {

    private final RuntimeConfiguration runtimeConfig;
    private final ArrayList<IProblem> errors = new ArrayList<>();

    public VarConfigChecker(RuntimeConfiguration runtimeConfig) {
        this.runtimeConfig = runtimeConfig;
    }

    public void check() {
        checkDuplicateDeclarations();
        checkExternalConflicts();
    }

    /**
     * The key is instance path, a dot and the local name, matched exactly and case-sensitively;
     * each repeat adds one error, so three identical entries give two errors.
     */
    private void checkDuplicateDeclarations() {
        // The raw double cast lets the returned list be treated as a list of IVariableInitializer.
        ArrayList<IVariableInitializer> variableInitializers = (ArrayList<IVariableInitializer>) (ArrayList) runtimeConfig
                .getInstanceConfigurationList().getVariableInitializers();
        LinkedList<String> uniqueInstancePaths = new LinkedList<String>();
        String combined;
        for (IVariableInitializer varInit : variableInitializers) {
            combined = varInit.getInstancePath() + "." + varInit.getLocalName();

            if (uniqueInstancePaths.contains(combined)) {
                addError(EProblemType.INTERNAL_ERROR, "VAR_CONFIG declared twice, error in generation.");
            } else {
                uniqueInstancePaths.add(combined);
            }
        }
    }

    private void checkExternalConflicts() {
        ArrayList<IVariableInitializer> varInits = (ArrayList<IVariableInitializer>) (ArrayList) runtimeConfig
                .getInstanceConfigurationList().getVariableInitializers();
        boolean samePath;
        for (IVariableInitializer varInit : varInits) {
            // The pointer offsets are fetched again for every initializer and compared against it
            // pairwise.
            ArrayList<IExternalReference> extRefs = (ArrayList<IExternalReference>) (ArrayList) runtimeConfig
                    .getInstanceConfigurationList().getPointerOffsets();
            for (IExternalReference extRef : extRefs) {
                samePath = true;
                // Both paths are split on a literal dot.
                String[] varParts = varInit.getInstancePath().split("[.]");
                String[] refParts = extRef.getInstancePath().split("[.]");
                // The reference path must have exactly one segment more. Segment 0 of the
                // initializer path and segments 0 and 1 of the reference path are skipped, and the
                // rest are compared case-insensitively with the reference shifted by one. Example:
                // "A.B.C" against "X.Y.B.C" gives 3 and 4 parts, and B matches B and C matches C,
                // so the paths count as the same.
                if (varParts.length == refParts.length - 1) {
                    for (int partIndex = 1; partIndex < varParts.length; partIndex++) {
                        if (!varParts[partIndex].equalsIgnoreCase(refParts[partIndex + 1])) {
                            samePath = false;
                            break;
                        }
                    }
                } else {
                    samePath = false;
                }

                // The local names are also compared case-insensitively, and every matching pair
                // adds its own error.
                if (samePath && varInit.getLocalName().equalsIgnoreCase(extRef.getLocalName())) {
                    addError(EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            "VAR_CONFIG cannot refer to a VAR_EXTERNAL variable");
                }
            }
        }
    }

    private void addError(EProblemType problemType, String errorText) {
        Problem prob = new Problem();

        prob.setProblemType(problemType);
        prob.setErrorText(errorText);
        prob.addTraceLog(1);
        this.errors.add(prob);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<IProblem> getErrors() {
        return errors;
    }

}
