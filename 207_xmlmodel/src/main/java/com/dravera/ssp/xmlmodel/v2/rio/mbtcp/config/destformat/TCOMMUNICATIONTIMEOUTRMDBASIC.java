package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parameters for connection timeouts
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

    // propOrder fixes the marshalled sequence: the enabled flag is written before the timeout
    // value.
    @XmlElement(required = true)
    protected TBOOLST bTimeoutEnabled;
    // This value is stored independently of bTimeoutEnabled. Nothing in this class checks one
    // against the other or clears the value when the flag is set off.
    @XmlElement(required = true)
    protected INT32UST u32TimeoutValue;
    // Both elements and this attribute are marked required, but that is not checked at runtime
    // without a schema. Any of them may be null after unmarshalling.
    @XmlAttribute(name = "fsst", required = true)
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
