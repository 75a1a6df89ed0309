package com.dravera.ssp.xmlmodel.opc.base;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DeviceInfo complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="DeviceInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Device" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceInfo", propOrder = {"device"})
public class DeviceInfo {

    // The schema needs at least one Device (maxOccurs unbounded, minOccurs defaulting to 1). An
    // empty list, which is what the getter returns when none were added, does not meet that.
    @XmlElement(name = "Device", required = true)
    protected List<DeviceInfo.Device> device;
    // With no name given, the attribute is called fsst after the field, so renaming the field
    // renames the attribute. It is required but stays null until set.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the device property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the device property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getDevice().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceInfo.Device }
     *
     *
     */
    public List<DeviceInfo.Device> getDevice() {
        // This is null until first read when the object was built in code. Creating it here lets
        // callers add Device entries without a null check.
        if (device == null) {
            device = new ArrayList<DeviceInfo.Device>();
        }
        return this.device;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}OverallCrcID"/>
     *         &lt;element ref="{}OverallCrc"/>
     *         &lt;element ref="{}DeviceCrcID"/>
     *         &lt;element ref="{}DeviceCrc"/>
     *       &lt;/sequence>
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"overallCrcID", "overallCrc", "deviceCrcID", "deviceCrc"})
    public static class Device {

        // The four elements are written in propOrder order, matching the schema sequence. Each
        // gets an explicit name because the XML names start with a capital letter and the field
        // names do not. They are required, but the fields start as null and the setters accept
        // null.
        @XmlElement(name = "OverallCrcID", required = true)
        protected StringDC overallCrcID;
        @XmlElement(name = "OverallCrc", required = true)
        protected StringDC overallCrc;
        @XmlElement(name = "DeviceCrcID", required = true)
        protected StringDC deviceCrcID;
        @XmlElement(name = "DeviceCrc", required = true)
        protected StringDC deviceCrc;
        // This fsst belongs to each Device and is independent of the fsst on DeviceInfo. Setting
        // one leaves the other unchanged.
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Gets the value of the overallCrcID property.
         *
         * @return possible object is {@link StringDC }
         *
         */
        public StringDC getOverallCrcID() {
            return overallCrcID;
        }

        /**
         * Sets the value of the overallCrcID property.
         *
         * @param value allowed object is {@link StringDC }
         *
         */
        public void setOverallCrcID(StringDC value) {
            this.overallCrcID = value;
        }

        /**
         * Gets the value of the overallCrc property.
         *
         * @return possible object is {@link StringDC }
         *
         */
        public StringDC getOverallCrc() {
            return overallCrc;
        }

        /**
         * Sets the value of the overallCrc property.
         *
         * @param value allowed object is {@link StringDC }
         *
         */
        public void setOverallCrc(StringDC value) {
            this.overallCrc = value;
        }

        /**
         * Gets the value of the deviceCrcID property.
         *
         * @return possible object is {@link StringDC }
         *
         */
        public StringDC getDeviceCrcID() {
            return deviceCrcID;
        }

        /**
         * Sets the value of the deviceCrcID property.
         *
         * @param value allowed object is {@link StringDC }
         *
         */
        public void setDeviceCrcID(StringDC value) {
            this.deviceCrcID = value;
        }

        /**
         * Gets the value of the deviceCrc property.
         *
         * @return possible object is {@link StringDC }
         *
         */
        public StringDC getDeviceCrc() {
            return deviceCrc;
        }

        /**
         * Sets the value of the deviceCrc property.
         *
         * @param value allowed object is {@link StringDC }
         *
         */
        public void setDeviceCrc(StringDC value) {
            this.deviceCrc = value;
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
         * @param value allowed object is {@link String }
         *
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
