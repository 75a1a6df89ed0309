package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * <p>
 * Retrieves the identifier of a variable reference, either when an rvalue
 * expression contains a variable or when the input to some specific elements
 * of type CLD need to be named.
 *
 */
public class VariableReferenceNameGetter extends DepthFirstAdapter {

    /**
     * Holds the name from the last variable or parameter reference visited. A later visit
     * overwrites it.
     */
    private TTkIdentifier _variableName;

    /** {@inheritDoc} */
    @Override
    public void caseAVariableReference(AVariableReference node) {
        // This overrides the default descent, so identifiers inside the reference's own children
        // are never reached and cannot overwrite this name.
        this._variableName = node.getName();
    }

    /** {@inheritDoc} */
    @Override
    public void caseAParamVariableReference(AParamVariableReference node) {
        this._variableName = node.getName();
    }

    /** Subscripts are not visited. */
    public void caseASubscripts(ASubscripts node) {
    }

    /** Struct element references are not visited. */
    @Override
    public void caseAStructElemRef(AStructElemRef node) {
    }

    /** Variable sections are not visited. */
    @Override
    public void caseAVarSection(AVarSection node) {
    }

    /** Function variable sections are not visited. */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
    }

    /** Type declarations are not visited. */
    @Override
    public void caseATypesElem(ATypesElem node) {
    }

    /**
     * Returns null until a variable or parameter reference has been visited, and again after
     * reset().
     */
    public TTkIdentifier getName() {
        return this._variableName;
    }

    /**
     * Reset the visitor for re-use.
     */
    public void reset() {
        this._variableName = null;
    }

}
