package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import org.apache.log4j.Logger;

/**
 * Reference to a type (elementary and complex). This reference is always a
 * reference to a named type. No anonymous typereferences allowed. Since this is
 * a named type reference, it is represented by a NamedReferenceSegment.
 * <p>
 * Since the type reference can also be part of a ParameterReference or
 * VariableReference, the referenced type should also possible to have the status
 * null. The null status of a referenced type is only allowed in cases where the
 * associated type reference is part of a ParameterReference or VariableReference
 * and the type reference is the below the first parent avlue in the reference
 * chain.
 */
@SuppressWarnings("serial")
public class TypeReference extends ASymbolReference {

    private static Logger logger = Logger.getLogger(TypeReference.class);

    /**
     * the referenced type of this reference, hat can be <code>null</code>.
     */
    private IType referencedType = null;
    /**
     * Flag set by setFailsafe. isFailSafe overwrites it from the base of a redefinition chain.
     */
    private boolean failSafe = false;

    public TypeReference() {
        super();
    }

    /**
     * constructor for concrete language element.
     *
     * @param token the identifying token that represents this reference.
     */
    public TypeReference(CToken token) {
        super();
        this.setTextCoordinates(token);
        this.addSegment(new NamedReferenceSegment(token));
    }

    /**
     * creates a reference to a named type.
     *
     * @param referenceSegmentName the name of the named type reference to be set.
     */
    public TypeReference(String referenceSegmentName) {
        super();
        NamedReferenceSegment named = new NamedReferenceSegment();
        named.setSegmentName(referenceSegmentName);
        this.addSegment(named);
    }

    /**
     * When both sides are resolved, the segment names play no part. When either side is
     * unresolved, equality falls back to the segment comparison of ASymbolReference.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (obj instanceof TypeReference) {
            final TypeReference that = (TypeReference) obj;
            // since the segments of the base type can be the same with different referenced types
            // the referenced types are compared first.
            if (this.referencedType != null && that.referencedType != null) {
                result = this.referencedType.equals(that.referencedType);
            } else {
                result = super.equals(that);
            }
        } else {
            result = super.equals(obj);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // equals compares the referenced types or, when one side is unresolved, the segments, so
        // neither field hashes alike for all equal references.
        return 23;
    }

    @Override
    public void addSegment(ReferenceSegment segment) {
        // Only the first named segment is kept. Later or non-named segments are logged and
        // dropped, so a type reference holds at most one segment.
        if ((segment instanceof NamedReferenceSegment)
                && (this.getContainedSegments().size() == 0)) {
            super.addSegment(segment);
        } else {
            logger.error("[Internal error] TypeReference.addSegment: more than one NamedReferenceSegment not allowed for TypeReference object");
        }
    }

    @Override
    public void acceptWalker(IAstWalker w) {
        if (w instanceof IAstBaseWalker) {
            ((IAstBaseWalker) w).traverseTypeReference(this);
        }
    }

    @Override
    public String toString() {
        String str = "[TypeReference]\n" + this.getClass().toString() + "\n";

        SourceLocation location = this.getLocation();
        if (location != null) {
            str += location.toString();
        } else {
            str += "[No source location available]";
        }

        return str;
    }

    public IType getReferencedType() {
        return this.referencedType;
    }

    public void setReferencedType(IType referencedType) {
        this.referencedType = referencedType;
    }

    /**
     *
     * @return <code>true</code> if a type is referenced, <code>false</code> if the
     * reference is null.
     */
    public boolean hasReferencedType() {
        return this.referencedType != null;
    }

    public void setFailsafe(boolean set) {
        failSafe = set;
    }

    /**
     *
     * @return Failsafe value of type reference = specilization type,
     * if type reference is a RedefinedType, recursiv check of all underlying absolute
     * type references.
     */
    public boolean isFailSafe() {
        // For a redefined type, follows each redefinition down to the first TypeReference whose
        // target is not redefined or is unresolved, and takes that reference's flag. Example: for
        // type A based on B, and B based on INT, the flag comes from B's reference to INT.
        if (referencedType instanceof RedefinedType) {
            TypeReference tmpTR = ((RedefinedType) referencedType).getRedefinedType();
            IType tmpType = tmpTR.getReferencedType();
            while (tmpType != null && (tmpType instanceof RedefinedType)) {
                tmpTR = ((RedefinedType) tmpType).getRedefinedType();
                tmpType = tmpTR.getReferencedType();
            }
            // That reference's target is not redefined, so the call just returns its flag. The
            // result is stored in this reference's own flag, replacing any value set by
            // setFailsafe.
            failSafe = tmpTR.isFailSafe(); //specilaization type
        }
        return failSafe;
    }
}
