package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUS_PROTOCOL_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_PROTOCOL_RMD_BASIC", propOrder = {
    "u8UnitID",
    "bMultipleFramesBurstRequests",
    "tTimeout"
})
public class TMODBUSPROTOCOLRMDBASIC {

    // The element order is u8UnitID, bMultipleFramesBurstRequests, tTimeout, as fixed by
    // propOrder. The unit ID is an INT8UST object that is not range-checked here, and a missing
    // element leaves null.
    @XmlElement(required = true)
    protected INT8UST u8UnitID;
    // The burst flag is a TBOOLST object, so an absent element means null rather than false.
    @XmlElement(required = true)
    protected TBOOLST bMultipleFramesBurstRequests;
    // The timeout settings are a nested TCOMMUNICATIONTIMEOUTRMDBASIC object, and this class does
    // not check its values.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    // This required attribute is kept as an unchecked String.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the u8UnitID property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8UnitID() {
        return u8UnitID;
    }

    /**
     * Sets the value of the u8UnitID property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8UnitID(INT8UST value) {
        this.u8UnitID = value;
    }

    /**
     * Gets the value of the bMultipleFramesBurstRequests property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBMultipleFramesBurstRequests() {
        return bMultipleFramesBurstRequests;
    }

    /**
     * Sets the value of the bMultipleFramesBurstRequests property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBMultipleFramesBurstRequests(TBOOLST value) {
        this.bMultipleFramesBurstRequests = value;
    }

    /**
     * Gets the value of the tTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     *     
     */
    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     *     
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
        // Stores the reference as given, so a timeout object shared between owners changes for
        // every owner.
        this.tTimeout = value;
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
