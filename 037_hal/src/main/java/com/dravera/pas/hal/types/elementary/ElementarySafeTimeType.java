/*
 * Models the SAFETIME type as an AType that records referring AST nodes, carries a name and an
 * optional linked IType, and passes itself to a recogniser's SAFETIME-specific method.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

import java.util.Collection;
import java.util.HashSet;

/**
 * 
 * Elementarer Typ SAFETIME zur Darstellung von Zeitintervallen.
 * 
 */
public class ElementarySafeTimeType extends AType {

    // List of all objects that refer to this datatype
    HashSet<Node> _typeRefs = new HashSet<Node>();

    public void addTypeRef(Node node) {
        _typeRefs.add(node);
    }

    public void delTypeRef(Node node) {
        // Removing a node that is not in the set does nothing.
        _typeRefs.remove(node);
    }

    public void setTypeRefs(Collection<Node> arrRefs) {
        // Copies the argument into a new set, replacing earlier references; duplicates collapse
        // and a null argument throws NullPointerException.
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

    public ElementarySafeTimeType() {
        this.setTypeName("SAFETIME");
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
     * A visitor that is not an ITypeRecogniser fails the cast with ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeTimeType(this);
    }

}
