/*
 * Resolves the type reached by a dotted or indexed parameter or variable reference, starting from
 * a root type and walking the remaining segments. A structured type consumes a named segment, an
 * array consumes an index segment, and a redefined type is unwrapped without consuming one.
 * ParameterReference supplies the start type from its resolved symbol or from rootType.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.ILocationElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;

import java.util.Iterator;
import java.util.Vector;

/**
 * Abstract Reference Baseclass for Prameter and Variable References
 *
 */
public abstract class AParamVariableReference extends ASymbolReference implements IOperand, ILocationElement {

    /**
     * Fallback start type, used by ParameterReference when no referenced symbol is set; null until
     * setRootType is called.
     */
    protected IType rootType = null;

    /**
     * The chain must hold at least one segment, since the first names the root symbol and is
     * skipped unread. Example: for segments a, b, [i], where a is a struct whose element b is a
     * one-dimensional array of INT, the result is INT.
     */
    protected IType resolveChainType(Vector<ReferenceSegment> referenceChain, IType type) throws InternalCompilerException {
        boolean chainBroken = false;
        Iterator<ReferenceSegment> referenceSegmentIterator = referenceChain.iterator();
        referenceSegmentIterator.next();

        while (referenceSegmentIterator.hasNext()) {
            // An elementary type was reached on the previous pass but segments remain, so the
            // reference digs into a type without members.
            if (chainBroken) {
                throw new InternalCompilerException(String.format("Chain is broken, %s: no complex type in the middle of chainType", type.getTypeName()));
            }
            if (type instanceof IStructuredType) {
                ReferenceSegment current = referenceSegmentIterator.next();
                // segments other than named ones are skipped here
                if (current instanceof NamedReferenceSegment) {
                    TypeReference tmp = ((IStructuredType) type).lookupElement(current.getSegmentName());
                    if ((tmp == null) || (tmp.getReferencedType() == null)) {
                        throw new InternalCompilerException(String.format("Type %s not element of %s", current.getSegmentName(), type.getTypeName()));
                    } else {
                        type = tmp.getReferencedType();
                        // Only one level of redefinition is stripped here; a deeper one is
                        // unwrapped by the RedefinedType branch if segments remain.
                        if (type instanceof RedefinedType)
                        {
                            type = ((RedefinedType) type).getUnderlyingType(); //ignore elementary redefined types
                        }
                    }
                }
            } else if (type instanceof ArrayType) {
                ReferenceSegment current = referenceSegmentIterator.next();
                if (current instanceof IndexReferenceSegment) {
                    // The count of index expressions must equal the count of declared ranges, so
                    // x[1,2] needs a two-dimensional array.
                    if (((IndexReferenceSegment) current).getContainedExpressions().size() != ((ArrayType) type).getRanges().size()) {
                        throw new InternalCompilerException(String.format("Missing or too many dimensions in Variable reference %s", type.getTypeName()));
                    }
                    type = ((ArrayType) type).getUnderlyingType();
                } else {
                    throw new InternalCompilerException(String.format("Missing Expected array index %s", type.getTypeName()));
                }
            } else if (type instanceof RedefinedType) {
                // No segment is consumed here, so the same segment is matched against the
                // unwrapped type on the next pass. An elementary type instead sets chainBroken,
                // which throws on the next pass because a segment is still left.
                type = ((RedefinedType) type).getUnderlyingType();
            } else {
                //this implementation allows only Expected type chain: e.g., POUData.realData.v
                chainBroken = true;
            }
        }
        // An elementary type reached by the last segment is returned normally.
        return type;
    }

    public IType getRootType() {
        return rootType;
    }

    public void setRootType(IType rt) {
        rootType = rt;
    }
}
