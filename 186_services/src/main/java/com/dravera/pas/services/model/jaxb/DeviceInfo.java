package com.dravera.pas.services.model.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeviceInfo complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DeviceInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}VendorName"/>
 *         &lt;element ref="{}VendorNumber"/>
 *         &lt;element ref="{}FirmwareVersionNumber"/>
 *         &lt;element ref="{}ProductClassNumber"/>
 *         &lt;element ref="{}PerformanceClass"/>
 *         &lt;element ref="{}SupportedProductTypes"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceInfo", propOrder = {
        "vendorName",
        "vendorNumber",
        "firmwareVersionNumber",
        "productClassNumber",
        "performanceClass",
        "supportedProductTypes"
})
public class DeviceInfo {

    // Elements are matched by the annotation names and written in propOrder order. propOrder lists
    // the Java field names, so renaming a field means updating it too.
    @XmlElement(name = "VendorName", required = true)
    protected String vendorName;
    // VendorNumber and FirmwareVersionNumber are strings, so leading zeros and non-numeric text
    // are kept unchanged.
    @XmlElement(name = "VendorNumber", required = true)
    protected String vendorNumber;
    @XmlElement(name = "FirmwareVersionNumber", required = true)
    protected String firmwareVersionNumber;
    // BigInteger holds a ProductClassNumber of any size without overflow. The field is null when
    // the element is absent.
    @XmlElement(name = "ProductClassNumber", required = true)
    protected BigInteger productClassNumber;
    @XmlElement(name = "PerformanceClass", required = true)
    protected String performanceClass;
    // This field only references the nested SupportedProductTypes object, which holds its own
    // content. It stays null until set or read.
    @XmlElement(name = "SupportedProductTypes", required = true)
    protected SupportedProductTypes supportedProductTypes;

    /**
     * Gets the value of the vendorName property.
     */
    public String getVendorName() {
        return vendorName;
    }

    /**
     * Sets the value of the vendorName property.
     */
    public void setVendorName(String value) {
        this.vendorName = value;
    }

    /**
     * Gets the value of the vendorNumber property.
     */
    public String getVendorNumber() {
        return vendorNumber;
    }

    /**
     * Sets the value of the vendorNumber property.
     */
    public void setVendorNumber(String value) {
        this.vendorNumber = value;
    }

    /**
     * Gets the value of the firmwareVersionNumber property.
     */
    public String getFirmwareVersionNumber() {
        return firmwareVersionNumber;
    }

    /**
     * Sets the value of the firmwareVersionNumber property.
     */
    public void setFirmwareVersionNumber(String value) {
        this.firmwareVersionNumber = value;
    }

    /**
     * Gets the value of the productClassNumber property.
     */
    public BigInteger getProductClassNumber() {
        return productClassNumber;
    }

    /**
     * Sets the value of the productClassNumber property.
     */
    public void setProductClassNumber(BigInteger value) {
        this.productClassNumber = value;
    }

    /**
     * Gets the value of the performanceClass property.
     */
    public String getPerformanceClass() {
        return performanceClass;
    }

    /**
     * Sets the value of the performanceClass property.
     */
    public void setPerformanceClass(String value) {
        this.performanceClass = value;
    }

    /**
     * Gets the value of the supportedProductTypes property.
     */
    public SupportedProductTypes getSupportedProductTypes() {
        return supportedProductTypes;
    }

    /**
     * Sets the value of the supportedProductTypes property.
     */
    public void setSupportedProductTypes(SupportedProductTypes value) {
        this.supportedProductTypes = value;
    }

}
