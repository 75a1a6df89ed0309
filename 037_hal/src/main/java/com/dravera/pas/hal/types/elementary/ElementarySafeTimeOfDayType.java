/*
 * Models the SAFETIME_OF_DAY type as an AType with a set of referring AST nodes, a replaceable
 * name and an optional linked IType, and reports itself to a type recogniser by double dispatch.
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
 * Elementarer Typ SAFETIME_OF_DAY.
 */
public class ElementarySafeTimeOfDayType extends AType {

    // List of all objects that refer to this datatype
    HashSet<Node> _typeRefs = new HashSet<Node>();

    public void addTypeRef(Node node) {
        // Membership uses Node's equals and hashCode, so adding the same node twice keeps one
        // entry.
        _typeRefs.add(node);
    }

    public void delTypeRef(Node node) {
        _typeRefs.remove(node);
    }

    public void setTypeRefs(Collection<Node> arrRefs) {
        // Copies the argument into a fresh set instead of merging, so earlier references are
        // dropped and later changes to the argument have no effect; null throws
        // NullPointerException.
        _typeRefs = new HashSet<Node>(arrRefs);
    }

    /**
     * 
     * Liste bei der sich der Datentyp wiederfindet. TODO: spezialisiere den Typ
     */
    public Collection<Node> getTypeRefs() {
        // Returns the live set rather than a copy.
        return _typeRefs;
    }

    private String _name;
    private IType _type;

    public ElementarySafeTimeOfDayType() {
        this.setTypeName("SAFETIME_OF_DAY");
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

    /**
     * The visitor must be an ITypeRecogniser, otherwise the cast throws ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeTimeOfDayType(this);
    }

}
