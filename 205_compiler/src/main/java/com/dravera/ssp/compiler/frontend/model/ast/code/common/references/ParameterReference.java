package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Vector;

/**
 * Reference to a function or function block parameter (input,In-Out, OutPut,
 * Constant).
 * <p>
 * In some cases the associated parameter can remain null. The association of a
 * parameter to an reference is not required in cases, where association to a POU
 * or the call of a POU (e.g. function call or function block call) takes place.
 *
 */
@SuppressWarnings("serial")
public class ParameterReference extends AParamVariableReference {

    /**
     * the referenced parameter.
     */
    private PouElement referencedVariable = null;

    public ParameterReference() {
        super();
    }

    public ParameterReference(CToken tk) {
        super();
        this.setTextCoordinates(tk);
        this.addSegment(new NamedReferenceSegment(tk));
    }

    /**
     * @param referencedVariable
     *            the name of the referenced parameter.
     */
    public ParameterReference(String referencedVariable) {
        // Built from a plain name, so no source coordinates are set.
        NamedReferenceSegment refName = new NamedReferenceSegment();
        refName.setSegmentName(referencedVariable);
        this.addSegment(refName);
    }

    /**
     *
     * @return the referenced parametervariable.
     */
    public PouElement getReferencedVariable() {
        return this.referencedVariable;
    }

    /**
     * set the referenced parametervariable.
     *
     * @param variable the reference to be set.
     */
    public void setReferencedVariable(PouElement variable) {
        this.referencedVariable = variable;
    }

    /**
     *
     * @return <code>true</code> if a parameter is referenced, <code>false</code> if
     * the parameter is null.
     */
    public boolean hasReferencedParameter() {
        return this.referencedVariable != null;
    }

    @Override
    public boolean isConstant() {
        // Stays false while no parameter is linked.
        boolean result = false;
        if (this.referencedVariable != null) {
            Vector<ReferenceSegment> segments = this.getContainedSegments();
            // both cases use the referenced variable's constant definition
            if (segments.size() > 1) {
                result = this.referencedVariable.getStorageClass() == StorageClassEnum.CONSTANT;
            } else {
                result = this.referencedVariable.getStorageClass() == StorageClassEnum.CONSTANT;
            }
        }

        return result;
    }

    @Override
    public IType getType() {
        // Prefers the linked parameter's declared type and falls back to rootType. With more than
        // one segment, the type of the last member or element is resolved. Returns null when
        // neither is known or resolution fails; the failure is recorded on this node instead of
        // thrown.
        IType result = null;
        Vector<ReferenceSegment> segments = this.getContainedSegments();
        try {
            if (referencedVariable != null) {
                if (segments.size() > 1) {
                    // Example: for p.x the declared type of p is stepped into member x.
                    result = resolveChainType(segments, referencedVariable.getTypeReference().getReferencedType());
                } else {
                    result = referencedVariable.getTypeReference().getReferencedType();
                }
            } else if (rootType != null) {
                if (segments.size() > 1) {
                    result = resolveChainType(segments, rootType);
                } else {
                    result = rootType;
                }
            }
        } catch (InternalCompilerException ex) {
            this.addExceptionProblem(ex);
        }
        return result;
    }

    @Override
    public void acceptWalker(IAstWalker w) {
        if (w instanceof IAstBaseWalker) {
            ((IAstBaseWalker) w).traverseParameterReference(this);
        }
    }

    @Override
    public String toString() {
        String str = "[ParameterReference]\n" + this.getClass().toString()
                + "\n";

        SourceLocation location = this.getLocation();
        if (location != null) {
            str += location.toString();
        } else {
            str += "[No source location available]";
        }

        return str;
    }
}
