/*
 * Models the SAFEDATE type as an AType with a set of referring AST nodes, a replaceable name and
 * an optional linked IType; recogniseType passes the instance to a recogniser's SAFEDATE-specific
 * method.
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
 * Elementarer Typ SAFEDATE.
 */
public class ElementarySafeDateType extends AType {

    // List of all objects that refer to this datatype
    HashSet<Node> _typeRefs = new HashSet<Node>();

    public void addTypeRef(Node node) {
        _typeRefs.add(node);
    }

    public void delTypeRef(Node node) {
        // Removing a node that was never added does nothing.
        _typeRefs.remove(node);
    }

    public void setTypeRefs(Collection<Node> arrRefs) {
        // Replaces the whole reference set with a copy, discarding earlier additions, rather than
        // merging into it.
        _typeRefs = new HashSet<Node>(arrRefs);
    }

    /**
     * 
     * Liste bei der sich der Datentyp wiederfindet. TODO: spezialisieren?
     */
    public Collection<Node> getTypeRefs() {
        return _typeRefs;
    }

    private String _name;
    private IType _type;

    public ElementarySafeDateType() {
        // Only the name is set here, so getType returns null until setType is called.
        this.setTypeName("SAFEDATE");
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
     * The visitor must also be an ITypeRecogniser, or the cast throws ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeDateType(this);
    }

}
