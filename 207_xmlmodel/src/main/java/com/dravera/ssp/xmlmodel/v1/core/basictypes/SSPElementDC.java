/*
 * Base binding for one element of a data layout: required Index, Type and Name, then optional
 * Offset, BitOffset and Size, written in that order, plus the required fsst attribute. The
 * consumption and production Element classes extend it. @XmlSeeAlso registers those subclasses
 * with any context that knows this class, so their instances can be marshalled where this type is
 * declared.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPElement_DC", propOrder = {
        "index",
        "type",
        "name",
        "offset",
        "bitOffset",
        "size"
})
@XmlSeeAlso({SSPProductionDC.ListOfElements.Element.class, SSPConsumptionDC.ListOfElements.Element.class})
public class SSPElementDC {

    @XmlElement(name = "Index", required = true)
    protected INT32UDC index;
    @XmlElement(name = "Type", required = true)
    protected SSPTypesIEC61131DC type;
    @XmlElement(name = "Name", required = true)
    protected StringDC name;
    // Offset, BitOffset and Size are optional; a null field leaves its element out, so null here
    // means absent rather than zero.
    @XmlElement(name = "Offset")
    protected INT32UDC offset;
    @XmlElement(name = "BitOffset")
    protected INT32UDC bitOffset;
    @XmlElement(name = "Size")
    protected INT32UDC size;
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPElementDC() {
    }

    public INT32UDC getIndex() {
        return this.index;
    }

    public void setIndex(INT32UDC value) {
        this.index = value;
    }

    public SSPTypesIEC61131DC getType() {
        return this.type;
    }

    public void setType(SSPTypesIEC61131DC value) {
        this.type = value;
    }

    public StringDC getName() {
        return this.name;
    }

    public void setName(StringDC value) {
        this.name = value;
    }

    public INT32UDC getOffset() {
        return this.offset;
    }

    public void setOffset(INT32UDC value) {
        this.offset = value;
    }

    public INT32UDC getBitOffset() {
        return this.bitOffset;
    }

    public void setBitOffset(INT32UDC value) {
        this.bitOffset = value;
    }

    public INT32UDC getSize() {
        return this.size;
    }

    public void setSize(INT32UDC value) {
        this.size = value;
    }

    public String getFsst() {
        return this.fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
