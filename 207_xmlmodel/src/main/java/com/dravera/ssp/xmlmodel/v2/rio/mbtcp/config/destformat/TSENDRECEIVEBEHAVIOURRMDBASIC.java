package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TSEND_RECEIVE_BEHAVIOUR_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSEND_RECEIVE_BEHAVIOUR_RMD_BASIC", propOrder = {
    "bReceiveInSequence",
    "bSendOnlyIfModified",
    "bAcceptShortData"
})
public class TSENDRECEIVEBEHAVIOURRMDBASIC {

    // These are three required flags, marshalled in propOrder sequence. Since access is by field,
    // each element name is the field name, and propOrder must name the same fields or the JAXB
    // context cannot be built.
    @XmlElement(required = true)
    protected TBOOLST bReceiveInSequence;
    @XmlElement(required = true)
    protected TBOOLST bSendOnlyIfModified;
    @XmlElement(required = true)
    protected TBOOLST bAcceptShortData;
    // This is required on the XML side only. The setter takes any String, including null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bReceiveInSequence property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBReceiveInSequence() {
        // The TBOOLST value is returned as held, so changing it changes this object. A value never
        // set comes back as null.
        return bReceiveInSequence;
    }

    /**
     * Sets the value of the bReceiveInSequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBReceiveInSequence(TBOOLST value) {
        this.bReceiveInSequence = value;
    }

    /**
     * Gets the value of the bSendOnlyIfModified property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBSendOnlyIfModified() {
        return bSendOnlyIfModified;
    }

    /**
     * Sets the value of the bSendOnlyIfModified property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBSendOnlyIfModified(TBOOLST value) {
        this.bSendOnlyIfModified = value;
    }

    /**
     * Gets the value of the bAcceptShortData property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBAcceptShortData() {
        return bAcceptShortData;
    }

    /**
     * Sets the value of the bAcceptShortData property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBAcceptShortData(TBOOLST value) {
        this.bAcceptShortData = value;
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
