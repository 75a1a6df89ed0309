package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TSEND_RECEIVE_BEHAVIOUR_RMD_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSEND_RECEIVE_BEHAVIOUR_RMD_BASIC", propOrder = { "bReceiveInSequence", "bSendOnlyIfModified" })
public class TSENDRECEIVEBEHAVIOURRMDBASIC {

    // The two flags are written in propOrder order, bReceiveInSequence first. Reordering that list
    // changes the element order in the output.
    @XmlElement(required = true)
    protected TBOOLST bReceiveInSequence;
    @XmlElement(required = true)
    protected TBOOLST bSendOnlyIfModified;
    // Required attribute. Without schema validation, a missing attribute unmarshals as null rather
    // than failing.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the bReceiveInSequence property.
     * 
     * @return possible object is {@link TBOOLST }
     * 
     */
    public TBOOLST getBReceiveInSequence() {
        // Returns null if the element was missing. No default flag value is supplied here.
        return bReceiveInSequence;
    }

    /**
     * Sets the value of the bReceiveInSequence property.
     * 
     * @param value
     *            allowed object is {@link TBOOLST }
     * 
     */
    public void setBReceiveInSequence(TBOOLST value) {
        this.bReceiveInSequence = value;
    }

    /**
     * Gets the value of the bSendOnlyIfModified property.
     * 
     * @return possible object is {@link TBOOLST }
     * 
     */
    public TBOOLST getBSendOnlyIfModified() {
        return bSendOnlyIfModified;
    }

    /**
     * Sets the value of the bSendOnlyIfModified property.
     * 
     * @param value
     *            allowed object is {@link TBOOLST }
     * 
     */
    public void setBSendOnlyIfModified(TBOOLST value) {
        this.bSendOnlyIfModified = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
