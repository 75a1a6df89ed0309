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
 * Der Datentyp STRING spezifiziert eine Liste nicht vorzeichenbehafteter 8-Bit-Daten, auf die durch Indizes
 * zugegriffen wird.
 * 
 */
public class ElementaryStringType extends AType  {

    
    
    // List of all objects that refer to this datatype
    HashSet<Node> _typeRefs = new HashSet<Node>();

    /**
     * Membership follows Node's equals and hashCode, so a second add of the same node is ignored.
     */
    public void addTypeRef(Node node) {
        _typeRefs.add(node);
    }

    public void delTypeRef(Node node) {
        _typeRefs.remove(node);
    }

    /**
     * Copies arrRefs into a new set; null throws NullPointerException, and sets returned earlier
     * by getTypeRefs stop tracking this type.
     */
    public void setTypeRefs(Collection<Node> arrRefs) {
        _typeRefs = new HashSet<Node>(arrRefs);
    }

    /**
     * 
     * Liste bei der sich der Datentyp wiederfindet. TODO: spezialisiere den Typ
     */
    public Collection<Node> getTypeRefs() {
        // This is not a copy: changes made through the returned collection alter this type's
        // references.
        return _typeRefs;
    }
    
    
    
    
    private String _name;
    /**
     * Null until setType assigns it.
     */
    private IType _type;

    public ElementaryStringType() {
        this.setTypeName("STRING");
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
       ((ITypeRecogniser)visitor).isElementaryStringType(this);
    }

}
