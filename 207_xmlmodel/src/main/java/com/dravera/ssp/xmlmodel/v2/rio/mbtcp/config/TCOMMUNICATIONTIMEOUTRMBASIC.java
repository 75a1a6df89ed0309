package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the written order: the enable flag always comes before the value. The entries
 * are field names, not element names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATION_TIMEOUT_RM_BASIC", propOrder = {
    "bTimeoutEnabled",
    "u32TimeoutValue"
})
public class TCOMMUNICATIONTIMEOUTRMBASIC {

    // The default applies only to a present but empty element. A missing element leaves the field
    // null, so callers must check.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bTimeoutEnabled;
    // Same rule here: an empty element gives 0, and an absent one leaves null.
    @XmlElement(required = true, defaultValue = "0")
    protected INT32UST u32TimeoutValue;
    // "required" is not enforced on read, so an absent fsst attribute yields null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bTimeoutEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBTimeoutEnabled() {
        return bTimeoutEnabled;
    }

    /**
     * Sets the value of the bTimeoutEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBTimeoutEnabled(TBOOLEANRM value) {
        this.bTimeoutEnabled = value;
    }

    /**
     * Gets the value of the u32TimeoutValue property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32TimeoutValue() {
        return u32TimeoutValue;
    }

    /**
     * Sets the value of the u32TimeoutValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32TimeoutValue(INT32UST value) {
        this.u32TimeoutValue = value;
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

}
