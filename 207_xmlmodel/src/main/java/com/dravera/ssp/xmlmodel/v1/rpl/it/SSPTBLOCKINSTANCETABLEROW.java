package com.dravera.ssp.xmlmodel.v1.rpl.it;

import com.dravera.ssp.xmlmodel.v1.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKINSTANCETABLEROW complex type.
 * 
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

    // propOrder fixes the output order of these eleven elements, and moving fields around in the
    // class has no effect on it. Its entries must match the field names. Fields whose XML name
    // contains an underscore declare that name explicitly; the others use the field name as the
    // element name.
    @XmlElement(name = "tInstance_ID", required = true)
    protected SSPIDTypeDC tInstanceID;
    // All numeric members are wrapper objects, not primitives, so an absent element reads as null
    // rather than 0. Readers must handle null.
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
    // Only the task number uses INT16UDC; every other numeric member here uses INT32UDC, and the
    // setter accepts only the 16-bit type.
    @XmlElement(required = true)
    protected INT16UDC u16TaskNumber;
    // Offset and size are stored independently. Nothing in this class relates them to each other
    // or to tInitDataAccessID.
    @XmlElement(required = true)
    protected INT32UDC u32InitDataOffset;
    @XmlElement(required = true)
    protected INT32UDC u32InitDataSize;
    @XmlElement(name = "tInitDataAccess_ID", required = true)
    protected SSPIDTypeDC tInitDataAccessID;
    // This attribute is marked required but held as a String. A null value is simply left out on
    // marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tInstanceID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTInstanceID() {
        // Getters return the stored object itself, not a copy, so changing it changes this row.
        return tInstanceID;
    }

    /**
     * Sets the value of the tInstanceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTInstanceID(SSPIDTypeDC value) {
        // Setters keep the reference they are given. One SSPIDTypeDC set into several rows or
        // fields is shared, and later edits show in all of them. Setting null drops the element
        // from marshalled output.
        this.tInstanceID = value;
    }

    /**
     * Gets the value of the u32InstanceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32InstanceNumber() {
        return u32InstanceNumber;
    }

    /**
     * Sets the value of the u32InstanceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32InstanceNumber(INT32UDC value) {
        this.u32InstanceNumber = value;
    }

    /**
     * Gets the value of the u32ParentInstanceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32ParentInstanceNumber() {
        return u32ParentInstanceNumber;
    }

    /**
     * Sets the value of the u32ParentInstanceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32ParentInstanceNumber(INT32UDC value) {
        this.u32ParentInstanceNumber = value;
    }

    /**
     * Gets the value of the u32OffsetInParentInstance property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32OffsetInParentInstance() {
        return u32OffsetInParentInstance;
    }

    /**
     * Sets the value of the u32OffsetInParentInstance property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32OffsetInParentInstance(INT32UDC value) {
        this.u32OffsetInParentInstance = value;
    }

    /**
     * Gets the value of the tCodeAccessID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTCodeAccessID() {
        return tCodeAccessID;
    }

    /**
     * Sets the value of the tCodeAccessID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTCodeAccessID(SSPIDTypeDC value) {
        this.tCodeAccessID = value;
    }

    /**
     * Gets the value of the u32CodeIndex property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    /**
     * Sets the value of the u32CodeIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    /**
     * Gets the value of the tDataAccessID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTDataAccessID() {
        return tDataAccessID;
    }

    /**
     * Sets the value of the tDataAccessID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTDataAccessID(SSPIDTypeDC value) {
        this.tDataAccessID = value;
    }

    /**
     * Gets the value of the u16TaskNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16TaskNumber() {
        return u16TaskNumber;
    }

    /**
     * Sets the value of the u16TaskNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16TaskNumber(INT16UDC value) {
        this.u16TaskNumber = value;
    }

    /**
     * Gets the value of the u32InitDataOffset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32InitDataOffset() {
        return u32InitDataOffset;
    }

    /**
     * Sets the value of the u32InitDataOffset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32InitDataOffset(INT32UDC value) {
        this.u32InitDataOffset = value;
    }

    /**
     * Gets the value of the u32InitDataSize property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32InitDataSize() {
        return u32InitDataSize;
    }

    /**
     * Sets the value of the u32InitDataSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32InitDataSize(INT32UDC value) {
        this.u32InitDataSize = value;
    }

    /**
     * Gets the value of the tInitDataAccessID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTInitDataAccessID() {
        return tInitDataAccessID;
    }

    /**
     * Sets the value of the tInitDataAccessID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTInitDataAccessID(SSPIDTypeDC value) {
        this.tInitDataAccessID = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    @XmlElement(name = "channelAonly")
    protected TBOOLDC channelAonly;

    public TBOOLDC getChannelAonly() {
        return channelAonly;
    }

    public void setChannelAonly(TBOOLDC value) {
        this.channelAonly = value;
    }

    @XmlElement(name = "protected")
    protected TBOOLDC _protected;

    public TBOOLDC getProtected() {
        return _protected;
    }

    public void setProtected(TBOOLDC value) {
        this._protected = value;
    }

    // The POU's type and name, as in the row of the current instance table version (core types,
    // like the LNS lookup of this document).
    @XmlElement(required = true)
    protected com.dravera.ssp.xmlmodel.core.basictypes.StringDC pouType;

    @XmlElement(required = true)
    protected com.dravera.ssp.xmlmodel.core.basictypes.StringDC pouName;

    public com.dravera.ssp.xmlmodel.core.basictypes.StringDC getPouType() {
        return pouType;
    }

    public void setPouType(com.dravera.ssp.xmlmodel.core.basictypes.StringDC value) {
        this.pouType = value;
    }

    public com.dravera.ssp.xmlmodel.core.basictypes.StringDC getPouName() {
        return pouName;
    }

    public void setPouName(com.dravera.ssp.xmlmodel.core.basictypes.StringDC value) {
        this.pouName = value;
    }
}
