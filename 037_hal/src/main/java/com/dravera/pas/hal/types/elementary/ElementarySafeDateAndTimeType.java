/*
 * Models the SAFEDATE_AND_TIME type as an AType that keeps a set of the AST nodes referring to it,
 * a name and an optional linked IType, and hands itself to a type recogniser by double dispatch.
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
 * Elementarer Typ SAFEDATE_AND_TIME.
 */
public class ElementarySafeDateAndTimeType extends AType {

    // List of all objects that refer to this datatype
    HashSet<Node> _typeRefs = new HashSet<Node>();

    public void addTypeRef(Node node) {
        // Set membership follows Node's equals and hashCode, so adding a node that is already
        // present leaves the set unchanged.
        _typeRefs.add(node);
    }

    public void delTypeRef(Node node) {
        _typeRefs.remove(node);
    }

    public void setTypeRefs(Collection<Node> arrRefs) {
        // Copies the argument into a fresh set, so duplicates collapse and later changes to the
        // argument do not reach this type; a null argument makes the HashSet constructor throw
        // NullPointerException.
        _typeRefs = new HashSet<Node>(arrRefs);
    }

    /**
     * 
     * Liste bei der sich der Datentyp wiederfindet. TODO: spezialisiere den Typ
     */
    public Collection<Node> getTypeRefs() {
        // Returns the live set, not a copy, so a caller that modifies it changes this type's
        // references.
        return _typeRefs;
    }

    private String _name;
    private IType _type;

    public ElementarySafeDateAndTimeType() {
        this.setTypeName("SAFEDATE_AND_TIME");
    }

    public String getTypeName() {
        return _name;
    }

    public void setTypeName(String name) {
        _name = name;
    }

    public IType getType() {
        return _type;
    }

    public void setType(IType t) {
        _type = t;

    }

    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeDateAndTimeType(this);
    }

}
