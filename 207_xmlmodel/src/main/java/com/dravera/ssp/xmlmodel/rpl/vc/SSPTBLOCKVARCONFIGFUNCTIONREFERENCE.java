/*
 * Binds a reference made of five INT32UDC values and an access identifier, all required elements,
 * plus a required fsst attribute. Each getter and setter reads or writes one field directly, and
 * JAXB fills the same fields through field access.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element sequence on output as offset, instance number, code index, init data
 * offset, init data size and then the init data access ID; each entry must match a field name
 * exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE", propOrder = {
    "u32OffsetInInstance",
    "u32InstanceNumber",
    "u32CodeIndex",
    "u32InitDataOffset",
    "u32InitDataSize",
    "tInitDataAccessID"})
public class SSPTBLOCKVARCONFIGFUNCTIONREFERENCE {

    // Each numeric element is held as an INT32UDC object rather than a primitive, so it stays null
    // until it is set or read from XML.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetInInstance;
    @XmlElement(required = true)
    protected INT32UDC u32InstanceNumber;
    @XmlElement(required = true)
    protected INT32UDC u32CodeIndex;
    @XmlElement(required = true)
    protected INT32UDC u32InitDataOffset;
    @XmlElement(required = true)
    protected INT32UDC u32InitDataSize;
    // The XML tag tInitDataAccess_ID differs from the Java field name, which is the name propOrder
    // uses.
    @XmlElement(name = "tInitDataAccess_ID", required = true)
    protected SSPIDTypeDC tInitDataAccessID;
    // fsst is written as an attribute of this element, not as a child, so it sits outside the
    // propOrder sequence.
    @XmlAttribute(required = true)
    protected String fsst;

    public INT32UDC getU32OffsetInInstance() {
        return u32OffsetInInstance;
    }

    public void setU32OffsetInInstance(INT32UDC value) {
        this.u32OffsetInInstance = value;
    }

    public INT32UDC getU32InstanceNumber() {
        return u32InstanceNumber;
    }

    public void setU32InstanceNumber(INT32UDC value) {
        this.u32InstanceNumber = value;
    }

    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    public INT32UDC getU32InitDataOffset() {
        return u32InitDataOffset;
    }

    public void setU32InitDataOffset(INT32UDC value) {
        this.u32InitDataOffset = value;
    }

    public INT32UDC getU32InitDataSize() {
        return u32InitDataSize;
    }

    public void setU32InitDataSize(INT32UDC value) {
        this.u32InitDataSize = value;
    }

    public SSPIDTypeDC getTInitDataAccessID() {
        return tInitDataAccessID;
    }

    // The setter stores whatever it receives, including null, and checks nothing.
    public void setTInitDataAccessID(SSPIDTypeDC value) {
        this.tInitDataAccessID = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
