package com.dravera.ssp.xmlmodel.dm.fwimage;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base='{http://www.w3.org/2001/XMLSchema}anyType'>
 *       &lt;sequence>
 *         &lt;element ref="{}FirmwareSize"/>
 *         &lt;element ref="{}FirmwareSizeCompressed"/>
 *         &lt;element ref="{}BinaryData"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "firmwareSize",
        "firmwareSizeCompressed",
        "binaryData"
})
@XmlRootElement(name="SSP_FIRMWAREIMAGE")
public class SSPFIRMWAREIMAGE {

    // With FIELD access JAXB reads and writes these fields directly, without calling the setters.
    // Their names must match the propOrder entries exactly, which fix the XML order FirmwareSize,
    // FirmwareSizeCompressed, BinaryData. A field renamed without the same change in propOrder
    // makes context creation fail.
    @XmlElement(name="FirmwareSize",required=true)
    protected INT32UDC firmwareSize;
    @XmlElement(name="FirmwareSizeCompressed",required=true)
    protected INT32UDC firmwareSizeCompressed;
    // required=true is recorded for schema generation. Nothing in this class rejects a missing
    // value, so the field stays null until it is set or read from XML.
    @XmlElement(name="BinaryData",required=true)
    protected HexBinaryDC binaryData;

    /**
     * Gets the value of the firmwareSize property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getFirmwareSize() {
        // Returns the held object itself, not a copy, so changes made through it alter this image.
        return firmwareSize;
    }

    /**
     * Sets the value of the firmwareSize property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setFirmwareSize(INT32UDC value) {
        // Stores the reference as given; null is accepted and clears the value.
        this.firmwareSize = value;
    }

    /**
     * Gets the value of the firmwareSizeCompressed property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getFirmwareSizeCompressed() {
        return firmwareSizeCompressed;
    }

    /**
     * Sets the value of the firmwareSizeCompressed property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setFirmwareSizeCompressed(INT32UDC value) {
        this.firmwareSizeCompressed = value;
    }

    /**
     * Gets the value of the binaryData property.
     *
     * @return
     *     possible object is
     *     {@link HexBinaryDC }
     *
     */
    public HexBinaryDC getBinaryData() {
        return binaryData;
    }

    /**
     * Sets the value of the binaryData property.
     *
     * @param value
     *     allowed object is
     *     {@link HexBinaryDC }
     *
     */
    public void setBinaryData(HexBinaryDC value) {
        this.binaryData = value;
    }


}
