package com.dravera.ssp.xmlmodel.v2.dm.projectroot;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         dm info
 * 
 *       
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
 *         &lt;element ref="ProjectName" minOccurs="0"/>
 *         &lt;element ref="ProjectVersion" minOccurs="0"/>
 *         &lt;element name="FirmwareVersion" type="String_DC"/>
 *         &lt;element ref="PasVersion" minOccurs="0"/>
 *         &lt;element name="ReleaseCycleNumber" type="INT32U_DC"/>
 *         &lt;element name="BugfixNumber" type="INT32U_DC"/>
 *         &lt;element name="IntegrationSlice" type="String_DC"/>
 *         &lt;element name="BuildNumber" type="INT32U_DC"/>
 *         &lt;element ref="PasRelease" minOccurs="0"/>
 *         &lt;element name="ProjectKey" type="String_DC"/>
 *         &lt;element ref="ProjectBuildTime" minOccurs="0"/>
 *         &lt;element ref="ProjectFSChecksumStaticConfiguration" minOccurs="0"/>
 *         &lt;element ref="DeviceOrderNumber" minOccurs="0"/>
 *         &lt;element ref="ProductClassNumber" minOccurs="0"/>
 *         &lt;element ref="LicenseCertificateDocument"/>
 *         &lt;element ref="DMProjectRootExtendDocument"/>
 *         &lt;element ref="DMTypeID"/>
 *         &lt;element ref="DMConfigID"/>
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
@XmlType(name = "", propOrder = {
    "projectName",
    "projectVersion",
    "firmwareVersion",
    "pasVersion",
    "releaseCycleNumber",
    "bugfixNumber",
    "integrationSlice",
    "buildNumber",
    "pasRelease",
    "projectKey",
    "projectBuildTime",
    "projectFSChecksumStaticConfiguration",
    "deviceOrderNumber",
    "productClassNumber",
    "licenseCertificateDocument",
    "dmProjectRootExtendDocument",
    "dmTypeID",
    "dmConfigID"
})
@XmlRootElement(name = "SSPDMPROJECTROOT")
public class SSPDMPROJECTROOT {

    // Fields follow propOrder, and propOrder fixes the element order in the output. A new field
    // must also be listed in propOrder, or JAXB rejects the class. ProjectName is optional: null
    // writes no element.
    @XmlElement(name = "ProjectName")
    protected StringDC projectName;
    // ProjectVersion is optional. Leaving it null omits the element and still meets the schema.
    @XmlElement(name = "ProjectVersion")
    protected StringDC projectVersion;
    // FirmwareVersion is required, but JAXB does not enforce that itself. Only schema validation
    // fails on a null here; otherwise the element is simply missing.
    @XmlElement(name = "FirmwareVersion", required = true)
    protected StringDC firmwareVersion;
    // PasVersion is optional and may stay null.
    @XmlElement(name = "PasVersion")
    protected StringDC pasVersion;
    // ReleaseCycleNumber, BugfixNumber and BuildNumber are all required, and each is an unsigned
    // 32-bit INT32UDC. IntegrationSlice sits between BugfixNumber and BuildNumber in the written
    // order.
    @XmlElement(name = "ReleaseCycleNumber", required = true)
    protected INT32UDC releaseCycleNumber;
    @XmlElement(name = "BugfixNumber", required = true)
    protected INT32UDC bugfixNumber;
    // IntegrationSlice is required and is written after BugfixNumber and before BuildNumber.
    @XmlElement(name = "IntegrationSlice", required = true)
    protected StringDC integrationSlice;
    @XmlElement(name = "BuildNumber", required = true)
    protected INT32UDC buildNumber;
    // PasRelease is optional and comes after BuildNumber, so it does not sit next to PasVersion in
    // the output.
    @XmlElement(name = "PasRelease")
    protected StringDC pasRelease;
    // ProjectKey is required. Schema validation fails if it is left null.
    @XmlElement(name = "ProjectKey", required = true)
    protected StringDC projectKey;
    // ProjectBuildTime is the only field using the 64-bit unsigned INT64UDC; every other number
    // here is INT32UDC. It is optional.
    @XmlElement(name = "ProjectBuildTime")
    protected INT64UDC projectBuildTime;
    // ProjectFSChecksumStaticConfiguration, DeviceOrderNumber and ProductClassNumber are optional
    // INT32UDC values. Null writes no element.
    @XmlElement(name = "ProjectFSChecksumStaticConfiguration")
    protected INT32UDC projectFSChecksumStaticConfiguration;
    @XmlElement(name = "DeviceOrderNumber")
    protected INT32UDC deviceOrderNumber;
    @XmlElement(name = "ProductClassNumber")
    protected INT32UDC productClassNumber;
    // LicenseCertificateDocument, DMProjectRootExtendDocument and DMConfigID share the SSPDocRefDC
    // shape, each with its own SSPIDName and SSPCHID list. All three are required.
    @XmlElement(name = "LicenseCertificateDocument", required = true)
    protected SSPDocRefDC licenseCertificateDocument;
    @XmlElement(name = "DMProjectRootExtendDocument", required = true)
    protected SSPDocRefDC dmProjectRootExtendDocument;
    // DMTypeID uses SSPIDTypeDC, unlike the SSPDocRefDC fields around it. It is required and is
    // written between DMProjectRootExtendDocument and DMConfigID.
    @XmlElement(name = "DMTypeID", required = true)
    protected SSPIDTypeDC dmTypeID;
    @XmlElement(name = "DMConfigID", required = true)
    protected SSPDocRefDC dmConfigID;
    // fsst is required on the root element, but only schema validation rejects a null value.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the projectName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getProjectName() {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setProjectName(StringDC value) {
        // Passing null removes ProjectName from the output, which the schema allows.
        this.projectName = value;
    }

    /**
     * Gets the value of the projectVersion property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getProjectVersion() {
        return projectVersion;
    }

    /**
     * Sets the value of the projectVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setProjectVersion(StringDC value) {
        this.projectVersion = value;
    }

    /**
     * Gets the value of the firmwareVersion property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Sets the value of the firmwareVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setFirmwareVersion(StringDC value) {
        // Passing null leaves the required FirmwareVersion unwritten, so the document no longer
        // validates.
        this.firmwareVersion = value;
    }

    /**
     * Gets the value of the pasVersion property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getPasVersion() {
        return pasVersion;
    }

    /**
     * Sets the value of the pasVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setPasVersion(StringDC value) {
        this.pasVersion = value;
    }

    /**
     * Gets the value of the releaseCycleNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getReleaseCycleNumber() {
        return releaseCycleNumber;
    }

    /**
     * Sets the value of the releaseCycleNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setReleaseCycleNumber(INT32UDC value) {
        this.releaseCycleNumber = value;
    }

    /**
     * Gets the value of the bugfixNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getBugfixNumber() {
        return bugfixNumber;
    }

    /**
     * Sets the value of the bugfixNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setBugfixNumber(INT32UDC value) {
        this.bugfixNumber = value;
    }

    /**
     * Gets the value of the integrationSlice property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getIntegrationSlice() {
        return integrationSlice;
    }

    /**
     * Sets the value of the integrationSlice property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setIntegrationSlice(StringDC value) {
        this.integrationSlice = value;
    }

    /**
     * Gets the value of the buildNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getBuildNumber() {
        return buildNumber;
    }

    /**
     * Sets the value of the buildNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setBuildNumber(INT32UDC value) {
        this.buildNumber = value;
    }

    /**
     * Gets the value of the pasRelease property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getPasRelease() {
        return pasRelease;
    }

    /**
     * Sets the value of the pasRelease property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setPasRelease(StringDC value) {
        this.pasRelease = value;
    }

    /**
     * Gets the value of the projectKey property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getProjectKey() {
        return projectKey;
    }

    /**
     * Sets the value of the projectKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setProjectKey(StringDC value) {
        this.projectKey = value;
    }

    /**
     * Gets the value of the projectBuildTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT64UDC }
     *     
     */
    public INT64UDC getProjectBuildTime() {
        return projectBuildTime;
    }

    /**
     * Sets the value of the projectBuildTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT64UDC }
     *     
     */
    public void setProjectBuildTime(INT64UDC value) {
        this.projectBuildTime = value;
    }

    /**
     * Gets the value of the projectFSChecksumStaticConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getProjectFSChecksumStaticConfiguration() {
        return projectFSChecksumStaticConfiguration;
    }

    /**
     * Sets the value of the projectFSChecksumStaticConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setProjectFSChecksumStaticConfiguration(INT32UDC value) {
        this.projectFSChecksumStaticConfiguration = value;
    }

    /**
     * Gets the value of the deviceOrderNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getDeviceOrderNumber() {
        return deviceOrderNumber;
    }

    /**
     * Sets the value of the deviceOrderNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setDeviceOrderNumber(INT32UDC value) {
        this.deviceOrderNumber = value;
    }

    /**
     * Gets the value of the productClassNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getProductClassNumber() {
        return productClassNumber;
    }

    /**
     * Sets the value of the productClassNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setProductClassNumber(INT32UDC value) {
        this.productClassNumber = value;
    }

    /**
     * Gets the value of the licenseCertificateDocument property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getLicenseCertificateDocument() {
        return licenseCertificateDocument;
    }

    /**
     * Sets the value of the licenseCertificateDocument property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setLicenseCertificateDocument(SSPDocRefDC value) {
        // The object is stored by reference, not copied. Setting the same SSPDocRefDC on several
        // fields means they share one instance, and changes to it appear in each.
        this.licenseCertificateDocument = value;
    }

    /**
     * Gets the value of the dmProjectRootExtendDocument property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getDMProjectRootExtendDocument() {
        return dmProjectRootExtendDocument;
    }

    /**
     * Sets the value of the dmProjectRootExtendDocument property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setDMProjectRootExtendDocument(SSPDocRefDC value) {
        this.dmProjectRootExtendDocument = value;
    }

    /**
     * Gets the value of the dmTypeID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getDMTypeID() {
        return dmTypeID;
    }

    /**
     * Sets the value of the dmTypeID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setDMTypeID(SSPIDTypeDC value) {
        // Passing null leaves the required DMTypeID out of the output.
        this.dmTypeID = value;
    }

    /**
     * Gets the value of the dmConfigID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getDMConfigID() {
        return dmConfigID;
    }

    /**
     * Sets the value of the dmConfigID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setDMConfigID(SSPDocRefDC value) {
        // The reference is stored as given. Later changes to the SSPDocRefDC, such as to its
        // SSPCHID list, are reflected when marshalled.
        this.dmConfigID = value;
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
