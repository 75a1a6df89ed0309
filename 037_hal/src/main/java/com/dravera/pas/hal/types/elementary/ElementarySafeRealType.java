/*
 * Models the SAFEREAL type as an AType with referring AST nodes, a name, an optional linked IType
 * and BigDecimal bounds taken from Java float limits, and hands itself to a type recogniser's
 * SAFEREAL-specific method.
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
 * 
 * Elementarer Typ SAFEREAL.
 * 
 */
public class ElementarySafeRealType extends AType {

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
        // stays separate; a null argument throws NullPointerException.
        _typeRefs = new HashSet<Node>(arrRefs);
    }

    /**
     * 
     * Liste bei der sich der Datentyp wiederfindet. TODO: spezialisiere den Typ
     */
    public Collection<Node> getTypeRefs() {
        // Returns the live set, so callers that modify it change this type's references.
        return _typeRefs;
    }

    private String _name;
    private IType _type;

    public ElementarySafeRealType() {
        this.setTypeName("SAFEREAL");
    }

    public String getTypeName() {
        return _name;
    }

    public void setTypeName(String name) {
        _name = name;
    }

    public IType getType() {
        // Null until setType is called, since the constructor sets only the name.
        return _type;
    }

    public void setType(IType t) {
        _type = t;

    }

    /**
     * Casting requires the visitor to be an ITypeRecogniser, otherwise ClassCastException is
     * thrown.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeRealType(this);
    }

    // IEEE754 1.401298464324817e-45 <= |x| <= 3.4028234663852886E38
    // TODO: kann das stimmen???
    private final BigDecimal _lowerBound = new BigDecimal(Float.MIN_VALUE);
    /**
     * The float is widened to double and converted exactly, so Float.MAX_VALUE becomes
     * 340282346638528859811704183484516925440 and Float.MIN_VALUE a long exact decimal fraction;
     * both bounds are positive.
     */
    private final BigDecimal _upperBound = new BigDecimal(Float.MAX_VALUE);

    public BigDecimal getLowerBound() {
        return _lowerBound;
    }

    public BigDecimal getUpperBound() {
        return _upperBound;
    }

}
