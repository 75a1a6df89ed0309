/*
 * Represents one initializer entry as a JAXB bean: a list of Dimension children plus required
 * attributes for index, name, type, typeref, leaf and value. Dimensions are added through the live
 * list from getDimension, since the class has no setter for them.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializerObject", propOrder = {
    "dimension"
})
public class InitializerObject {

    protected List<Dimension> dimension;
    // The unsignedInt schema type is held in a long so that values above 2147483647 keep their
    // value.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected Type type;
    @XmlAttribute(required = true)
    protected String typeref;
    // A primitive boolean, so an absent attribute reads as false rather than null.
    @XmlAttribute(required = true)
    protected boolean leaf;
    @XmlAttribute(required = true)
    protected String value;


    // Creates the list on first use and returns it without copying, so the caller's changes become
    // part of the object and are marshalled.
    public List<Dimension> getDimension() {
        if (dimension == null) {
            dimension = new ArrayList<Dimension>();
        }
        return this.dimension;
    }


    public long getIndex() {
        return index;
    }


    public void setIndex(long value) {
        this.index = value;
    }


    public String getName() {
        return name;
    }


    public void setName(String value) {
        this.name = value;
    }


    public Type getType() {
        return type;
    }


    public void setType(Type value) {
        this.type = value;
    }

    public String getTyperef() {
        return typeref;
    }

    public void setTyperef(String value) {
        this.typeref = value;
    }


    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean value) {
        this.leaf = value;
    }


    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }

}
