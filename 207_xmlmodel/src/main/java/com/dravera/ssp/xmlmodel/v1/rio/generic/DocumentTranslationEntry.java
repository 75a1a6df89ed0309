package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentTranslationEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentTranslationEntry", propOrder = {
    "internalId",
    "externalId"
})
public class DocumentTranslationEntry {

    // InternalId is an SSPIDTypeDC while ExternalId is an SSPDocRefDC, so the two sides are not
    // interchangeable. They are written in the order InternalId, ExternalId.
    @XmlElement(name = "InternalId", required = true)
    protected SSPIDTypeDC internalId;
    @XmlElement(name = "ExternalId", required = true)
    protected SSPDocRefDC externalId;
    @XmlAttribute(required = true)
    protected String fsst;
    // chid is the only attribute in these classes not marked required. It is a Long rather than a
    // long, so an absent attribute reads as null and a null value is left out when marshalling.
    @XmlAttribute(name = "chid")
    protected Long chid;

    /**
     * Gets the value of the internalId property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setInternalId(SSPIDTypeDC value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the externalId property.
     *
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *
     */
    public SSPDocRefDC getExternalId() {
        return externalId;
    }

    /**
     * Sets the value of the externalId property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *
     */
    public void setExternalId(SSPDocRefDC value) {
        this.externalId = value;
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

    /**
     * Gets the value of the chid property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getChid() {
        // This returns null when the attribute was absent. Unboxing the result without a check
        // throws NullPointerException.
        return chid;
    }

    /**
     * Sets the value of the chid property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setChid(Long value) {
        this.chid = value;
    }

}
