package com.dravera.ssp.xmlmodel.v1.nm.config.snet;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *                 Defines network management configuration Memory Layout.
 *             <p>
 *             <p>
 * <p>Java-Klasse für anonymous complex type.
 * <p>
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SSP_NM_COMMON_CONFIGURATION"/>
 *         &lt;element ref="{}SSP_NM_ST_CONFIGURATION"/>
 *         &lt;element ref="{}SSP_NM_FS_CONFIGURATION" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "sspnmcommonconfiguration",
        "sspnmstconfiguration",
        "sspnmfsconfiguration"
})
@XmlRootElement(name = "SSP_NM_CONFIG_SNET")
public class SSPNMCONFIGSNET {

    // The whole tree uses field access. JAXB reads and writes these fields directly and never
    // calls the getters or setters, so logic added to an accessor does not run during marshalling
    // or unmarshalling. Each propOrder entry must match a field name exactly, or creating the
    // JAXBContext fails. This is the only class here with @XmlRootElement, so it alone can be
    // marshalled or unmarshalled on its own. required = true is not checked when reading unless a
    // Schema is set on the Unmarshaller; a missing element simply leaves the field null.
    @XmlElement(name = "SSP_NM_COMMON_CONFIGURATION", required = true)
    protected SSPNMCOMMONCONFIGURATION sspnmcommonconfiguration;
    @XmlElement(name = "SSP_NM_ST_CONFIGURATION", required = true)
    protected SSPNMSTCONFIGURATION sspnmstconfiguration;
    // This is the only optional child of the root (minOccurs="0"). Null means the FS configuration
    // is absent: it is not written, and it is null after reading a document without it. Callers
    // must check for null before walking into the FS subtree.
    @XmlElement(name = "SSP_NM_FS_CONFIGURATION")
    protected SSPNMFSCONFIGURATION sspnmfsconfiguration;
    // This attribute is required by the schema. JAXB writes no attribute for null, so leaving it
    // unset produces a document that no longer matches use="required".
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der sspnmcommonconfiguration-Eigenschaft ab.
     *
     * @return possible object is
     * {@link SSPNMCOMMONCONFIGURATION }
     */
    public SSPNMCOMMONCONFIGURATION getSSPNMCOMMONCONFIGURATION() {
        return sspnmcommonconfiguration;
    }

    /**
     * Legt den Wert der sspnmcommonconfiguration-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link SSPNMCOMMONCONFIGURATION }
     */
    public void setSSPNMCOMMONCONFIGURATION(SSPNMCOMMONCONFIGURATION value) {
        // This setter, like every setter in this file, stores the given reference without copying
        // or checking it. Later changes to that object show up in this tree, and null clears the
        // element.
        this.sspnmcommonconfiguration = value;
    }

    /**
     * Ruft den Wert der sspnmstconfiguration-Eigenschaft ab.
     *
     * @return possible object is
     * {@link SSPNMSTCONFIGURATION }
     */
    public SSPNMSTCONFIGURATION getSSPNMSTCONFIGURATION() {
        return sspnmstconfiguration;
    }

    /**
     * Legt den Wert der sspnmstconfiguration-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link SSPNMSTCONFIGURATION }
     */
    public void setSSPNMSTCONFIGURATION(SSPNMSTCONFIGURATION value) {
        this.sspnmstconfiguration = value;
    }

    /**
     * Ruft den Wert der sspnmfsconfiguration-Eigenschaft ab.
     *
     * @return possible object is
     * {@link SSPNMFSCONFIGURATION }
     */
    public SSPNMFSCONFIGURATION getSSPNMFSCONFIGURATION() {
        // This may return null, because SSP_NM_FS_CONFIGURATION is optional.
        return sspnmfsconfiguration;
    }

    /**
     * Legt den Wert der sspnmfsconfiguration-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link SSPNMFSCONFIGURATION }
     */
    public void setSSPNMFSCONFIGURATION(SSPNMFSCONFIGURATION value) {
        // Passing null removes the whole FS configuration element from the marshalled output.
        this.sspnmfsconfiguration = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        // Null removes the fsst attribute from the output, even though the schema marks it
        // required on this element.
        this.fsst = value;
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * <p>
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}u32BaseCycleTime"/>
     *         &lt;element ref="{}u32SnetProtocolVersion"/>
     *       &lt;/sequence>
     *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "u32BaseCycleTime",
            "u32SnetProtocolVersion"
    })
    public static class SSPNMCOMMONCONFIGURATION {

        // This nested anonymous type (name = "") is bound only as the content of
        // SSP_NM_COMMON_CONFIGURATION and has no global type name. Its element names come straight
        // from the field names, so renaming a field renames the element and must be mirrored in
        // propOrder.
        @XmlElement(required = true)
        protected INT32UDC u32BaseCycleTime;
        // The protocol version is the same INT32UDC type as the base cycle time. Both elements are
        // required and appear in this order.
        @XmlElement(required = true)
        protected INT32UDC u32SnetProtocolVersion;
        // Unlike most fsst attributes in this file, this one is optional, so null simply omits it.
        @XmlAttribute(name = "fsst")
        protected String fsst;

        /**
         * Ruft den Wert der u32BaseCycleTime-Eigenschaft ab.
         *
         * @return possible object is
         * {@link INT32UDC }
         */
        public INT32UDC getU32BaseCycleTime() {
            return u32BaseCycleTime;
        }

        /**
         * Legt den Wert der u32BaseCycleTime-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link INT32UDC }
         */
        public void setU32BaseCycleTime(INT32UDC value) {
            this.u32BaseCycleTime = value;
        }

        /**
         * Ruft den Wert der u32SnetProtocolVersion-Eigenschaft ab.
         *
         * @return possible object is
         * {@link INT32UDC }
         */
        public INT32UDC getU32SnetProtocolVersion() {
            return u32SnetProtocolVersion;
        }

        /**
         * Legt den Wert der u32SnetProtocolVersion-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link INT32UDC }
         */
        public void setU32SnetProtocolVersion(INT32UDC value) {
            this.u32SnetProtocolVersion = value;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
         *
         * @return possible object is
         * {@link String }
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Legt den Wert der fsst-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * <p>
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}SSP_NM_FS_COM_FRAMEWORK_INTERFACE"/>
     *         &lt;element ref="{}SSP_NM_FS_SPDO_CONFIGURATION"/>
     *         &lt;element ref="{}SSP_NM_FS_SHEARTBEAT_CONFIGURATION"/>
     *         &lt;element ref="{}SSP_NM_FS_u16SafeID"/>
     *         &lt;element ref="{}SSP_NM_FS_tProject_ID"/>
     *         &lt;element ref="{}SSP_NM_FS_RECONNECT_CONFIGURATION"/>
     *       &lt;/sequence>
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "sspnmfscomframeworkinterface",
            "sspnmfsspdoconfiguration",
            "sspnmfssheartbeatconfiguration",
            "sspnmfsu16SafeID",
            "sspnmfstProjectID",
            "sspnmfsreconnectconfiguration"
    })
    public static class SSPNMFSCONFIGURATION {

        // Element names here are given explicitly. The Java field names can therefore change
        // without altering the XML, as long as propOrder is updated to the new names. The XML
        // order is com framework, SPDO, heartbeat, safe ID, project ID, reconnect.
        @XmlElement(name = "SSP_NM_FS_COM_FRAMEWORK_INTERFACE", required = true)
        protected SSPNMFSCOMFRAMEWORKINTERFACE sspnmfscomframeworkinterface;
        // The SPDO configuration is a required element and comes second in the FS sequence.
        @XmlElement(name = "SSP_NM_FS_SPDO_CONFIGURATION", required = true)
        protected SSPNMFSSPDOCONFIGURATION sspnmfsspdoconfiguration;
        // The heartbeat configuration is a required element and comes third.
        @XmlElement(name = "SSP_NM_FS_SHEARTBEAT_CONFIGURATION", required = true)
        protected SSPNMFSSHEARTBEATCONFIGURATION sspnmfssheartbeatconfiguration;
        // The XML name keeps its lower-case u16 prefix (SSP_NM_FS_u16SafeID), which the field name
        // does not show.
        @XmlElement(name = "SSP_NM_FS_u16SafeID", required = true)
        protected INT16UFS sspnmfsu16SafeID;
        // The XML name carries an underscore (SSP_NM_FS_tProject_ID) that the Java field drops.
        // This value is an SSPIDTypeDC, not one of the FS integer types.
        @XmlElement(name = "SSP_NM_FS_tProject_ID", required = true)
        protected SSPIDTypeDC sspnmfstProjectID;
        // The reconnect configuration is the last element of the FS sequence.
        @XmlElement(name = "SSP_NM_FS_RECONNECT_CONFIGURATION", required = true)
        protected SSPNMFSRECONNECTCONFIGURATION sspnmfsreconnectconfiguration;
        // This attribute is required here. A null value omits it on write.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Ruft den Wert der sspnmfscomframeworkinterface-Eigenschaft ab.
         *
         * @return possible object is
         * {@link SSPNMFSCOMFRAMEWORKINTERFACE }
         */
        public SSPNMFSCOMFRAMEWORKINTERFACE getSSPNMFSCOMFRAMEWORKINTERFACE() {
            return sspnmfscomframeworkinterface;
        }

        /**
         * Legt den Wert der sspnmfscomframeworkinterface-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link SSPNMFSCOMFRAMEWORKINTERFACE }
         */
        public void setSSPNMFSCOMFRAMEWORKINTERFACE(SSPNMFSCOMFRAMEWORKINTERFACE value) {
            this.sspnmfscomframeworkinterface = value;
        }

        /**
         * Ruft den Wert der sspnmfsspdoconfiguration-Eigenschaft ab.
         *
         * @return possible object is
         * {@link SSPNMFSSPDOCONFIGURATION }
         */
        public SSPNMFSSPDOCONFIGURATION getSSPNMFSSPDOCONFIGURATION() {
            return sspnmfsspdoconfiguration;
        }

        /**
         * Legt den Wert der sspnmfsspdoconfiguration-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link SSPNMFSSPDOCONFIGURATION }
         */
        public void setSSPNMFSSPDOCONFIGURATION(SSPNMFSSPDOCONFIGURATION value) {
            this.sspnmfsspdoconfiguration = value;
        }

        /**
         * Ruft den Wert der sspnmfssheartbeatconfiguration-Eigenschaft ab.
         *
         * @return possible object is
         * {@link SSPNMFSSHEARTBEATCONFIGURATION }
         */
        public SSPNMFSSHEARTBEATCONFIGURATION getSSPNMFSSHEARTBEATCONFIGURATION() {
            return sspnmfssheartbeatconfiguration;
        }

        /**
         * Legt den Wert der sspnmfssheartbeatconfiguration-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link SSPNMFSSHEARTBEATCONFIGURATION }
         */
        public void setSSPNMFSSHEARTBEATCONFIGURATION(SSPNMFSSHEARTBEATCONFIGURATION value) {
            this.sspnmfssheartbeatconfiguration = value;
        }

        /**
         * Ruft den Wert der sspnmfsu16SafeID-Eigenschaft ab.
         *
         * @return possible object is
         * {@link INT16UFS }
         */
        public INT16UFS getSSPNMFSU16SafeID() {
            return sspnmfsu16SafeID;
        }

        /**
         * Legt den Wert der sspnmfsu16SafeID-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link INT16UFS }
         */
        public void setSSPNMFSU16SafeID(INT16UFS value) {
            this.sspnmfsu16SafeID = value;
        }

        /**
         * Ruft den Wert der sspnmfstProjectID-Eigenschaft ab.
         *
         * @return possible object is
         * {@link SSPIDTypeDC }
         */
        public SSPIDTypeDC getSSPNMFSTProjectID() {
            return sspnmfstProjectID;
        }

        /**
         * Legt den Wert der sspnmfstProjectID-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link SSPIDTypeDC }
         */
        public void setSSPNMFSTProjectID(SSPIDTypeDC value) {
            this.sspnmfstProjectID = value;
        }

        /**
         * Ruft den Wert der sspnmfsreconnectconfiguration-Eigenschaft ab.
         *
         * @return possible object is
         * {@link SSPNMFSRECONNECTCONFIGURATION }
         */
        public SSPNMFSRECONNECTCONFIGURATION getSSPNMFSRECONNECTCONFIGURATION() {
            return sspnmfsreconnectconfiguration;
        }

        /**
         * Legt den Wert der sspnmfsreconnectconfiguration-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link SSPNMFSRECONNECTCONFIGURATION }
         */
        public void setSSPNMFSRECONNECTCONFIGURATION(SSPNMFSRECONNECTCONFIGURATION value) {
            this.sspnmfsreconnectconfiguration = value;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
         *
         * @return possible object is
         * {@link String }
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Legt den Wert der fsst-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setFsst(String value) {
            this.fsst = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * <p>
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}u32TimeOutTolerance"/>
         *         &lt;element ref="{}u32NumberOfResends"/>
         *         &lt;element ref="{}DATAFLOWBLOCK"/>
         *       &lt;/sequence>
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32TimeOutTolerance",
                "u32NumberOfResends",
                "dataflowblock"
        })
        public static class SSPNMFSCOMFRAMEWORKINTERFACE {

            // This field uses INT32UFS. The ST-side SSPNMCOMFRAMEWORKINTERFACE declares the
            // same-named element as INT32UST, so a value object cannot be moved between the two by
            // assignment.
            @XmlElement(required = true)
            protected INT32UFS u32TimeOutTolerance;
            // The resend count appears only in the FS variant of the framework interface; the ST
            // variant has no such element. It must sit between the timeout tolerance and
            // DATAFLOWBLOCK.
            @XmlElement(required = true)
            protected INT32UFS u32NumberOfResends;
            // The XML name DATAFLOWBLOCK is set explicitly because the field is lower-case. The
            // same SSPDataflowBlockDC type is used in the ST variant.
            @XmlElement(name = "DATAFLOWBLOCK", required = true)
            protected SSPDataflowBlockDC dataflowblock;
            // This attribute is required, and null omits it on write.
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Ruft den Wert der u32TimeOutTolerance-Eigenschaft ab.
             *
             * @return possible object is
             * {@link INT32UFS }
             */
            public INT32UFS getU32TimeOutTolerance() {
                return u32TimeOutTolerance;
            }

            /**
             * Legt den Wert der u32TimeOutTolerance-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link INT32UFS }
             */
            public void setU32TimeOutTolerance(INT32UFS value) {
                this.u32TimeOutTolerance = value;
            }

            /**
             * Ruft den Wert der u32NumberOfResends-Eigenschaft ab.
             *
             * @return possible object is
             * {@link INT32UFS }
             */
            public INT32UFS getU32NumberOfResends() {
                return u32NumberOfResends;
            }

            /**
             * Legt den Wert der u32NumberOfResends-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link INT32UFS }
             */
            public void setU32NumberOfResends(INT32UFS value) {
                this.u32NumberOfResends = value;
            }

            /**
             * Ruft den Wert der dataflowblock-Eigenschaft ab.
             *
             * @return possible object is
             * {@link SSPDataflowBlockDC }
             */
            public SSPDataflowBlockDC getDATAFLOWBLOCK() {
                return dataflowblock;
            }

            /**
             * Legt den Wert der dataflowblock-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link SSPDataflowBlockDC }
             */
            public void setDATAFLOWBLOCK(SSPDataflowBlockDC value) {
                this.dataflowblock = value;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
             *
             * @return possible object is
             * {@link String }
             */
            public String getFsst() {
                return fsst;
            }

            /**
             * Legt den Wert der fsst-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setFsst(String value) {
                this.fsst = value;
            }

        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * <p>
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}u32Waittime"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32Waittime"
        })
        public static class SSPNMFSRECONNECTCONFIGURATION {

            // The reconnect block has a single required element and, unlike every other type in
            // this file, no fsst attribute.
            @XmlElement(required = true)
            protected INT32UFS u32Waittime;

            /**
             * Ruft den Wert der u32Waittime-Eigenschaft ab.
             *
             * @return possible object is
             * {@link INT32UFS }
             */
            public INT32UFS getU32Waittime() {
                return u32Waittime;
            }

            /**
             * Legt den Wert der u32Waittime-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link INT32UFS }
             */
            public void setU32Waittime(INT32UFS value) {
                this.u32Waittime = value;
            }

        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * <p>
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}FS_SHBConsumerList"/>
         *         &lt;element ref="{}FS_SHBProducerConfiguration"/>
         *         &lt;element ref="{}FS_SHBExpectedResponseList"/>
         *         &lt;element ref="{}FS_SHB_u8TimerTolerance" minOccurs="0"/>
         *       &lt;/sequence>
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "fsshbConsumerList",
                "fsshbProducerConfiguration",
                "fsshbExpectedResponseList",
                "fsshbu8TimerTolerance"
        })
        public static class SSPNMFSSHEARTBEATCONFIGURATION {

            // The XML order is consumer list, producer configuration, expected-response list, then
            // timer tolerance, as fixed by propOrder. The order in which the nested classes are
            // declared below has no effect on the XML.
            @XmlElement(name = "FS_SHBConsumerList", required = true)
            protected FSSHBConsumerList fsshbConsumerList;
            // The producer configuration is a single required block, not a list.
            @XmlElement(name = "FS_SHBProducerConfiguration", required = true)
            protected FSSHBProducerConfiguration fsshbProducerConfiguration;
            // The expected-response list is required and comes after the producer configuration in
            // the XML, even though its class is declared before it.
            @XmlElement(name = "FS_SHBExpectedResponseList", required = true)
            protected FSSHBExpectedResponseList fsshbExpectedResponseList;
            // This is the only optional element of the heartbeat configuration and it comes last
            // in the sequence. Null means FS_SHB_u8TimerTolerance is omitted on write and absent
            // on read.
            @XmlElement(name = "FS_SHB_u8TimerTolerance")
            protected INT8UFS fsshbu8TimerTolerance;
            // This attribute is required on the heartbeat configuration.
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Ruft den Wert der fsshbConsumerList-Eigenschaft ab.
             *
             * @return possible object is
             * {@link FSSHBConsumerList }
             */
            public FSSHBConsumerList getFSSHBConsumerList() {
                return fsshbConsumerList;
            }

            /**
             * Legt den Wert der fsshbConsumerList-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link FSSHBConsumerList }
             */
            public void setFSSHBConsumerList(FSSHBConsumerList value) {
                this.fsshbConsumerList = value;
            }

            /**
             * Ruft den Wert der fsshbProducerConfiguration-Eigenschaft ab.
             *
             * @return possible object is
             * {@link FSSHBProducerConfiguration }
             */
            public FSSHBProducerConfiguration getFSSHBProducerConfiguration() {
                return fsshbProducerConfiguration;
            }

            /**
             * Legt den Wert der fsshbProducerConfiguration-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link FSSHBProducerConfiguration }
             */
            public void setFSSHBProducerConfiguration(FSSHBProducerConfiguration value) {
                this.fsshbProducerConfiguration = value;
            }

            /**
             * Ruft den Wert der fsshbExpectedResponseList-Eigenschaft ab.
             *
             * @return possible object is
             * {@link FSSHBExpectedResponseList }
             */
            public FSSHBExpectedResponseList getFSSHBExpectedResponseList() {
                return fsshbExpectedResponseList;
            }

            /**
             * Legt den Wert der fsshbExpectedResponseList-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link FSSHBExpectedResponseList }
             */
            public void setFSSHBExpectedResponseList(FSSHBExpectedResponseList value) {
                this.fsshbExpectedResponseList = value;
            }

            /**
             * Ruft den Wert der fsshbu8TimerTolerance-Eigenschaft ab.
             *
             * @return possible object is
             * {@link INT8UFS }
             */
            public INT8UFS getFSSHBU8TimerTolerance() {
                // This may return null when FS_SHB_u8TimerTolerance was not present.
                return fsshbu8TimerTolerance;
            }

            /**
             * Legt den Wert der fsshbu8TimerTolerance-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link INT8UFS }
             */
            public void setFSSHBU8TimerTolerance(INT8UFS value) {
                this.fsshbu8TimerTolerance = value;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
             *
             * @return possible object is
             * {@link String }
             */
            public String getFsst() {
                return fsst;
            }

            /**
             * Legt den Wert der fsst-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setFsst(String value) {
                this.fsst = value;
            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * <p>
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}u32NumberOfElements"/>
             *         &lt;element ref="{}FS_SHBConsumer" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "u32NumberOfElements",
                    "fsshbConsumer"
            })
            public static class FSSHBConsumerList {

                // The count is stored as its own element, and nothing in this class ties it to the
                // size of the FS_SHBConsumer list. Adding a third consumer leaves this value
                // exactly as it was, so callers keep the two in step.
                @XmlElement(required = true)
                protected INT32UFS u32NumberOfElements;
                // The FS_SHBConsumer elements repeat directly inside FS_SHBConsumerList with no
                // extra wrapper. The schema expects at least one of them.
                @XmlElement(name = "FS_SHBConsumer")
                protected List<FSSHBConsumer> fsshbConsumer;
                // This attribute is required on the list element itself, separate from the
                // optional fsst on each entry.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der u32NumberOfElements-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link INT32UFS }
                 */
                public INT32UFS getU32NumberOfElements() {
                    return u32NumberOfElements;
                }

                /**
                 * Legt den Wert der u32NumberOfElements-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link INT32UFS }
                 */
                public void setU32NumberOfElements(INT32UFS value) {
                    this.u32NumberOfElements = value;
                }

                /**
                 * Gets the value of the fsshbConsumer property.
                 * <p>
                 * <p>
                 * Bei diesem Accessor handelt es sich um eine Eigenschaft mit Listenwertstruktur. Es wird keine set-Methode für die fsshbConsumer-Eigenschaft benötigt.
                 * <p>
                 * Um die Liste der Werte in der XML-Nachricht zu ändern, nutzt man die Funktionalität der betreffenden, mit dieser Eigenschaft zurückgegebenen, Liste.
                 * <p>
                 * Zum Beispiel das Hinzufügen eines neuen Objekts:
                 * <pre>
                 *    getFSSHBConsumer().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objekte vom folgenden Typ wurden für die Liste zugelassen:
                 * {@link FSSHBConsumer }
                 */
                public List<FSSHBConsumer> getFSSHBConsumer() {
                    // The field can still be null after unmarshalling input with no FS_SHBConsumer
                    // elements, or on a new instance. Creating the list here means callers never
                    // need a null check.
                    if (fsshbConsumer == null) {
                        fsshbConsumer = new ArrayList<FSSHBConsumer>();
                    }
                    // This returns the live list, not a copy. Adding, removing or clearing entries
                    // changes what is marshalled. There is no setter, so to replace the contents,
                    // call clear() and then addAll(). The method never returns null.
                    return this.fsshbConsumer;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link String }
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }


                /**
                 * <p>Java-Klasse für anonymous complex type.
                 * <p>
                 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{}u16SHBPacketNumber"/>
                 *         &lt;element ref="{}u32SHBPid"/>
                 *         &lt;element ref="{}u16ProducerSid"/>
                 *         &lt;element ref="{}u16Timeout"/>
                 *         &lt;element ref="{}tIPv4Address"/>
                 *         &lt;element ref="{}u32ResponsePid"/>
                 *         &lt;element ref="{}boIsExternal"/>
                 *       &lt;/sequence>
                 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "u16SHBPacketNumber",
                        "u32SHBPid",
                        "u16ProducerSid",
                        "u16Timeout",
                        "tiPv4Address",
                        "u32ResponsePid",
                        "boIsExternal"
                })
                public static class FSSHBConsumer {

                    // This packet number element also appears in FSSHBExpectedResponse under the
                    // same name and type. All seven elements of an entry are required and ordered
                    // as in propOrder.
                    @XmlElement(required = true)
                    protected INT16UFS u16SHBPacketNumber;
                    // The element name is u32SHBPid, in mixed case.
                    @XmlElement(required = true)
                    protected INT32UFS u32SHBPid;
                    // The producer SID uses the same element name and type as in RXSPDO.
                    @XmlElement(required = true)
                    protected INT16UFS u16ProducerSid;
                    // The element name is u16Timeout; RXPDO uses u16PDOTimeout instead.
                    @XmlElement(required = true)
                    protected INT16UFS u16Timeout;
                    // The explicit name keeps the XML spelling tIPv4Address, while the field is
                    // tiPv4Address and the getter is getTIPv4Address. The value is a StringDC, and
                    // nothing here checks its format.
                    @XmlElement(name = "tIPv4Address", required = true)
                    protected StringDC tiPv4Address;
                    // The element name is u32ResponsePid; compare u32ResponsePID in
                    // FSSHBExpectedResponse.
                    @XmlElement(required = true)
                    protected INT32UFS u32ResponsePid;
                    // This flag uses TBOOLFS on the safety side. The ST PDO entries use TBOOLST
                    // for the same element name.
                    @XmlElement(required = true)
                    protected TBOOLFS boIsExternal;
                    // fsst is optional on this entry type. A null value writes no attribute.
                    @XmlAttribute(name = "fsst")
                    protected String fsst;

                    /**
                     * Ruft den Wert der u16SHBPacketNumber-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16SHBPacketNumber() {
                        return u16SHBPacketNumber;
                    }

                    /**
                     * Legt den Wert der u16SHBPacketNumber-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16SHBPacketNumber(INT16UFS value) {
                        this.u16SHBPacketNumber = value;
                    }

                    /**
                     * Ruft den Wert der u32SHBPid-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT32UFS }
                     */
                    public INT32UFS getU32SHBPid() {
                        return u32SHBPid;
                    }

                    /**
                     * Legt den Wert der u32SHBPid-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT32UFS }
                     */
                    public void setU32SHBPid(INT32UFS value) {
                        this.u32SHBPid = value;
                    }

                    /**
                     * Ruft den Wert der u16ProducerSid-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16ProducerSid() {
                        return u16ProducerSid;
                    }

                    /**
                     * Legt den Wert der u16ProducerSid-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16ProducerSid(INT16UFS value) {
                        this.u16ProducerSid = value;
                    }

                    /**
                     * Ruft den Wert der u16Timeout-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16Timeout() {
                        return u16Timeout;
                    }

                    /**
                     * Legt den Wert der u16Timeout-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16Timeout(INT16UFS value) {
                        this.u16Timeout = value;
                    }

                    /**
                     * Ruft den Wert der tiPv4Address-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link StringDC }
                     */
                    public StringDC getTIPv4Address() {
                        return tiPv4Address;
                    }

                    /**
                     * Legt den Wert der tiPv4Address-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link StringDC }
                     */
                    public void setTIPv4Address(StringDC value) {
                        this.tiPv4Address = value;
                    }

                    /**
                     * Ruft den Wert der u32ResponsePid-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT32UFS }
                     */
                    public INT32UFS getU32ResponsePid() {
                        return u32ResponsePid;
                    }

                    /**
                     * Legt den Wert der u32ResponsePid-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT32UFS }
                     */
                    public void setU32ResponsePid(INT32UFS value) {
                        this.u32ResponsePid = value;
                    }

                    /**
                     * Ruft den Wert der boIsExternal-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link TBOOLFS }
                     */
                    public TBOOLFS getBoIsExternal() {
                        return boIsExternal;
                    }

                    /**
                     * Legt den Wert der boIsExternal-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link TBOOLFS }
                     */
                    public void setBoIsExternal(TBOOLFS value) {
                        this.boIsExternal = value;
                    }

                    /**
                     * Ruft den Wert der fsst-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link String }
                     */
                    public String getFsst() {
                        return fsst;
                    }

                    /**
                     * Legt den Wert der fsst-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link String }
                     */
                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * <p>
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}u32NumberOfElements"/>
             *         &lt;element ref="{}FS_SHBExpectedResponse" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "u32NumberOfElements",
                    "fsshbExpectedResponse"
            })
            public static class FSSHBExpectedResponseList {

                // As in the consumer list, this count is a separate element. It is not derived
                // from or checked against the number of FS_SHBExpectedResponse entries.
                @XmlElement(required = true)
                protected INT32UFS u32NumberOfElements;
                // Expected-response entries repeat directly inside the list element. The schema
                // expects at least one.
                @XmlElement(name = "FS_SHBExpectedResponse")
                protected List<FSSHBExpectedResponse> fsshbExpectedResponse;
                // This attribute is required on the expected-response list.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der u32NumberOfElements-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link INT32UFS }
                 */
                public INT32UFS getU32NumberOfElements() {
                    return u32NumberOfElements;
                }

                /**
                 * Legt den Wert der u32NumberOfElements-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link INT32UFS }
                 */
                public void setU32NumberOfElements(INT32UFS value) {
                    this.u32NumberOfElements = value;
                }

                /**
                 * Gets the value of the fsshbExpectedResponse property.
                 * <p>
                 * <p>
                 * Bei diesem Accessor handelt es sich um eine Eigenschaft mit Listenwertstruktur. Es wird keine set-Methode für die fsshbExpectedResponse-Eigenschaft benötigt.
                 * <p>
                 * Um die Liste der Werte in der XML-Nachricht zu ändern, nutzt man die Funktionalität der betreffenden, mit dieser Eigenschaft zurückgegebenen, Liste.
                 * <p>
                 * Zum Beispiel das Hinzufügen eines neuen Objekts:
                 * <pre>
                 *    getFSSHBExpectedResponse().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objekte vom folgenden Typ wurden für die Liste zugelassen:
                 * {@link FSSHBExpectedResponse }
                 */
                public List<FSSHBExpectedResponse> getFSSHBExpectedResponse() {
                    // This handles a null field after unmarshalling input with no entries, or on a
                    // new instance.
                    if (fsshbExpectedResponse == null) {
                        fsshbExpectedResponse = new ArrayList<FSSHBExpectedResponse>();
                    }
                    // This is the same live list the marshaller writes. Changes made through it
                    // are not reflected in u32NumberOfElements.
                    return this.fsshbExpectedResponse;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link String }
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }


                /**
                 * <p>Java-Klasse für anonymous complex type.
                 * <p>
                 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{}u16SHBPacketNumber"/>
                 *         &lt;element ref="{}u32MaximumDelay"/>
                 *         &lt;element ref="{}u32ResponsePID"/>
                 *         &lt;element ref="{}u16ResponseSenderSid"/>
                 *         &lt;element ref="{}u32SenderIPAddress"/>
                 *       &lt;/sequence>
                 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "u16SHBPacketNumber",
                        "u32MaximumDelay",
                        "u32ResponsePID",
                        "u16ResponseSenderSid",
                        "u32SenderIPAddress"
                })
                public static class FSSHBExpectedResponse {

                    // The element order is packet number, maximum delay, response PID, sender SID,
                    // sender address.
                    @XmlElement(required = true)
                    protected INT16UFS u16SHBPacketNumber;
                    // The maximum delay is an INT32UFS, so the unit and range live in that type,
                    // not here.
                    @XmlElement(required = true)
                    protected INT32UFS u32MaximumDelay;
                    // The element name here is u32ResponsePID, with a capital PID. FSSHBConsumer
                    // uses u32ResponsePid. XML names are case-sensitive, so these are two
                    // different elements, and neither may be renamed to match the other.
                    @XmlElement(required = true)
                    protected INT32UFS u32ResponsePID;
                    // The element name is u16ResponseSenderSid.
                    @XmlElement(required = true)
                    protected INT16UFS u16ResponseSenderSid;
                    // Despite the u32 prefix in its name, this element is bound to StringDC, not
                    // to a 32-bit integer type. Code reading it must treat it like the
                    // tIPv4Address strings elsewhere in this file.
                    @XmlElement(required = true)
                    protected StringDC u32SenderIPAddress;
                    // fsst is optional on expected-response entries. A null value writes no
                    // attribute.
                    @XmlAttribute(name = "fsst")
                    protected String fsst;

                    /**
                     * Ruft den Wert der u16SHBPacketNumber-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16SHBPacketNumber() {
                        return u16SHBPacketNumber;
                    }

                    /**
                     * Legt den Wert der u16SHBPacketNumber-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16SHBPacketNumber(INT16UFS value) {
                        this.u16SHBPacketNumber = value;
                    }

                    /**
                     * Ruft den Wert der u32MaximumDelay-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT32UFS }
                     */
                    public INT32UFS getU32MaximumDelay() {
                        return u32MaximumDelay;
                    }

                    /**
                     * Legt den Wert der u32MaximumDelay-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT32UFS }
                     */
                    public void setU32MaximumDelay(INT32UFS value) {
                        this.u32MaximumDelay = value;
                    }

                    /**
                     * Ruft den Wert der u32ResponsePID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT32UFS }
                     */
                    public INT32UFS getU32ResponsePID() {
                        return u32ResponsePID;
                    }

                    /**
                     * Legt den Wert der u32ResponsePID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT32UFS }
                     */
                    public void setU32ResponsePID(INT32UFS value) {
                        this.u32ResponsePID = value;
                    }

                    /**
                     * Ruft den Wert der u16ResponseSenderSid-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16ResponseSenderSid() {
                        return u16ResponseSenderSid;
                    }

                    /**
                     * Legt den Wert der u16ResponseSenderSid-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16ResponseSenderSid(INT16UFS value) {
                        this.u16ResponseSenderSid = value;
                    }

                    /**
                     * Ruft den Wert der u32SenderIPAddress-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link StringDC }
                     */
                    public StringDC getU32SenderIPAddress() {
                        return u32SenderIPAddress;
                    }

                    /**
                     * Legt den Wert der u32SenderIPAddress-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link StringDC }
                     */
                    public void setU32SenderIPAddress(StringDC value) {
                        this.u32SenderIPAddress = value;
                    }

                    /**
                     * Ruft den Wert der fsst-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link String }
                     */
                    public String getFsst() {
                        return fsst;
                    }

                    /**
                     * Legt den Wert der fsst-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link String }
                     */
                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * <p>
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}u32Pid"/>
             *         &lt;element ref="{}u16CycleMultiplier"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "u32Pid",
                    "u16CycleMultiplier"
            })
            public static class FSSHBProducerConfiguration {

                // The element here is u32Pid in mixed case, while the SPDO and PDO entries use
                // u32PID. They are distinct XML names and must stay as written.
                @XmlElement(required = true)
                protected INT32UFS u32Pid;
                // The cycle multiplier uses INT16UFS here. TXPDO on the ST side uses INT16UST for
                // the same element name.
                @XmlElement(required = true)
                protected INT16UFS u16CycleMultiplier;
                // This attribute is required on the producer configuration.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der u32Pid-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link INT32UFS }
                 */
                public INT32UFS getU32Pid() {
                    return u32Pid;
                }

                /**
                 * Legt den Wert der u32Pid-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link INT32UFS }
                 */
                public void setU32Pid(INT32UFS value) {
                    this.u32Pid = value;
                }

                /**
                 * Ruft den Wert der u16CycleMultiplier-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link INT16UFS }
                 */
                public INT16UFS getU16CycleMultiplier() {
                    return u16CycleMultiplier;
                }

                /**
                 * Legt den Wert der u16CycleMultiplier-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link INT16UFS }
                 */
                public void setU16CycleMultiplier(INT16UFS value) {
                    this.u16CycleMultiplier = value;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link String }
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }

            }

        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * <p>
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}FS_RX_SPDOlist"/>
         *         &lt;element ref="{}FS_TX_SPDOlist"/>
         *       &lt;/sequence>
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "fsrxspdOlist",
                "fstxspdOlist"
        })
        public static class SSPNMFSSPDOCONFIGURATION {

            // The RX list precedes the TX list in the XML. Both are required, and their element
            // names keep the lower-case "list" suffix (FS_RX_SPDOlist).
            @XmlElement(name = "FS_RX_SPDOlist", required = true)
            protected FSRXSPDOlist fsrxspdOlist;
            // The element name is FS_TX_SPDOlist, with the same lower-case suffix.
            @XmlElement(name = "FS_TX_SPDOlist", required = true)
            protected FSTXSPDOlist fstxspdOlist;
            // This attribute is required on the SPDO configuration.
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Ruft den Wert der fsrxspdOlist-Eigenschaft ab.
             *
             * @return possible object is
             * {@link FSRXSPDOlist }
             */
            public FSRXSPDOlist getFSRXSPDOlist() {
                return fsrxspdOlist;
            }

            /**
             * Legt den Wert der fsrxspdOlist-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link FSRXSPDOlist }
             */
            public void setFSRXSPDOlist(FSRXSPDOlist value) {
                this.fsrxspdOlist = value;
            }

            /**
             * Ruft den Wert der fstxspdOlist-Eigenschaft ab.
             *
             * @return possible object is
             * {@link FSTXSPDOlist }
             */
            public FSTXSPDOlist getFSTXSPDOlist() {
                return fstxspdOlist;
            }

            /**
             * Legt den Wert der fstxspdOlist-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link FSTXSPDOlist }
             */
            public void setFSTXSPDOlist(FSTXSPDOlist value) {
                this.fstxspdOlist = value;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
             *
             * @return possible object is
             * {@link String }
             */
            public String getFsst() {
                return fsst;
            }

            /**
             * Legt den Wert der fsst-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setFsst(String value) {
                this.fsst = value;
            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * <p>
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}u16NumberRXSPDOs"/>
             *         &lt;element ref="{}RXSPDO" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "u16NumberRXSPDOs",
                    "rxspdo"
            })
            public static class FSRXSPDOlist {

                // This count is independent of the rxspdo list below. Adding or removing RXSPDO
                // entries does not change it.
                @XmlElement(required = true)
                protected INT16UFS u16NumberRXSPDOs;
                // RXSPDO elements repeat directly inside FS_RX_SPDOlist. The schema expects at
                // least one.
                @XmlElement(name = "RXSPDO")
                protected List<RXSPDO> rxspdo;
                // This attribute is required on the RX SPDO list.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der u16NumberRXSPDOs-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link INT16UFS }
                 */
                public INT16UFS getU16NumberRXSPDOs() {
                    return u16NumberRXSPDOs;
                }

                /**
                 * Legt den Wert der u16NumberRXSPDOs-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link INT16UFS }
                 */
                public void setU16NumberRXSPDOs(INT16UFS value) {
                    this.u16NumberRXSPDOs = value;
                }

                /**
                 * Gets the value of the rxspdo property.
                 * <p>
                 * <p>
                 * Bei diesem Accessor handelt es sich um eine Eigenschaft mit Listenwertstruktur. Es wird keine set-Methode für die rxspdo-Eigenschaft benötigt.
                 * <p>
                 * Um die Liste der Werte in der XML-Nachricht zu ändern, nutzt man die Funktionalität der betreffenden, mit dieser Eigenschaft zurückgegebenen, Liste.
                 * <p>
                 * Zum Beispiel das Hinzufügen eines neuen Objekts:
                 * <pre>
                 *    getRXSPDO().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objekte vom folgenden Typ wurden für die Liste zugelassen:
                 * {@link RXSPDO }
                 */
                public List<RXSPDO> getRXSPDO() {
                    // This handles a null field after unmarshalling a list with no RXSPDO
                    // children.
                    if (rxspdo == null) {
                        rxspdo = new ArrayList<RXSPDO>();
                    }
                    // This is the live RXSPDO list. An empty list marshals to no RXSPDO elements
                    // at all, even though the schema asks for at least one (maxOccurs without
                    // minOccurs means minOccurs 1).
                    return this.rxspdo;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link String }
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }


                /**
                 * <p>Java-Klasse für anonymous complex type.
                 * <p>
                 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{}u16SPDONumber"/>
                 *         &lt;element ref="{}u32PID"/>
                 *         &lt;element ref="{}u16ProducerSid"/>
                 *         &lt;element ref="{}u16Timeout"/>
                 *         &lt;element ref="{}tIPv4Address"/>
                 *         &lt;element ref="{}boIsExternal"/>
                 *         &lt;element ref="{}tProduction_ID"/>
                 *         &lt;element ref="{}tSenderConsumption" minOccurs="0"/>
                 *       &lt;/sequence>
                 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "u16SPDONumber",
                        "u32PID",
                        "u16ProducerSid",
                        "u16Timeout",
                        "tiPv4Address",
                        "boIsExternal",
                        "tProductionID",
                        "tSenderConsumption"
                })
                public static class RXSPDO {

                    // The field order follows propOrder: number, PID, producer SID, timeout,
                    // address, external flag, production ID, then the optional sender consumption.
                    @XmlElement(required = true)
                    protected INT16UFS u16SPDONumber;
                    // The element name is u32PID in upper case.
                    @XmlElement(required = true)
                    protected INT32UFS u32PID;
                    @XmlElement(required = true)
                    protected INT16UFS u16ProducerSid;
                    @XmlElement(required = true)
                    protected INT16UFS u16Timeout;
                    // The explicit name preserves the XML spelling tIPv4Address.
                    @XmlElement(name = "tIPv4Address", required = true)
                    protected StringDC tiPv4Address;
                    // The external flag is a TBOOLFS.
                    @XmlElement(required = true)
                    protected TBOOLFS boIsExternal;
                    // The explicit name keeps the underscore in tProduction_ID.
                    @XmlElement(name = "tProduction_ID", required = true)
                    protected SSPIDTypeDC tProductionID;
                    // No @XmlElement here, so with field access the element name comes from the
                    // field name, tSenderConsumption. Renaming the field changes the XML, and
                    // propOrder must follow. The element is optional: null leaves it out when
                    // marshalling, and it stays null after reading input that lacks it.
                    protected SSPConsumptionDC tSenderConsumption;
                    // Unlike in FSSHBConsumer, fsst is required on each RXSPDO entry.
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    /**
                     * Ruft den Wert der u16SPDONumber-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16SPDONumber() {
                        return u16SPDONumber;
                    }

                    /**
                     * Legt den Wert der u16SPDONumber-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16SPDONumber(INT16UFS value) {
                        this.u16SPDONumber = value;
                    }

                    /**
                     * Ruft den Wert der u32PID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT32UFS }
                     */
                    public INT32UFS getU32PID() {
                        return u32PID;
                    }

                    /**
                     * Legt den Wert der u32PID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT32UFS }
                     */
                    public void setU32PID(INT32UFS value) {
                        this.u32PID = value;
                    }

                    /**
                     * Ruft den Wert der u16ProducerSid-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16ProducerSid() {
                        return u16ProducerSid;
                    }

                    /**
                     * Legt den Wert der u16ProducerSid-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16ProducerSid(INT16UFS value) {
                        this.u16ProducerSid = value;
                    }

                    /**
                     * Ruft den Wert der u16Timeout-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16Timeout() {
                        return u16Timeout;
                    }

                    /**
                     * Legt den Wert der u16Timeout-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16Timeout(INT16UFS value) {
                        this.u16Timeout = value;
                    }

                    /**
                     * Ruft den Wert der tiPv4Address-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link StringDC }
                     */
                    public StringDC getTIPv4Address() {
                        return tiPv4Address;
                    }

                    /**
                     * Legt den Wert der tiPv4Address-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link StringDC }
                     */
                    public void setTIPv4Address(StringDC value) {
                        this.tiPv4Address = value;
                    }

                    /**
                     * Ruft den Wert der boIsExternal-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link TBOOLFS }
                     */
                    public TBOOLFS getBoIsExternal() {
                        return boIsExternal;
                    }

                    /**
                     * Legt den Wert der boIsExternal-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link TBOOLFS }
                     */
                    public void setBoIsExternal(TBOOLFS value) {
                        this.boIsExternal = value;
                    }

                    /**
                     * Ruft den Wert der tProductionID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link SSPIDTypeDC }
                     */
                    public SSPIDTypeDC getTProductionID() {
                        return tProductionID;
                    }

                    /**
                     * Legt den Wert der tProductionID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link SSPIDTypeDC }
                     */
                    public void setTProductionID(SSPIDTypeDC value) {
                        this.tProductionID = value;
                    }

                    /**
                     * Ruft den Wert der tSenderConsumption-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link SSPConsumptionDC }
                     */
                    public SSPConsumptionDC getTSenderConsumption() {
                        // This may return null, because tSenderConsumption is optional.
                        return tSenderConsumption;
                    }

                    /**
                     * Legt den Wert der tSenderConsumption-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link SSPConsumptionDC }
                     */
                    public void setTSenderConsumption(SSPConsumptionDC value) {
                        // Passing null removes the tSenderConsumption element from the output.
                        this.tSenderConsumption = value;
                    }

                    /**
                     * Ruft den Wert der fsst-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link String }
                     */
                    public String getFsst() {
                        return fsst;
                    }

                    /**
                     * Legt den Wert der fsst-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link String }
                     */
                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * <p>
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}u16NumberTXSPDOs"/>
             *         &lt;element ref="{}TXSPDO" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "u16NumberTXSPDOs",
                    "txspdo"
            })
            public static class FSTXSPDOlist {

                // This count is independent of the txspdo list below. Adding or removing TXSPDO
                // entries does not change it.
                @XmlElement(required = true)
                protected INT16UFS u16NumberTXSPDOs;
                // TXSPDO elements repeat directly inside FS_TX_SPDOlist. The schema expects at
                // least one.
                @XmlElement(name = "TXSPDO")
                protected List<TXSPDO> txspdo;
                // This attribute is required on the TX SPDO list.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der u16NumberTXSPDOs-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link INT16UFS }
                 */
                public INT16UFS getU16NumberTXSPDOs() {
                    return u16NumberTXSPDOs;
                }

                /**
                 * Legt den Wert der u16NumberTXSPDOs-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link INT16UFS }
                 */
                public void setU16NumberTXSPDOs(INT16UFS value) {
                    this.u16NumberTXSPDOs = value;
                }

                /**
                 * Gets the value of the txspdo property.
                 * <p>
                 * <p>
                 * Bei diesem Accessor handelt es sich um eine Eigenschaft mit Listenwertstruktur. Es wird keine set-Methode für die txspdo-Eigenschaft benötigt.
                 * <p>
                 * Um die Liste der Werte in der XML-Nachricht zu ändern, nutzt man die Funktionalität der betreffenden, mit dieser Eigenschaft zurückgegebenen, Liste.
                 * <p>
                 * Zum Beispiel das Hinzufügen eines neuen Objekts:
                 * <pre>
                 *    getTXSPDO().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objekte vom folgenden Typ wurden für die Liste zugelassen:
                 * {@link TXSPDO }
                 */
                public List<TXSPDO> getTXSPDO() {
                    // This handles a null field after unmarshalling a list with no TXSPDO
                    // children.
                    if (txspdo == null) {
                        txspdo = new ArrayList<TXSPDO>();
                    }
                    // This is the live TXSPDO list. An empty list writes no TXSPDO elements, while
                    // the schema asks for at least one.
                    return this.txspdo;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link String }
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }


                /**
                 * <p>Java-Klasse für anonymous complex type.
                 * <p>
                 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{}u16SPDONumber"/>
                 *         &lt;element ref="{}u32PID"/>
                 *         &lt;element ref="{}u16CycleMultiplier"/>
                 *         &lt;element ref="{}boIsExternal"/>
                 *         &lt;element ref="{}tConsumption_ID"/>
                 *       &lt;/sequence>
                 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "u16SPDONumber",
                        "u32PID",
                        "u16CycleMultiplier",
                        "boIsExternal",
                        "tConsumptionID"
                })
                public static class TXSPDO {

                    // TXSPDO has no timeout or address. It carries a cycle multiplier and a
                    // consumption ID where RXSPDO has a production ID.
                    @XmlElement(required = true)
                    protected INT16UFS u16SPDONumber;
                    @XmlElement(required = true)
                    protected INT32UFS u32PID;
                    // The cycle multiplier is INT16UFS, as in the heartbeat producer
                    // configuration.
                    @XmlElement(required = true)
                    protected INT16UFS u16CycleMultiplier;
                    @XmlElement(required = true)
                    protected TBOOLFS boIsExternal;
                    // The explicit name keeps the underscore in tConsumption_ID.
                    @XmlElement(name = "tConsumption_ID", required = true)
                    protected SSPIDTypeDC tConsumptionID;
                    // This attribute is required on each TXSPDO entry.
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    /**
                     * Ruft den Wert der u16SPDONumber-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16SPDONumber() {
                        return u16SPDONumber;
                    }

                    /**
                     * Legt den Wert der u16SPDONumber-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16SPDONumber(INT16UFS value) {
                        this.u16SPDONumber = value;
                    }

                    /**
                     * Ruft den Wert der u32PID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT32UFS }
                     */
                    public INT32UFS getU32PID() {
                        return u32PID;
                    }

                    /**
                     * Legt den Wert der u32PID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT32UFS }
                     */
                    public void setU32PID(INT32UFS value) {
                        this.u32PID = value;
                    }

                    /**
                     * Ruft den Wert der u16CycleMultiplier-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UFS }
                     */
                    public INT16UFS getU16CycleMultiplier() {
                        return u16CycleMultiplier;
                    }

                    /**
                     * Legt den Wert der u16CycleMultiplier-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UFS }
                     */
                    public void setU16CycleMultiplier(INT16UFS value) {
                        this.u16CycleMultiplier = value;
                    }

                    /**
                     * Ruft den Wert der boIsExternal-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link TBOOLFS }
                     */
                    public TBOOLFS getBoIsExternal() {
                        return boIsExternal;
                    }

                    /**
                     * Legt den Wert der boIsExternal-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link TBOOLFS }
                     */
                    public void setBoIsExternal(TBOOLFS value) {
                        this.boIsExternal = value;
                    }

                    /**
                     * Ruft den Wert der tConsumptionID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link SSPIDTypeDC }
                     */
                    public SSPIDTypeDC getTConsumptionID() {
                        return tConsumptionID;
                    }

                    /**
                     * Legt den Wert der tConsumptionID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link SSPIDTypeDC }
                     */
                    public void setTConsumptionID(SSPIDTypeDC value) {
                        this.tConsumptionID = value;
                    }

                    /**
                     * Ruft den Wert der fsst-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link String }
                     */
                    public String getFsst() {
                        return fsst;
                    }

                    /**
                     * Legt den Wert der fsst-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link String }
                     */
                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }

        }

    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * <p>
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}SSP_NM_COM_FRAMEWORK_INTERFACE"/>
     *         &lt;element ref="{}SSP_NM_PDO_CONFIGURATION"/>
     *         &lt;element ref="{}SSP_NM_EVENT_ROUTING_INFORMATION"/>
     *       &lt;/sequence>
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "sspnmcomframeworkinterface",
            "sspnmpdoconfiguration",
            "sspnmeventroutinginformation"
    })
    public static class SSPNMSTCONFIGURATION {

        // The XML order is com framework, PDO configuration, event routing. All three are
        // required. Their classes appear in a different order below, which does not affect the
        // XML.
        @XmlElement(name = "SSP_NM_COM_FRAMEWORK_INTERFACE", required = true)
        protected SSPNMCOMFRAMEWORKINTERFACE sspnmcomframeworkinterface;
        // The PDO configuration is a required element and comes second.
        @XmlElement(name = "SSP_NM_PDO_CONFIGURATION", required = true)
        protected SSPNMPDOCONFIGURATION sspnmpdoconfiguration;
        // The event routing information is a required element and comes last in the ST sequence.
        @XmlElement(name = "SSP_NM_EVENT_ROUTING_INFORMATION", required = true)
        protected SSPNMEVENTROUTINGINFORMATION sspnmeventroutinginformation;
        // This attribute is required on the ST configuration.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Ruft den Wert der sspnmcomframeworkinterface-Eigenschaft ab.
         *
         * @return possible object is
         * {@link SSPNMCOMFRAMEWORKINTERFACE }
         */
        public SSPNMCOMFRAMEWORKINTERFACE getSSPNMCOMFRAMEWORKINTERFACE() {
            return sspnmcomframeworkinterface;
        }

        /**
         * Legt den Wert der sspnmcomframeworkinterface-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link SSPNMCOMFRAMEWORKINTERFACE }
         */
        public void setSSPNMCOMFRAMEWORKINTERFACE(SSPNMCOMFRAMEWORKINTERFACE value) {
            this.sspnmcomframeworkinterface = value;
        }

        /**
         * Ruft den Wert der sspnmpdoconfiguration-Eigenschaft ab.
         *
         * @return possible object is
         * {@link SSPNMPDOCONFIGURATION }
         */
        public SSPNMPDOCONFIGURATION getSSPNMPDOCONFIGURATION() {
            return sspnmpdoconfiguration;
        }

        /**
         * Legt den Wert der sspnmpdoconfiguration-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link SSPNMPDOCONFIGURATION }
         */
        public void setSSPNMPDOCONFIGURATION(SSPNMPDOCONFIGURATION value) {
            this.sspnmpdoconfiguration = value;
        }

        /**
         * Ruft den Wert der sspnmeventroutinginformation-Eigenschaft ab.
         *
         * @return possible object is
         * {@link SSPNMEVENTROUTINGINFORMATION }
         */
        public SSPNMEVENTROUTINGINFORMATION getSSPNMEVENTROUTINGINFORMATION() {
            return sspnmeventroutinginformation;
        }

        /**
         * Legt den Wert der sspnmeventroutinginformation-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link SSPNMEVENTROUTINGINFORMATION }
         */
        public void setSSPNMEVENTROUTINGINFORMATION(SSPNMEVENTROUTINGINFORMATION value) {
            this.sspnmeventroutinginformation = value;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
         *
         * @return possible object is
         * {@link String }
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Legt den Wert der fsst-Eigenschaft fest.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setFsst(String value) {
            this.fsst = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * <p>
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}u32TimeOutTolerance"/>
         *         &lt;element ref="{}DATAFLOWBLOCK"/>
         *       &lt;/sequence>
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32TimeOutTolerance",
                "dataflowblock"
        })
        public static class SSPNMCOMFRAMEWORKINTERFACE {

            // This field uses INT32UST, not the INT32UFS used by the FS variant of this element.
            // The ST variant has no u32NumberOfResends.
            @XmlElement(required = true)
            protected INT32UST u32TimeOutTolerance;
            // The explicit name DATAFLOWBLOCK matches the FS variant's element.
            @XmlElement(name = "DATAFLOWBLOCK", required = true)
            protected SSPDataflowBlockDC dataflowblock;
            // This attribute is required on the ST framework interface.
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Ruft den Wert der u32TimeOutTolerance-Eigenschaft ab.
             *
             * @return possible object is
             * {@link INT32UST }
             */
            public INT32UST getU32TimeOutTolerance() {
                return u32TimeOutTolerance;
            }

            /**
             * Legt den Wert der u32TimeOutTolerance-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link INT32UST }
             */
            public void setU32TimeOutTolerance(INT32UST value) {
                this.u32TimeOutTolerance = value;
            }

            /**
             * Ruft den Wert der dataflowblock-Eigenschaft ab.
             *
             * @return possible object is
             * {@link SSPDataflowBlockDC }
             */
            public SSPDataflowBlockDC getDATAFLOWBLOCK() {
                return dataflowblock;
            }

            /**
             * Legt den Wert der dataflowblock-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link SSPDataflowBlockDC }
             */
            public void setDATAFLOWBLOCK(SSPDataflowBlockDC value) {
                this.dataflowblock = value;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
             *
             * @return possible object is
             * {@link String }
             */
            public String getFsst() {
                return fsst;
            }

            /**
             * Legt den Wert der fsst-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setFsst(String value) {
                this.fsst = value;
            }

        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * <p>
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}u32NumberOfEventRoutes"/>
         *         &lt;element ref="{}tEventRoutingInfo" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32NumberOfEventRoutes",
                "tEventRoutingInfo"
        })
        public static class SSPNMEVENTROUTINGINFORMATION {

            // This count of event routes is independent of the tEventRoutingInfo list. Since that
            // list may be empty, a count of 0 with no entries is schema-valid.
            @XmlElement(required = true)
            protected INT32UST u32NumberOfEventRoutes;
            // This field has no @XmlElement, but because the class uses field access JAXB still
            // binds it, to an element named tEventRoutingInfo after the field. Renaming the field
            // therefore renames the XML element, and the matching propOrder entry must change with
            // it. The schema gives this element minOccurs="0", so an empty list is valid here.
            // That makes this list different from the other repeated elements in this file.
            protected List<TEventRoutingInfo> tEventRoutingInfo;
            // This attribute is required on the routing information element.
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Ruft den Wert der u32NumberOfEventRoutes-Eigenschaft ab.
             *
             * @return possible object is
             * {@link INT32UST }
             */
            public INT32UST getU32NumberOfEventRoutes() {
                return u32NumberOfEventRoutes;
            }

            /**
             * Legt den Wert der u32NumberOfEventRoutes-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link INT32UST }
             */
            public void setU32NumberOfEventRoutes(INT32UST value) {
                this.u32NumberOfEventRoutes = value;
            }

            /**
             * Gets the value of the tEventRoutingInfo property.
             * <p>
             * <p>
             * Bei diesem Accessor handelt es sich um eine Eigenschaft mit Listenwertstruktur. Es wird keine set-Methode für die tEventRoutingInfo-Eigenschaft benötigt.
             * <p>
             * Um die Liste der Werte in der XML-Nachricht zu ändern, nutzt man die Funktionalität der betreffenden, mit dieser Eigenschaft zurückgegebenen, Liste.
             * <p>
             * Zum Beispiel das Hinzufügen eines neuen Objekts:
             * <pre>
             *    getTEventRoutingInfo().add(newItem);
             * </pre>
             *
             *
             * <p>
             * Objekte vom folgenden Typ wurden für die Liste zugelassen:
             * {@link TEventRoutingInfo }
             */
            public List<TEventRoutingInfo> getTEventRoutingInfo() {
                // The field can be null when no routes were present in the input, which the schema
                // permits.
                if (tEventRoutingInfo == null) {
                    tEventRoutingInfo = new ArrayList<TEventRoutingInfo>();
                }
                // This is the live list of routing entries. An empty list writes no
                // tEventRoutingInfo elements, which the schema allows here.
                return this.tEventRoutingInfo;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
             *
             * @return possible object is
             * {@link String }
             */
            public String getFsst() {
                return fsst;
            }

            /**
             * Legt den Wert der fsst-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setFsst(String value) {
                this.fsst = value;
            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * <p>
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}tEventBroker"/>
             *         &lt;element ref="{}tIPAddress"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "tEventBroker",
                    "tipAddress"
            })
            public static class TEventRoutingInfo {

                // The broker is identified by an SSPIDTypeDC. Both elements of a routing entry are
                // required.
                @XmlElement(required = true)
                protected SSPIDTypeDC tEventBroker;
                // The explicit name keeps the XML spelling tIPAddress. The value is a StringDC.
                @XmlElement(name = "tIPAddress", required = true)
                protected StringDC tipAddress;
                // This attribute is required on each routing entry.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der tEventBroker-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link SSPIDTypeDC }
                 */
                public SSPIDTypeDC getTEventBroker() {
                    return tEventBroker;
                }

                /**
                 * Legt den Wert der tEventBroker-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link SSPIDTypeDC }
                 */
                public void setTEventBroker(SSPIDTypeDC value) {
                    this.tEventBroker = value;
                }

                /**
                 * Ruft den Wert der tipAddress-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link StringDC }
                 */
                public StringDC getTIPAddress() {
                    return tipAddress;
                }

                /**
                 * Legt den Wert der tipAddress-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link StringDC }
                 */
                public void setTIPAddress(StringDC value) {
                    this.tipAddress = value;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link String }
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }

            }

        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * <p>
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}ST_RX_PDOList"/>
         *         &lt;element ref="{}ST_TX_PDOList"/>
         *       &lt;/sequence>
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "strxpdoList",
                "sttxpdoList"
        })
        public static class SSPNMPDOCONFIGURATION {

            // The element names keep the mixed case ST_RX_PDOList and ST_TX_PDOList. RX comes
            // before TX.
            @XmlElement(name = "ST_RX_PDOList", required = true)
            protected STRXPDOList strxpdoList;
            // The TX list is required and follows the RX list.
            @XmlElement(name = "ST_TX_PDOList", required = true)
            protected STTXPDOList sttxpdoList;
            // This attribute is required on the PDO configuration.
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Ruft den Wert der strxpdoList-Eigenschaft ab.
             *
             * @return possible object is
             * {@link STRXPDOList }
             */
            public STRXPDOList getSTRXPDOList() {
                return strxpdoList;
            }

            /**
             * Legt den Wert der strxpdoList-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link STRXPDOList }
             */
            public void setSTRXPDOList(STRXPDOList value) {
                this.strxpdoList = value;
            }

            /**
             * Ruft den Wert der sttxpdoList-Eigenschaft ab.
             *
             * @return possible object is
             * {@link STTXPDOList }
             */
            public STTXPDOList getSTTXPDOList() {
                return sttxpdoList;
            }

            /**
             * Legt den Wert der sttxpdoList-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link STTXPDOList }
             */
            public void setSTTXPDOList(STTXPDOList value) {
                this.sttxpdoList = value;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
             *
             * @return possible object is
             * {@link String }
             */
            public String getFsst() {
                return fsst;
            }

            /**
             * Legt den Wert der fsst-Eigenschaft fest.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setFsst(String value) {
                this.fsst = value;
            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * <p>
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}u16NumberRXPDOs"/>
             *         &lt;element ref="{}RXPDO" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "u16NumberRXPDOs",
                    "rxpdo"
            })
            public static class STRXPDOList {

                // This count is held apart from the rxpdo list. It uses the ST integer type, where
                // the safety-side counterpart u16NumberRXSPDOs uses INT16UFS.
                @XmlElement(required = true)
                protected INT16UST u16NumberRXPDOs;
                // RXPDO elements repeat directly inside ST_RX_PDOList. The schema expects at least
                // one.
                @XmlElement(name = "RXPDO")
                protected List<RXPDO> rxpdo;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der u16NumberRXPDOs-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link INT16UST }
                 */
                public INT16UST getU16NumberRXPDOs() {
                    return u16NumberRXPDOs;
                }

                /**
                 * Legt den Wert der u16NumberRXPDOs-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link INT16UST }
                 */
                public void setU16NumberRXPDOs(INT16UST value) {
                    this.u16NumberRXPDOs = value;
                }

                /**
                 * Gets the value of the rxpdo property.
                 * <p>
                 * <p>
                 * Bei diesem Accessor handelt es sich um eine Eigenschaft mit Listenwertstruktur. Es wird keine set-Methode für die rxpdo-Eigenschaft benötigt.
                 * <p>
                 * Um die Liste der Werte in der XML-Nachricht zu ändern, nutzt man die Funktionalität der betreffenden, mit dieser Eigenschaft zurückgegebenen, Liste.
                 * <p>
                 * Zum Beispiel das Hinzufügen eines neuen Objekts:
                 * <pre>
                 *    getRXPDO().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objekte vom folgenden Typ wurden für die Liste zugelassen:
                 * {@link RXPDO }
                 */
                public List<RXPDO> getRXPDO() {
                    // This handles a null field after unmarshalling a list with no RXPDO children.
                    if (rxpdo == null) {
                        rxpdo = new ArrayList<RXPDO>();
                    }
                    // This is the live RXPDO list. Nothing here updates u16NumberRXPDOs when
                    // entries are added or removed.
                    return this.rxpdo;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link String }
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }


                /**
                 * <p>Java-Klasse für anonymous complex type.
                 * <p>
                 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{}u16PDONumber"/>
                 *         &lt;element ref="{}u32PID"/>
                 *         &lt;element ref="{}u16PDOTimeout"/>
                 *         &lt;element ref="{}tIPv4Address"/>
                 *         &lt;element ref="{}boIsExternal"/>
                 *         &lt;element ref="{}tProduction_ID"/>
                 *         &lt;element ref="{}tSenderConsumption" minOccurs="0"/>
                 *       &lt;/sequence>
                 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "u16PDONumber",
                        "u32PID",
                        "u16PDOTimeout",
                        "tiPv4Address",
                        "boIsExternal",
                        "tProductionID",
                        "tSenderConsumption"
                })
                public static class RXPDO {

                    // This mirrors RXSPDO but uses the ST types (INT16UST, INT32UST, TBOOLST), so
                    // its values are not assignable to the safety-side fields.
                    @XmlElement(required = true)
                    protected INT16UST u16PDONumber;
                    // The element name is u32PID, the same as in the SPDO entries.
                    @XmlElement(required = true)
                    protected INT32UST u32PID;
                    // The timeout element here is named u16PDOTimeout. The RXSPDO and
                    // FSSHBConsumer entries use u16Timeout instead, so code shared between them
                    // cannot assume one element name.
                    @XmlElement(required = true)
                    protected INT16UST u16PDOTimeout;
                    // The explicit name preserves the XML spelling tIPv4Address.
                    @XmlElement(name = "tIPv4Address", required = true)
                    protected StringDC tiPv4Address;
                    // The external flag here is TBOOLST.
                    @XmlElement(required = true)
                    protected TBOOLST boIsExternal;
                    // The explicit name keeps the underscore in tProduction_ID.
                    @XmlElement(name = "tProduction_ID", required = true)
                    protected SSPIDTypeDC tProductionID;
                    // As in the safety variant, this field is bound by its name alone to an
                    // optional tSenderConsumption element. Null means the element is omitted.
                    // Renaming the field renames the element and breaks the propOrder entry.
                    protected SSPConsumptionDC tSenderConsumption;
                    // This attribute is required on each RXPDO entry.
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    /**
                     * Ruft den Wert der u16PDONumber-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UST }
                     */
                    public INT16UST getU16PDONumber() {
                        return u16PDONumber;
                    }

                    /**
                     * Legt den Wert der u16PDONumber-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UST }
                     */
                    public void setU16PDONumber(INT16UST value) {
                        this.u16PDONumber = value;
                    }

                    /**
                     * Ruft den Wert der u32PID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT32UST }
                     */
                    public INT32UST getU32PID() {
                        return u32PID;
                    }

                    /**
                     * Legt den Wert der u32PID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT32UST }
                     */
                    public void setU32PID(INT32UST value) {
                        this.u32PID = value;
                    }

                    /**
                     * Ruft den Wert der u16PDOTimeout-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UST }
                     */
                    public INT16UST getU16PDOTimeout() {
                        return u16PDOTimeout;
                    }

                    /**
                     * Legt den Wert der u16PDOTimeout-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UST }
                     */
                    public void setU16PDOTimeout(INT16UST value) {
                        this.u16PDOTimeout = value;
                    }

                    /**
                     * Ruft den Wert der tiPv4Address-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link StringDC }
                     */
                    public StringDC getTIPv4Address() {
                        return tiPv4Address;
                    }

                    /**
                     * Legt den Wert der tiPv4Address-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link StringDC }
                     */
                    public void setTIPv4Address(StringDC value) {
                        this.tiPv4Address = value;
                    }

                    /**
                     * Ruft den Wert der boIsExternal-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link TBOOLST }
                     */
                    public TBOOLST getBoIsExternal() {
                        return boIsExternal;
                    }

                    /**
                     * Legt den Wert der boIsExternal-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link TBOOLST }
                     */
                    public void setBoIsExternal(TBOOLST value) {
                        this.boIsExternal = value;
                    }

                    /**
                     * Ruft den Wert der tProductionID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link SSPIDTypeDC }
                     */
                    public SSPIDTypeDC getTProductionID() {
                        return tProductionID;
                    }

                    /**
                     * Legt den Wert der tProductionID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link SSPIDTypeDC }
                     */
                    public void setTProductionID(SSPIDTypeDC value) {
                        this.tProductionID = value;
                    }

                    /**
                     * Ruft den Wert der tSenderConsumption-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link SSPConsumptionDC }
                     */
                    public SSPConsumptionDC getTSenderConsumption() {
                        // This may return null, because tSenderConsumption is optional.
                        return tSenderConsumption;
                    }

                    /**
                     * Legt den Wert der tSenderConsumption-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link SSPConsumptionDC }
                     */
                    public void setTSenderConsumption(SSPConsumptionDC value) {
                        this.tSenderConsumption = value;
                    }

                    /**
                     * Ruft den Wert der fsst-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link String }
                     */
                    public String getFsst() {
                        return fsst;
                    }

                    /**
                     * Legt den Wert der fsst-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link String }
                     */
                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * <p>
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}u16NumberTXPDOs"/>
             *         &lt;element ref="{}TXPDO" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "u16NumberTXPDOs",
                    "txpdo"
            })
            public static class STTXPDOList {

                // This count is held apart from the txpdo list, and nothing here keeps them equal.
                @XmlElement(required = true)
                protected INT16UST u16NumberTXPDOs;
                // TXPDO elements repeat directly inside ST_TX_PDOList. The schema expects at least
                // one.
                @XmlElement(name = "TXPDO")
                protected List<TXPDO> txpdo;
                // This attribute is required on the TX PDO list.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der u16NumberTXPDOs-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link INT16UST }
                 */
                public INT16UST getU16NumberTXPDOs() {
                    return u16NumberTXPDOs;
                }

                /**
                 * Legt den Wert der u16NumberTXPDOs-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link INT16UST }
                 */
                public void setU16NumberTXPDOs(INT16UST value) {
                    this.u16NumberTXPDOs = value;
                }

                /**
                 * Gets the value of the txpdo property.
                 * <p>
                 * <p>
                 * Bei diesem Accessor handelt es sich um eine Eigenschaft mit Listenwertstruktur. Es wird keine set-Methode für die txpdo-Eigenschaft benötigt.
                 * <p>
                 * Um die Liste der Werte in der XML-Nachricht zu ändern, nutzt man die Funktionalität der betreffenden, mit dieser Eigenschaft zurückgegebenen, Liste.
                 * <p>
                 * Zum Beispiel das Hinzufügen eines neuen Objekts:
                 * <pre>
                 *    getTXPDO().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objekte vom folgenden Typ wurden für die Liste zugelassen:
                 * {@link TXPDO }
                 */
                public List<TXPDO> getTXPDO() {
                    // This handles a null field after unmarshalling a list with no TXPDO children.
                    if (txpdo == null) {
                        txpdo = new ArrayList<TXPDO>();
                    }
                    // This is the live TXPDO list. Nothing here updates u16NumberTXPDOs when
                    // entries are added or removed.
                    return this.txpdo;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 *
                 * @return possible object is
                 * {@link String }
                 */
                public String getFsst() {
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 */
                public void setFsst(String value) {
                    this.fsst = value;
                }


                /**
                 * <p>Java-Klasse für anonymous complex type.
                 * <p>
                 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{}u16PDONumber"/>
                 *         &lt;element ref="{}u32PID"/>
                 *         &lt;element ref="{}u16CycleMultiplier"/>
                 *         &lt;element ref="{}boIsExternal"/>
                 *         &lt;element ref="{}tConsumption_ID"/>
                 *       &lt;/sequence>
                 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "u16PDONumber",
                        "u32PID",
                        "u16CycleMultiplier",
                        "boIsExternal",
                        "tConsumptionID"
                })
                public static class TXPDO {

                    // This mirrors TXSPDO with the ST integer and boolean types.
                    @XmlElement(required = true)
                    protected INT16UST u16PDONumber;
                    @XmlElement(required = true)
                    protected INT32UST u32PID;
                    // The cycle multiplier is INT16UST here, not the INT16UFS used on the FS side.
                    @XmlElement(required = true)
                    protected INT16UST u16CycleMultiplier;
                    @XmlElement(required = true)
                    protected TBOOLST boIsExternal;
                    // The explicit name keeps the underscore in tConsumption_ID.
                    @XmlElement(name = "tConsumption_ID", required = true)
                    protected SSPIDTypeDC tConsumptionID;
                    // This attribute is required on each TXPDO entry.
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    /**
                     * Ruft den Wert der u16PDONumber-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UST }
                     */
                    public INT16UST getU16PDONumber() {
                        return u16PDONumber;
                    }

                    /**
                     * Legt den Wert der u16PDONumber-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UST }
                     */
                    public void setU16PDONumber(INT16UST value) {
                        this.u16PDONumber = value;
                    }

                    /**
                     * Ruft den Wert der u32PID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT32UST }
                     */
                    public INT32UST getU32PID() {
                        return u32PID;
                    }

                    /**
                     * Legt den Wert der u32PID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT32UST }
                     */
                    public void setU32PID(INT32UST value) {
                        this.u32PID = value;
                    }

                    /**
                     * Ruft den Wert der u16CycleMultiplier-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link INT16UST }
                     */
                    public INT16UST getU16CycleMultiplier() {
                        return u16CycleMultiplier;
                    }

                    /**
                     * Legt den Wert der u16CycleMultiplier-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link INT16UST }
                     */
                    public void setU16CycleMultiplier(INT16UST value) {
                        this.u16CycleMultiplier = value;
                    }

                    /**
                     * Ruft den Wert der boIsExternal-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link TBOOLST }
                     */
                    public TBOOLST getBoIsExternal() {
                        return boIsExternal;
                    }

                    /**
                     * Legt den Wert der boIsExternal-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link TBOOLST }
                     */
                    public void setBoIsExternal(TBOOLST value) {
                        this.boIsExternal = value;
                    }

                    /**
                     * Ruft den Wert der tConsumptionID-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link SSPIDTypeDC }
                     */
                    public SSPIDTypeDC getTConsumptionID() {
                        return tConsumptionID;
                    }

                    /**
                     * Legt den Wert der tConsumptionID-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link SSPIDTypeDC }
                     */
                    public void setTConsumptionID(SSPIDTypeDC value) {
                        this.tConsumptionID = value;
                    }

                    /**
                     * Ruft den Wert der fsst-Eigenschaft ab.
                     *
                     * @return possible object is
                     * {@link String }
                     */
                    public String getFsst() {
                        return fsst;
                    }

                    /**
                     * Legt den Wert der fsst-Eigenschaft fest.
                     *
                     * @param value allowed object is
                     *              {@link String }
                     */
                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }

        }

    }

}
