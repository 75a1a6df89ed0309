/*
 * Binds the UDP extension of a connection, a single bReceiveInSequence flag whose schema default
 * is false, together with the required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDP_CONNECTION_EXTENSION_RM_BASIC", propOrder = {
    "bReceiveInSequence"
})
public class TUDPCONNECTIONEXTENSIONRMBASIC {

    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bReceiveInSequence;
    @XmlAttribute(required = true)
    protected String fsst;

    public TBOOLEANRM getBReceiveInSequence() {
        return bReceiveInSequence;
    }

    // Stores the reference as given; null is accepted, and the element is then left out when
    // marshalling.
    public void setBReceiveInSequence(TBOOLEANRM value) {
        this.bReceiveInSequence = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
