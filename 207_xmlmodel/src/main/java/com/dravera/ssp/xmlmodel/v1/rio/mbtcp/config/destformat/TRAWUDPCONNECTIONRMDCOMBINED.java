package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TRAW_UDP_CONNECTION_RMD_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_UDP_CONNECTION_RMD_COMBINED", propOrder = { "tConnectionId", "tUdpIpConnection", "tSndRcvBehavoiur", "tRawProtocol",
        "tTimingValues" })
public class TRAWUDPCONNECTIONRMDCOMBINED {

    // Fields are bound directly, so each field name is also the XML element name and must match
    // its entry in propOrder. Renaming a field changes the document, and a name missing from
    // propOrder makes JAXB reject the class when the context is created.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    @XmlElement(required = true)
    protected TUDPIPCONNECTIONRMDEXTENDED tUdpIpConnection;
    // The element name is taken from this field name exactly as it is spelled, so the spelling has
    // to stay as it is for existing documents to bind.
    @XmlElement(required = true)
    protected TSENDRECEIVEBEHAVIOURRMDBASIC tSndRcvBehavoiur;
    @XmlElement(required = true)
    protected TRAWPROTOCOLRMDEXTENDED tRawProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // fsst is written as an attribute, so it is not listed in propOrder. The required flag only
    // shapes the schema; without schema validation, a missing attribute reads back as null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tConnectionId property.
     * 
     * @return possible object is {@link INT32UST }
     * 
     */
    public INT32UST getTConnectionId() {
        // JAXB reads and writes the fields, not these accessors, so accessor names can change
        // without affecting the XML. Returns null when the element was absent from the input.
        return tConnectionId;
    }

    /**
     * Sets the value of the tConnectionId property.
     * 
     * @param value
     *            allowed object is {@link INT32UST }
     * 
     */
    public void setTConnectionId(INT32UST value) {
        // Accepts null. A null field is left out when marshalling, even though the element is
        // declared required.
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the tUdpIpConnection property.
     * 
     * @return possible object is {@link TUDPIPCONNECTIONRMDEXTENDED }
     * 
     */
    public TUDPIPCONNECTIONRMDEXTENDED getTUdpIpConnection() {
        return tUdpIpConnection;
    }

    /**
     * Sets the value of the tUdpIpConnection property.
     * 
     * @param value
     *            allowed object is {@link TUDPIPCONNECTIONRMDEXTENDED }
     * 
     */
    public void setTUdpIpConnection(TUDPIPCONNECTIONRMDEXTENDED value) {
        this.tUdpIpConnection = value;
    }

    /**
     * Gets the value of the tSndRcvBehavoiur property.
     * 
     * @return possible object is {@link TSENDRECEIVEBEHAVIOURRMDBASIC }
     * 
     */
    public TSENDRECEIVEBEHAVIOURRMDBASIC getTSndRcvBehavoiur() {
        return tSndRcvBehavoiur;
    }

    /**
     * Sets the value of the tSndRcvBehavoiur property.
     * 
     * @param value
     *            allowed object is {@link TSENDRECEIVEBEHAVIOURRMDBASIC }
     * 
     */
    public void setTSndRcvBehavoiur(TSENDRECEIVEBEHAVIOURRMDBASIC value) {
        this.tSndRcvBehavoiur = value;
    }

    /**
     * Gets the value of the tRawProtocol property.
     * 
     * @return possible object is {@link TRAWPROTOCOLRMDEXTENDED }
     * 
     */
    public TRAWPROTOCOLRMDEXTENDED getTRawProtocol() {
        return tRawProtocol;
    }

    /**
     * Sets the value of the tRawProtocol property.
     * 
     * @param value
     *            allowed object is {@link TRAWPROTOCOLRMDEXTENDED }
     * 
     */
    public void setTRawProtocol(TRAWPROTOCOLRMDEXTENDED value) {
        this.tRawProtocol = value;
    }

    /**
     * Gets the value of the tTimingValues property.
     * 
     * @return possible object is {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     * 
     */
    public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
        return tTimingValues;
    }

    /**
     * Sets the value of the tTimingValues property.
     * 
     * @param value
     *            allowed object is {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     * 
     */
    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
        this.tTimingValues = value;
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
