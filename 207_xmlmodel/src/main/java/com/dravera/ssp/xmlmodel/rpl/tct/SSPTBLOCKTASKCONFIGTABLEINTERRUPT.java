/*
 * Holds one interrupt entry of a task configuration row as a JAXB bean. It carries four numeric
 * child elements, written in the order propOrder gives, plus a required fsst attribute. Because
 * field access is used, unmarshalling writes straight into the fields, and the getters and setters
 * add no checks.
 */
package com.dravera.ssp.xmlmodel.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML element names; renaming a field without updating this
 * list makes JAXB reject the class when its context is built.
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", propOrder = {
    "u32OffsetBit",
    "u32OffsetByte",
    "u16ESingleType",
    "u16ESingleEdgeType"
})
public class SSPTBLOCKTASKCONFIGTABLEINTERRUPT {

    @XmlElement(name = "u32OffsetBit", required = true)
    protected INT32UDC u32OffsetBit;
    @XmlElement(name = "u32OffsetByte", required = true)
    protected INT32UDC u32OffsetByte;
    // The XML name uses a lowercase e (u16eSingleType) while the field uses an uppercase one, so
    // documents must carry the lowercase spelling; the same holds for u16eSingleEdgeType below.
    @XmlElement(name = "u16eSingleType", required = true)
    protected INT16UDC u16ESingleType;
    @XmlElement(name = "u16eSingleEdgeType", required = true)
    protected INT16UDC u16ESingleEdgeType;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32OffsetBit() {
        return u32OffsetBit;
    }

    public void setU32OffsetBit(INT32UDC value) {
        this.u32OffsetBit = value;
    }

    public INT32UDC getU32OffsetByte() {
        return u32OffsetByte;
    }

    public void setU32OffsetByte(INT32UDC value) {
        this.u32OffsetByte = value;
    }

    public INT16UDC getU16ESingleType() {
        return u16ESingleType;
    }

    public void setU16ESingleType(INT16UDC value) {
        this.u16ESingleType = value;
    }

    public INT16UDC getU16ESingleEdgeType() {
        return u16ESingleEdgeType;
    }

    public void setU16ESingleEdgeType(INT16UDC value) {
        this.u16ESingleEdgeType = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
