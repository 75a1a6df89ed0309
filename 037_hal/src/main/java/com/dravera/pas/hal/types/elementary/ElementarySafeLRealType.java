/*
 * Models the SAFELREAL type as an AType with referring AST nodes, a name, an optional linked IType
 * and BigDecimal bounds taken from Java double limits, and reports itself to a type recogniser by
 * double dispatch.
 */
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
 * Elementarer Typ SAFELREAL.
 */
public class ElementarySafeLRealType extends AType {

    // List of all objects that refer to this datatype
    HashSet<Node> _typeRefs = new HashSet<Node>();

    public void addTypeRef(Node node) {
        _typeRefs.add(node);
    }

    public void delTypeRef(Node node) {
        _typeRefs.remove(node);
    }

    public void setTypeRefs(Collection<Node> arrRefs) {
        // Copies the argument into a new set, so duplicates collapse and the caller's collection
        // stays independent; a null argument throws NullPointerException.
        _typeRefs = new HashSet<Node>(arrRefs);
    }

    /**
     * 
     * Liste bei der sich der Datentyp wiederfindet. TODO: spezialisiere den Typ
     */
    public Collection<Node> getTypeRefs() {
        // Returns the live set, so changes made through it alter this type's references.
        return _typeRefs;
    }

    private String _name;
    private IType _type;

    public ElementarySafeLRealType() {
        this.setTypeName("SAFELREAL");
    }

    public String getTypeName() {
        return _name;
    }

    public void setTypeName(String name) {
        _name = name;
    }

    public IType getType() {
        // Null until setType is called, because the constructor sets only the name.
        return _type;
    }

    public void setType(IType t) {
        _type = t;

    }

    /**
     * The visitor must be an ITypeRecogniser, otherwise the cast throws ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeLrealType(this);
    }

    // Java double 2^(-1074) <= |x| <= (2-2^(-52))*2^1023
    // TODO: kann das stimmen???
    private final BigDecimal _lowerBound = new BigDecimal(Double.MIN_VALUE);
    /**
     * new BigDecimal(double) keeps the exact binary value of the double without rounding, so the
     * upper bound becomes an integer of 309 digits and the lower bound a long exact decimal
     * fraction; both values are positive.
     */
    private final BigDecimal _upperBound = new BigDecimal(Double.MAX_VALUE);

    public BigDecimal getLowerBound() {
        return _lowerBound;
    }

    public BigDecimal getUpperBound() {
        return _upperBound;
    }

}
