package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * RD to define timeout handling for all communication links
 *
 * <p>Java class for TCOMMUNICATION_TIMEOUT_RMD_BASIC complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATION_TIMEOUT_RMD_BASIC", propOrder = {
    "bTimeoutEnabled",
    "u32TimeoutValue"
})
public class TCOMMUNICATIONTIMEOUTRMDBASIC {

    // propOrder writes bTimeoutEnabled before u32TimeoutValue, and a reader bound to this type
    // expects them in that order.
    @XmlElement(required = true)
    protected TBOOLST bTimeoutEnabled;
    // No link between the flag and the value is enforced here. Both are written exactly as set, so
    // a timeout value is emitted even when the flag is off.
    @XmlElement(required = true)
    protected INT32UST u32TimeoutValue;
    // Like the elements, this attribute is required only in the schema. When it is null, the
    // attribute is omitted on marshal.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the bTimeoutEnabled property.
     *
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBTimeoutEnabled() {
        return bTimeoutEnabled;
    }

    /**
     * Sets the value of the bTimeoutEnabled property.
     *
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBTimeoutEnabled(TBOOLST value) {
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
