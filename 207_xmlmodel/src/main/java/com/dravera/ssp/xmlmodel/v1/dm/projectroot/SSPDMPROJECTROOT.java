package com.dravera.ssp.xmlmodel.v1.dm.projectroot;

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
 * The type is anonymous (name "") but has a root element, so instances marshal and unmarshal on
 * their own as SSPDMPROJECTROOT. propOrder fixes the child order on output. Every mapped field
 * must be listed there, or JAXB fails when building the context.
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
    "dmTypeID",
    "dmConfigID"
})
@XmlRootElement(name = "SSPDMPROJECTROOT")
public class SSPDMPROJECTROOT {

    // Elements without required, such as this one, may be absent. The field is then null after
    // unmarshalling, and a null field is left out when marshalling.
    @XmlElement(name = "ProjectName")
    protected StringDC projectName;
    @XmlElement(name = "ProjectVersion")
    protected StringDC projectVersion;
    // As with every required element here, the flag affects schema generation only. Without a
    // schema on the unmarshaller, a missing FirmwareVersion yields null rather than an error, so
    // readers must still check for null.
    @XmlElement(name = "FirmwareVersion", required = true)
    protected StringDC firmwareVersion;
    @XmlElement(name = "PasVersion")
    protected StringDC pasVersion;
    @XmlElement(name = "ReleaseCycleNumber", required = true)
    protected INT32UDC releaseCycleNumber;
    @XmlElement(name = "BugfixNumber", required = true)
    protected INT32UDC bugfixNumber;
    @XmlElement(name = "IntegrationSlice", required = true)
    protected StringDC integrationSlice;
    @XmlElement(name = "BuildNumber", required = true)
    protected INT32UDC buildNumber;
    @XmlElement(name = "PasRelease")
    protected StringDC pasRelease;
    @XmlElement(name = "ProjectKey", required = true)
    protected StringDC projectKey;
    // This is the only INT64UDC field; the other numeric fields use INT32UDC. Keeping this type
    // avoids narrowing the value to 32 bits.
    @XmlElement(name = "ProjectBuildTime")
    protected INT64UDC projectBuildTime;
    @XmlElement(name = "ProjectFSChecksumStaticConfiguration")
    protected INT32UDC projectFSChecksumStaticConfiguration;
    @XmlElement(name = "DeviceOrderNumber")
    protected INT32UDC deviceOrderNumber;
    @XmlElement(name = "ProductClassNumber")
    protected INT32UDC productClassNumber;
    // LicenseCertificateDocument and DMConfigID share SSPDocRefDC, while DMTypeID uses
    // SSPIDTypeDC. The field type alone decides how each element's content is bound, so changing
    // one changes which documents are accepted.
    @XmlElement(name = "LicenseCertificateDocument", required = true)
    protected SSPDocRefDC licenseCertificateDocument;
    @XmlElement(name = "DMTypeID", required = true)
    protected SSPIDTypeDC dmTypeID;
    @XmlElement(name = "DMConfigID", required = true)
    protected SSPDocRefDC dmConfigID;
    // This is an attribute, not a child element, so it is outside propOrder. A document without
    // fsst still unmarshals and leaves this field null, because required is not checked at
    // runtime.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der projectName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getProjectName() {
        // Getters return the stored object itself, not a copy. Changes made through the returned
        // reference alter this root and appear in the next marshalled output.
        return projectName;
    }

    /**
     * Legt den Wert der projectName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setProjectName(StringDC value) {
        // Setters accept null; for the elements in this class, null means the element is omitted
        // when marshalling.
        this.projectName = value;
    }

    /**
     * Ruft den Wert der projectVersion-Eigenschaft ab.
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
     * Legt den Wert der projectVersion-Eigenschaft fest.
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
     * Ruft den Wert der firmwareVersion-Eigenschaft ab.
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
     * Legt den Wert der firmwareVersion-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setFirmwareVersion(StringDC value) {
        this.firmwareVersion = value;
    }

    /**
     * Ruft den Wert der pasVersion-Eigenschaft ab.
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
     * Legt den Wert der pasVersion-Eigenschaft fest.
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
     * Ruft den Wert der releaseCycleNumber-Eigenschaft ab.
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
     * Legt den Wert der releaseCycleNumber-Eigenschaft fest.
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
     * Ruft den Wert der bugfixNumber-Eigenschaft ab.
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
     * Legt den Wert der bugfixNumber-Eigenschaft fest.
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
     * Ruft den Wert der integrationSlice-Eigenschaft ab.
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
     * Legt den Wert der integrationSlice-Eigenschaft fest.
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
     * Ruft den Wert der buildNumber-Eigenschaft ab.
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
     * Legt den Wert der buildNumber-Eigenschaft fest.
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
     * Ruft den Wert der pasRelease-Eigenschaft ab.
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
     * Legt den Wert der pasRelease-Eigenschaft fest.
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
     * Ruft den Wert der projectKey-Eigenschaft ab.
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
     * Legt den Wert der projectKey-Eigenschaft fest.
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
     * Ruft den Wert der projectBuildTime-Eigenschaft ab.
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
     * Legt den Wert der projectBuildTime-Eigenschaft fest.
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
     * Ruft den Wert der projectFSChecksumStaticConfiguration-Eigenschaft ab.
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
     * Legt den Wert der projectFSChecksumStaticConfiguration-Eigenschaft fest.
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
     * Ruft den Wert der deviceOrderNumber-Eigenschaft ab.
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
     * Legt den Wert der deviceOrderNumber-Eigenschaft fest.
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
     * Ruft den Wert der productClassNumber-Eigenschaft ab.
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
     * Legt den Wert der productClassNumber-Eigenschaft fest.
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
     * Ruft den Wert der licenseCertificateDocument-Eigenschaft ab.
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
     * Legt den Wert der licenseCertificateDocument-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setLicenseCertificateDocument(SSPDocRefDC value) {
        this.licenseCertificateDocument = value;
    }

    /**
     * Ruft den Wert der dmTypeID-Eigenschaft ab.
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
     * Legt den Wert der dmTypeID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setDMTypeID(SSPIDTypeDC value) {
        this.dmTypeID = value;
    }

    /**
     * Ruft den Wert der dmConfigID-Eigenschaft ab.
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
     * Legt den Wert der dmConfigID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setDMConfigID(SSPDocRefDC value) {
        this.dmConfigID = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
