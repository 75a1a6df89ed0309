package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

import java.util.Collection;
import java.util.HashSet;

/**
 * Represents the elementary DATE_AND_TIME type.
 */
public class ElementaryDateAndTimeType extends AType {
    /**
     * The references are kept in a set, so adding the same node twice stores it once and no order
     * is kept. Unlike the range types, this class has no bounds or size.
     */
    HashSet<Node> _typeRefs = new HashSet<>();
    private String _name;
    private IType _type;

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
     * Constructor of ElementaryDateAndTimeType.
     */
    public ElementaryDateAndTimeType() {
        setTypeName("DATE_AND_TIME");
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
     * The cast throws ClassCastException unless the recogniser is an ITypeRecogniser.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementaryDateAndTimeType(this);
    }
}
