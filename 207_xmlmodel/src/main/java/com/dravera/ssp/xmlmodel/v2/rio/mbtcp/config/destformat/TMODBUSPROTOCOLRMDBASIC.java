package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMODBUS_PROTOCOL_RMD_BASIC.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_PROTOCOL_RMD_BASIC", propOrder = {
        "u8UnitID",
        "bMultipleFramesBurstRequests",
        "tTimeout"
})
public class TMODBUSPROTOCOLRMDBASIC {

    // With field access, JAXB reads and writes these fields directly and takes each element name
    // from the field name. Renaming a field therefore changes the XML and also requires the same
    // change in propOrder, or the JAXB context cannot be built.
    @XmlElement(required = true)
    protected INT8UST u8UnitID;
    // The output writes this flag after the unit ID and before the timeout, as propOrder sets,
    // whatever the order of the fields in the source.
    @XmlElement(required = true)
    protected TBOOLST bMultipleFramesBurstRequests;
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    // The required flag only shapes a generated schema. JAXB does not reject a missing fsst unless
    // schema validation is turned on, and a null value simply leaves the attribute out when
    // marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8UnitID property.
     * <p>
     * Modbus Unit ID.
     *
     * @return possible object is
     * {@link INT8UST }
     */
    public INT8UST getU8UnitID() {
        return u8UnitID;
    }

    /**
     * Sets the value of the u8UnitID property.
     *
     * @param value allowed object is
     *              {@link INT8UST }
     */
    public void setU8UnitID(INT8UST value) {
        this.u8UnitID = value;
    }

    /**
     * Gets the value of the bMultipleFramesBurstRequests property.
     *
     * @return possible object is
     * {@link TBOOLST }
     */
    public TBOOLST getBMultipleFramesBurstRequests() {
        return bMultipleFramesBurstRequests;
    }

    /**
     * Sets the value of the bMultipleFramesBurstRequests property.
     *
     * @param value allowed object is
     *              {@link TBOOLST }
     */
    public void setBMultipleFramesBurstRequests(TBOOLST value) {
        this.bMultipleFramesBurstRequests = value;
    }

    /**
     * Gets the value of the tTimeout property.
     *
     * @return possible object is
     * {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     */
    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        // This returns null when the object was built in code and never set. The same timeout type
        // is used by TRAWPROTOCOLRMDEXTENDED.
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     *
     * @param value allowed object is
     *              {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
        this.tTimeout = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
