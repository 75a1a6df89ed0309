package com.dravera.ssp.xmlmodel.da.config.common;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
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
 * Device specific application configuration specification
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}LogicalDeviceApplication_ID"/>
 *         &lt;element ref="{}PhysicalDeviceApplication_ID" maxOccurs="unbounded"/>
 *         &lt;element ref="{}DeviceApplicationType_ID" maxOccurs="unbounded"/>
 *         &lt;element ref="{}DiagnosticRT_ID"/>
 *         &lt;element ref="{}ProjectServer_ID"/>
 *         &lt;element ref="{}DAConfigSpecificDoc_ID"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "logicalDeviceApplicationID",
    "physicalDeviceApplicationID",
    "deviceApplicationTypeID",
    "diagnosticRTID",
    "projectServerID",
    "daConfigSpecificDocID"
})
@XmlRootElement(name = "DAConfCommon")
public class DAConfCommon {

    // Output element order follows propOrder in @XmlType, not the order of these fields. Each
    // propOrder entry must name one of these fields, so renaming a field means changing its entry
    // too, or building the JAXB context fails.
    @XmlElement(name = "LogicalDeviceApplication_ID", required = true)
    protected SSPIDTypeDC logicalDeviceApplicationID;
    @XmlElement(name = "PhysicalDeviceApplication_ID", required = true)
    protected List<SSPIDChannelType> physicalDeviceApplicationID;
    @XmlElement(name = "DeviceApplicationType_ID", required = true)
    protected List<SSPIDChannelType> deviceApplicationTypeID;
    @XmlElement(name = "DiagnosticRT_ID", required = true)
    protected SSPIDTypeDC diagnosticRTID;
    @XmlElement(name = "ProjectServer_ID", required = true)
    protected SSPIDTypeDC projectServerID;
    @XmlElement(name = "DAConfigSpecificDoc_ID", required = true)
    protected SSPDocRefDC daConfigSpecificDocID;
    // The attribute takes its XML name from this field, so renaming the field renames the fsst
    // attribute. Nothing here rejects null; a null value writes no attribute.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Logical device application
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getLogicalDeviceApplicationID() {
        // Null until set or filled by unmarshalling; there is no default value.
        return logicalDeviceApplicationID;
    }

    /**
     * Sets the value of the logicalDeviceApplicationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setLogicalDeviceApplicationID(SSPIDTypeDC value) {
        // Stores the given reference as is, so later changes to the passed object show up here;
        // null is accepted.
        this.logicalDeviceApplicationID = value;
    }

    /**
     * Gets the value of the physicalDeviceApplicationID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the physicalDeviceApplicationID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPhysicalDeviceApplicationID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDChannelType }
     * 
     * 
     */
    public List<SSPIDChannelType> getPhysicalDeviceApplicationID() {
        // The list is created lazily, so this getter never returns null, even when nothing was set
        // or the document had no such elements. Callers fill it through the returned list, which
        // is this object's own field, since there is no setter. An empty list writes no
        // PhysicalDeviceApplication_ID elements.
        if (physicalDeviceApplicationID == null) {
            physicalDeviceApplicationID = new ArrayList<SSPIDChannelType>();
        }
        return this.physicalDeviceApplicationID;
    }

    /**
     * Gets the value of the deviceApplicationTypeID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deviceApplicationTypeID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceApplicationTypeID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDChannelType }
     * 
     * 
     */
    public List<SSPIDChannelType> getDeviceApplicationTypeID() {
        // Same lazy creation as the physical list: never null, and the returned list is the stored
        // one, so changes to it change this object.
        if (deviceApplicationTypeID == null) {
            deviceApplicationTypeID = new ArrayList<SSPIDChannelType>();
        }
        return this.deviceApplicationTypeID;
    }

    /**
     * Diagnostic Runtime
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getDiagnosticRTID() {
        return diagnosticRTID;
    }

    /**
     * Sets the value of the diagnosticRTID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setDiagnosticRTID(SSPIDTypeDC value) {
        this.diagnosticRTID = value;
    }

    /**
     * Project server
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getProjectServerID() {
        return projectServerID;
    }

    /**
     * Sets the value of the projectServerID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setProjectServerID(SSPIDTypeDC value) {
        this.projectServerID = value;
    }

    /**
     * Link to Device specific application configuration specification
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getDAConfigSpecificDocID() {
        return daConfigSpecificDocID;
    }

    /**
     * Sets the value of the daConfigSpecificDocID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setDAConfigSpecificDocID(SSPDocRefDC value) {
        this.daConfigSpecificDocID = value;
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
