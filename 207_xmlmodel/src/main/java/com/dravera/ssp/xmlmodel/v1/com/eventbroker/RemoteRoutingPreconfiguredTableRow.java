package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemoteRoutingPreconfiguredTableRow complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RemoteRoutingPreconfiguredTableRow">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tReceiverSystemEntityId" type="SSPIDTypeDC"/>
 *         &lt;element name="tNetworkManagerId" type="SSPIDTypeDC"/>
 *         &lt;element name="tReceiverEventBrokerId" type="SSPIDTypeDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteRoutingPreconfiguredTableRow", propOrder = {
    "tReceiverSystemEntityId",
    "tNetworkManagerId",
    "tReceiverEventBrokerId",
    "tSystemEntityType",
    "u16ServiceVersionSnapshotNr"
})
public class RemoteRoutingPreconfiguredTableRow
{

    // With FIELD access, JAXB reads and writes these fields directly, so the getters and setters
    // are not involved in marshalling. The propOrder above fixes the output order of the three
    // elements.
    @XmlElement(required = true)
    protected SSPIDTypeDC tReceiverSystemEntityId;
    @XmlElement(required = true)
    protected SSPIDTypeDC tNetworkManagerId;
    @XmlElement(required = true)
    protected SSPIDTypeDC tReceiverEventBrokerId;
    // This is a long because the schema type is unsignedInt (0 to 4294967295), which does not fit
    // in an int. A row built without setChid keeps the default 0 and writes chid="0".
    @XmlAttribute(required = true)
    protected long chid;
    // This is a required attribute. A null here means the attribute is left out when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tReceiverSystemEntityId property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getTReceiverSystemEntityId()
    {
        return tReceiverSystemEntityId;
    }

    /**
     * Sets the value of the tReceiverSystemEntityId property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setTReceiverSystemEntityId(SSPIDTypeDC value)
    {
        this.tReceiverSystemEntityId = value;
    }

    /**
     * Gets the value of the tNetworkManagerId property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getTNetworkManagerId()
    {
        return tNetworkManagerId;
    }

    /**
     * Sets the value of the tNetworkManagerId property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setTNetworkManagerId(SSPIDTypeDC value)
    {
        this.tNetworkManagerId = value;
    }

    /**
     * Gets the value of the tReceiverEventBrokerId property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getTReceiverEventBrokerId()
    {
        return tReceiverEventBrokerId;
    }

    /**
     * Sets the value of the tReceiverEventBrokerId property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setTReceiverEventBrokerId(SSPIDTypeDC value)
    {
        this.tReceiverEventBrokerId = value;
    }

    /**
     * Gets the value of the chid property.
     *
     */
    public long getChid()
    {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     *
     */
    public void setChid(long value)
    {
        // Any long is accepted. Nothing here holds the value to the unsignedInt range the schema
        // allows.
        this.chid = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFsst()
    {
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
    public void setFsst(String value)
    {
        // The value is stored as given. A null value drops the required fsst attribute from the
        // output.
        this.fsst = value;
    }

    @XmlElement(name = "tSystemEntityType")
    protected SSPIDTypeDC tSystemEntityType;

    public SSPIDTypeDC getTSystemEntityType() {
        return tSystemEntityType;
    }

    public void setTSystemEntityType(SSPIDTypeDC value) {
        this.tSystemEntityType = value;
    }

    @XmlElement(name = "u16ServiceVersionSnapshotNr")
    protected INT16UDC u16ServiceVersionSnapshotNr;

    public INT16UDC getU16ServiceVersionSnapshotNr() {
        return u16ServiceVersionSnapshotNr;
    }

    public void setU16ServiceVersionSnapshotNr(INT16UDC value) {
        this.u16ServiceVersionSnapshotNr = value;
    }

}
