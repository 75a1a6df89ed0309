/*
 * One row of a block instance table, mapping fifteen required child elements and an fsst attribute
 * one to one onto fields. The element values are wrapper objects from the core basic types. Four
 * of them share SSPIDTypeDC and are told apart only by element name. Getters and setters store and
 * return references as given, with no checks, so a caller that edits a returned object changes the
 * row.
 */
package com.dravera.ssp.xmlmodel.rpl.it;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML names, and fixes the order in which the fifteen
 * elements are written. A new element field must be added here too, or JAXB fails when building
 * the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKINSTANCETABLEROW", propOrder = {
        "tInstanceID",
        "u32InstanceNumber",
        "u32ParentInstanceNumber",
        "u32OffsetInParentInstance",
        "tCodeAccessID",
        "u32CodeIndex",
        "tDataAccessID",
        "u16TaskNumber",
        "u32InitDataOffset",
        "u32InitDataSize",
        "tInitDataAccessID",
        "channelAonly",
        "_protected",
        "pouType",
        "pouName"
})
public class SSPTBLOCKINSTANCETABLEROW {

    // Fields whose XML name contains an underscore get an explicit name. The others, such as
    // u32InstanceNumber, use the field name as the element name.
    @XmlElement(name = "tInstance_ID", required = true)
    protected SSPIDTypeDC tInstanceID;
    @XmlElement(required = true)
    protected INT32UDC u32InstanceNumber;
    @XmlElement(required = true)
    protected INT32UDC u32ParentInstanceNumber;
    @XmlElement(required = true)
    protected INT32UDC u32OffsetInParentInstance;
    @XmlElement(name = "tCodeAccess_ID", required = true)
    protected SSPIDTypeDC tCodeAccessID;
    @XmlElement(required = true)
    protected INT32UDC u32CodeIndex;
    @XmlElement(name = "tDataAccess_ID", required = true)
    protected SSPIDTypeDC tDataAccessID;
    // The only numeric field typed INT16UDC; the other numeric fields use INT32UDC.
    @XmlElement(required = true)
    protected INT16UDC u16TaskNumber;
    @XmlElement(required = true)
    protected INT32UDC u32InitDataOffset;
    @XmlElement(required = true)
    protected INT32UDC u32InitDataSize;
    @XmlElement(name = "tInitDataAccess_ID", required = true)
    protected SSPIDTypeDC tInitDataAccessID;
    @XmlElement(required = true)
    protected TBOOLDC channelAonly;
    // protected is a Java keyword, so the field is named _protected and mapped back to the element
    // protected. propOrder has to use the field name _protected.
    @XmlElement(name = "protected", required = true)
    protected TBOOLDC _protected;
    @XmlElement(required = true)
    protected StringDC pouType;
    @XmlElement(required = true)
    protected StringDC pouName;
    // A null fsst is left out when marshalling, even though it is declared required.
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPIDTypeDC getTInstanceID() {
        return tInstanceID;
    }

    public void setTInstanceID(SSPIDTypeDC value) {
        this.tInstanceID = value;
    }

    public INT32UDC getU32InstanceNumber() {
        return u32InstanceNumber;
    }

    public void setU32InstanceNumber(INT32UDC value) {
        this.u32InstanceNumber = value;
    }

    public INT32UDC getU32ParentInstanceNumber() {
        return u32ParentInstanceNumber;
    }

    public void setU32ParentInstanceNumber(INT32UDC value) {
        this.u32ParentInstanceNumber = value;
    }

    public INT32UDC getU32OffsetInParentInstance() {
        return u32OffsetInParentInstance;
    }

    public void setU32OffsetInParentInstance(INT32UDC value) {
        this.u32OffsetInParentInstance = value;
    }

    public SSPIDTypeDC getTCodeAccessID() {
        return tCodeAccessID;
    }

    public void setTCodeAccessID(SSPIDTypeDC value) {
        this.tCodeAccessID = value;
    }

    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    public SSPIDTypeDC getTDataAccessID() {
        return tDataAccessID;
    }

    public void setTDataAccessID(SSPIDTypeDC value) {
        this.tDataAccessID = value;
    }

    public INT16UDC getU16TaskNumber() {
        return u16TaskNumber;
    }

    public void setU16TaskNumber(INT16UDC value) {
        this.u16TaskNumber = value;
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

    public void setTInitDataAccessID(SSPIDTypeDC value) {
        this.tInitDataAccessID = value;
    }

    public TBOOLDC getChannelAonly() {
        return channelAonly;
    }

    public void setChannelAonly(TBOOLDC value) {
        this.channelAonly = value;
    }

    // The accessor drops the underscore, so the bean property reads as protected, matching the XML
    // element name.
    public TBOOLDC getProtected() {
        return _protected;
    }

    public void setProtected(TBOOLDC value) {
        this._protected = value;
    }

    public StringDC getPouType() {
        return pouType;
    }

    public void setPouType(StringDC value) {
        this.pouType = value;
    }

    public StringDC getPouName() {
        return pouName;
    }

    public void setPouName(StringDC value) {
        this.pouName = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
