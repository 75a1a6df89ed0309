package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;

/**
 * Represents the elementary REAL type.
 */
public class ElementaryRealType extends AType {
    /**
     * The references are kept in a set, so adding the same node twice stores it once and no order
     * is kept.
     */
    private HashSet<Node> _typeRefs = new HashSet<>();
    private String _name;
    private IType _type;
    private final BigDecimal _lowerBound = new BigDecimal(Float.MIN_VALUE);
    /**
     * The float widens exactly to double and BigDecimal keeps that exact value,
     * 340282346638528859811704183484516925440, about 3.4028235E38.
     */
    private final BigDecimal _upperBound = new BigDecimal(Float.MAX_VALUE);

    /**
     * Method that adds a hosted type reference to this object.
     *
     * @param inNode type reference to be added
     */
    public void addTypeRef(Node inNode) {
        _typeRefs.add(inNode);
    }

    /**
     * Method that deletes a hosted type reference from this object.
     *
     * @param inNode type reference to be deleted
     */
    public void delTypeRef(Node inNode) {
        _typeRefs.remove(inNode);
    }

    /**
     * Method that sets the hosted references of this object.
     *
     * @param inTypeRefs the type references to be set
     */
    public void setTypeRefs(Collection<Node> inTypeRefs) {
        // The argument is copied into a fresh set, so later changes to inTypeRefs are not seen
        // here; a null argument throws NullPointerException.
        _typeRefs = new HashSet<>(inTypeRefs);
    }

    /**
     * Method that returns the type references of this type object.
     *
     * @return all hosted references
     */
    public Collection<Node> getTypeRefs() {
        // Returns the live set, so a caller's edits change this type's references.
        return _typeRefs;
    }

    /**
     * Constructor of ElementaryRealType.
     */
    public ElementaryRealType() {
        setTypeName("REAL");
    }

    @Override
    public String getTypeName() {
        return _name;
    }

    @Override
    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * Returns the IEC 61131-3 type of enfolded values.
     *
     * @return the valueType
     */
    public IType getType() {
        // This is null until setType is called; the constructor never sets it.
        return _type;
    }

    public void setType(IType inType) {
        _type = inType;
    }

    /**
     * The cast throws ClassCastException unless the recogniser is an ITypeRecogniser; this type
     * reports itself through isElementaryRealType.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementaryRealType(this);
    }

    /**
     * Method that returns the lower bound of valid real values.
     *
     * @return lower bound of values
     */
    public BigDecimal getLowerBound() {
        return _lowerBound;
    }

    /**
     * Method that returns the upper bound of valid real values.
     *
     * @return upper bound of values
     */
    public BigDecimal getUpperBound() {
        return _upperBound;
    }
}
