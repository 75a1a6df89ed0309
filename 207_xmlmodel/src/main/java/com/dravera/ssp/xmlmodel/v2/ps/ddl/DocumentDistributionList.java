package com.dravera.ssp.xmlmodel.v2.ps.ddl;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "step"
})
@XmlRootElement(name = "DocumentDistributionList")
public class DocumentDistributionList {

    // Because of FIELD access, marshalling reads this field directly. If the list is unset or
    // empty, no Step element is written, even though the schema marks Step as required. JAXB does
    // not reject a missing Step on its own; only validation against the schema would.
    @XmlElement(name = "Step", required = true)
    protected List<DocumentDistributionList.Step> step;
    // No name is given, so the attribute takes its XML name from this field. Renaming the field
    // therefore renames the attribute in every document written or read. The fsst field on each
    // nested class behaves the same way. A null value leaves the attribute out of the output.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the step property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the step property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getStep().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DocumentDistributionList.Step }
     * 
     * 
     */
    public List<DocumentDistributionList.Step> getStep() {
        // When unmarshalling, JAXB sets this field directly and can leave it null when no Step
        // element appears. The list is therefore created here on first access. Callers never get
        // null, and a document without steps gives an empty list.
        if (step == null) {
            // The new list is stored in the field before it is returned. Additions made through
            // the returned list are then the ones marshalled; a list that was not stored would
            // lose them.
            step = new ArrayList<DocumentDistributionList.Step>();
        }
        return this.step;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * <p>
     * Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "deviceList"
    })
    public static class Step {

        // This is a single required child. If it is left null, marshalling writes no DeviceList
        // element and raises no error. The output then fails validation against the schema.
        @XmlElement(name = "DeviceList", required = true)
        protected DocumentDistributionList.Step.DeviceList deviceList;
        // Each nesting level carries its own fsst attribute. Setting it on
        // DocumentDistributionList fills nothing in Step, DeviceList or Device.
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Ruft den Wert der deviceList-Eigenschaft ab.
         * 
         * @return possible object is {@link DocumentDistributionList.Step.DeviceList }
         * 
         */
        public DocumentDistributionList.Step.DeviceList getDeviceList() {
            return deviceList;
        }

        /**
         * Legt den Wert der deviceList-Eigenschaft fest.
         * 
         * @param value allowed object is {@link DocumentDistributionList.Step.DeviceList }
         * 
         */
        public void setDeviceList(DocumentDistributionList.Step.DeviceList value) {
            this.deviceList = value;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Legt den Wert der fsst-Eigenschaft fest.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

        /**
         * <p>
         * Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "device"
        })
        public static class DeviceList {

            // This list follows the same lazy rule as step. It stays null until getDevice is
            // called or unmarshalling finds a Device element.
            @XmlElement(name = "Device", required = true)
            protected List<DocumentDistributionList.Step.DeviceList.Device> device;
            @XmlAttribute(required = true)
            protected String fsst;

            /**
             * Gets the value of the device property.
             * 
             * <p>
             * This accessor method returns a reference to the live list, not a snapshot. Therefore
             * any modification you make to the returned list will be present inside the JAXB
             * object. This is why there is not a <CODE>set</CODE> method for the device property.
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
             * {@link DocumentDistributionList.Step.DeviceList.Device }
             * 
             * 
             */
            public List<DocumentDistributionList.Step.DeviceList.Device> getDevice() {
                // The list is created on first access so callers can add devices through the
                // returned list. There is no setter, so this list object is always the one that
                // gets marshalled.
                if (device == null) {
                    device = new ArrayList<DocumentDistributionList.Step.DeviceList.Device>();
                }
                return this.device;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getFsst() {
                return fsst;
            }

            /**
             * Legt den Wert der fsst-Eigenschaft fest.
             * 
             * @param value allowed object is {@link String }
             * 
             */
            public void setFsst(String value) {
                this.fsst = value;
            }

            /**
             * <p>
             * Java-Klasse für anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "projectServerId",
                "projectServerConfigurationDocumentId",
                "deviceManagerId",
                "groupId",
                "deviceRootDocumentId",
    "deviceManagerConfigId",
    "bindToSd"
})
            public static class Device {

                // Marshalling writes these five elements in the order given by propOrder on the
                // class, not in field order. A new field must also be listed in propOrder, or
                // building the JAXB context fails for this class.
                @XmlElement(name = "ProjectServerId", required = true)
                protected SSPIDTypeDC projectServerId;
                @XmlElement(name = "ProjectServerConfigurationDocumentId", required = true)
                protected SSPDocRefDC projectServerConfigurationDocumentId;
                @XmlElement(name = "DeviceManagerId", required = true)
                protected SSPIDTypeDC deviceManagerId;
                @XmlElement(name = "GroupId", required = true)
                protected SSPIDTypeDC groupId;
                @XmlElement(name = "DeviceRootDocumentId", required = true)
                protected SSPDocRefDC deviceRootDocumentId;
                // Like the child elements above, this attribute is not checked on output. Leaving
                // it null produces a Device without fsst.
                @XmlAttribute(required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der projectServerId-Eigenschaft ab.
                 * 
                 * @return possible object is {@link SSPIDTypeDC }
                 * 
                 */
                public SSPIDTypeDC getProjectServerId() {
                    return projectServerId;
                }

                /**
                 * Legt den Wert der projectServerId-Eigenschaft fest.
                 * 
                 * @param value allowed object is {@link SSPIDTypeDC }
                 * 
                 */
                public void setProjectServerId(SSPIDTypeDC value) {
                    this.projectServerId = value;
                }

                /**
                 * Ruft den Wert der projectServerConfigurationDocumentId-Eigenschaft ab.
                 * 
                 * @return possible object is {@link SSPDocRefDC }
                 * 
                 */
                public SSPDocRefDC getProjectServerConfigurationDocumentId() {
                    return projectServerConfigurationDocumentId;
                }

                /**
                 * Legt den Wert der projectServerConfigurationDocumentId-Eigenschaft fest.
                 * 
                 * @param value allowed object is {@link SSPDocRefDC }
                 * 
                 */
                public void setProjectServerConfigurationDocumentId(SSPDocRefDC value) {
                    this.projectServerConfigurationDocumentId = value;
                }

                /**
                 * Ruft den Wert der deviceManagerId-Eigenschaft ab.
                 * 
                 * @return possible object is {@link SSPIDTypeDC }
                 * 
                 */
                public SSPIDTypeDC getDeviceManagerId() {
                    return deviceManagerId;
                }

                /**
                 * Legt den Wert der deviceManagerId-Eigenschaft fest.
                 * 
                 * @param value allowed object is {@link SSPIDTypeDC }
                 * 
                 */
                public void setDeviceManagerId(SSPIDTypeDC value) {
                    this.deviceManagerId = value;
                }

                /**
                 * Ruft den Wert der groupId-Eigenschaft ab.
                 * 
                 * @return possible object is {@link SSPIDTypeDC }
                 * 
                 */
                public SSPIDTypeDC getGroupId() {
                    return groupId;
                }

                /**
                 * Legt den Wert der groupId-Eigenschaft fest.
                 * 
                 * @param value allowed object is {@link SSPIDTypeDC }
                 * 
                 */
                public void setGroupId(SSPIDTypeDC value) {
                    this.groupId = value;
                }

                /**
                 * Ruft den Wert der deviceRootDocumentId-Eigenschaft ab.
                 * 
                 * @return possible object is {@link SSPDocRefDC }
                 * 
                 */
                public SSPDocRefDC getDeviceRootDocumentId() {
                    return deviceRootDocumentId;
                }

                /**
                 * Legt den Wert der deviceRootDocumentId-Eigenschaft fest.
                 * 
                 * @param value allowed object is {@link SSPDocRefDC }
                 * 
                 */
                public void setDeviceRootDocumentId(SSPDocRefDC value) {
                    this.deviceRootDocumentId = value;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 * 
                 * @return possible object is {@link String }
                 * 
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 * 
                 * @param value allowed object is {@link String }
                 * 
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }

        @XmlElement(name = "DeviceManagerConfigId")
        protected SSPDocRefDC deviceManagerConfigId;

        public SSPDocRefDC getDeviceManagerConfigId() {
            return deviceManagerConfigId;
        }

        public void setDeviceManagerConfigId(SSPDocRefDC value) {
            this.deviceManagerConfigId = value;
        }

        @XmlElement(name = "BindToSd")
        protected TBOOLDC bindToSd;

        public TBOOLDC getBindToSd() {
            return bindToSd;
        }

        public void setBindToSd(TBOOLDC value) {
            this.bindToSd = value;
        }

}

        }

    }

}
