package com.dravera.ssp.xmlmodel.dm.projectroot;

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
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "projectName", "projectVersion", "firmwareVersion", "pasVersion",
        "releaseCycleNumber", "bugfixNumber", "integrationSlice", "buildNumber", "pasRelease", "projectBuildTime",
        "projectFSChecksumStaticConfiguration", "deviceOrderNumber", "productClassNumber",
        "licenseCertificateDocument", "dmTypeID", "dmConfigID" })
@XmlRootElement(name = "SSPDMPROJECTROOT")
public class SSPDMPROJECTROOT {

    // With field access, JAXB reads and writes these fields directly and ignores the getters and
    // setters. Logic added to an accessor therefore has no effect on the XML. propOrder lists the
    // Java field names, not the XML element names, and fixes the order in which the elements are
    // written. Renaming, adding or removing a field without the matching change to propOrder makes
    // JAXBContext creation fail.
    @XmlElement(name = "ProjectName")
    protected StringDC projectName;
    @XmlElement(name = "ProjectVersion")
    protected StringDC projectVersion;
    // required=true marks the element as mandatory in the schema sense only. The setter still
    // accepts null. A missing element on unmarshal is reported only when a schema has been set for
    // validation. The same holds for every required field below.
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
    @XmlElement(name = "ProjectBuildTime")
    protected INT64UDC projectBuildTime;
    @XmlElement(name = "ProjectFSChecksumStaticConfiguration")
    protected INT32UDC projectFSChecksumStaticConfiguration;
    @XmlElement(name = "DeviceOrderNumber")
    protected INT32UDC deviceOrderNumber;
    @XmlElement(name = "ProductClassNumber")
    protected INT32UDC productClassNumber;
    // licenseCertificateDocument and dmConfigID have the same type, SSPDocRefDC. In the XML they
    // are told apart only by their element names, LicenseCertificateDocument and DMConfigID, so
    // swapping the annotations would swap their meaning without any type error.
    @XmlElement(name = "LicenseCertificateDocument", required = true)
    protected SSPDocRefDC licenseCertificateDocument;
    // The XML name DMTypeID differs in case from the field. Under field access only the annotation
    // name counts, so the getDMTypeID/setDMTypeID spelling has no effect on the XML.
    @XmlElement(name = "DMTypeID", required = true)
    protected SSPIDTypeDC dmTypeID;
    @XmlElement(name = "DMConfigID", required = true)
    protected SSPDocRefDC dmConfigID;
    // No name is given, so the attribute takes the field's name, "fsst", in no namespace. Renaming
    // the field renames the attribute in the XML and breaks reading existing files. Unlike the
    // elements above, it holds a plain String rather than a wrapper object.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the projectName property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getProjectName() {
        // Getters return the stored object itself, not a copy, so changing a returned wrapper
        // changes this object. Setters likewise keep the reference they are given. This holds for
        // every getter and setter in the class.
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     * 
     * @param value
     *            allowed object is {@link StringDC }
     * 
     */
    public void setProjectName(StringDC value) {
        this.projectName = value;
    }

    /**
     * Gets the value of the projectVersion property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getProjectVersion() {
        return projectVersion;
    }

    /**
     * Sets the value of the projectVersion property.
     * 
     * @param value
     *            allowed object is {@link StringDC }
     * 
     */
    public void setProjectVersion(StringDC value) {
        this.projectVersion = value;
    }

    /**
     * Gets the value of the firmwareVersion property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Sets the value of the firmwareVersion property.
     * 
     * @param value
     *            allowed object is {@link StringDC }
     * 
     */
    public void setFirmwareVersion(StringDC value) {
        this.firmwareVersion = value;
    }

    /**
     * Gets the value of the pasVersion property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getPasVersion() {
        return pasVersion;
    }

    /**
     * Sets the value of the pasVersion property.
     * 
     * @param value
     *            allowed object is {@link StringDC }
     * 
     */
    public void setPasVersion(StringDC value) {
        this.pasVersion = value;
    }

    /**
     * Gets the value of the releaseCycleNumber property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getReleaseCycleNumber() {
        return releaseCycleNumber;
    }

    /**
     * Sets the value of the releaseCycleNumber property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setReleaseCycleNumber(INT32UDC value) {
        this.releaseCycleNumber = value;
    }

    /**
     * Gets the value of the bugfixNumber property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getBugfixNumber() {
        return bugfixNumber;
    }

    /**
     * Sets the value of the bugfixNumber property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setBugfixNumber(INT32UDC value) {
        this.bugfixNumber = value;
    }

    /**
     * Gets the value of the integrationSlice property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getIntegrationSlice() {
        return integrationSlice;
    }

    /**
     * Sets the value of the integrationSlice property.
     * 
     * @param value
     *            allowed object is {@link StringDC }
     * 
     */
    public void setIntegrationSlice(StringDC value) {
        this.integrationSlice = value;
    }

    /**
     * Gets the value of the buildNumber property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getBuildNumber() {
        return buildNumber;
    }

    /**
     * Sets the value of the buildNumber property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setBuildNumber(INT32UDC value) {
        this.buildNumber = value;
    }

    /**
     * Gets the value of the pasRelease property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getPasRelease() {
        return pasRelease;
    }

    /**
     * Sets the value of the pasRelease property.
     * 
     * @param value
     *            allowed object is {@link StringDC }
     * 
     */
    public void setPasRelease(StringDC value) {
        this.pasRelease = value;
    }

    /**
     * Gets the value of the projectBuildTime property.
     * 
     * @return possible object is {@link INT64UDC }
     * 
     */
    public INT64UDC getProjectBuildTime() {
        return projectBuildTime;
    }

    /**
     * Sets the value of the projectBuildTime property.
     * 
     * @param value
     *            allowed object is {@link INT64UDC }
     * 
     */
    public void setProjectBuildTime(INT64UDC value) {
        this.projectBuildTime = value;
    }

    /**
     * Gets the value of the projectFSChecksumStaticConfiguration property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getProjectFSChecksumStaticConfiguration() {
        return projectFSChecksumStaticConfiguration;
    }

    /**
     * Sets the value of the projectFSChecksumStaticConfiguration property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setProjectFSChecksumStaticConfiguration(INT32UDC value) {
        this.projectFSChecksumStaticConfiguration = value;
    }

    /**
     * Gets the value of the deviceOrderNumber property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getDeviceOrderNumber() {
        return deviceOrderNumber;
    }

    /**
     * Sets the value of the deviceOrderNumber property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setDeviceOrderNumber(INT32UDC value) {
        this.deviceOrderNumber = value;
    }

    /**
     * Gets the value of the productClassNumber property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getProductClassNumber() {
        return productClassNumber;
    }

    /**
     * Sets the value of the productClassNumber property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setProductClassNumber(INT32UDC value) {
        this.productClassNumber = value;
    }

    /**
     * Gets the value of the licenseCertificateDocument property.
     * 
     * @return possible object is {@link SSPDocRefDC }
     * 
     */
    public SSPDocRefDC getLicenseCertificateDocument() {
        return licenseCertificateDocument;
    }

    /**
     * Sets the value of the licenseCertificateDocument property.
     * 
     * @param value
     *            allowed object is {@link SSPDocRefDC }
     * 
     */
    public void setLicenseCertificateDocument(SSPDocRefDC value) {
        this.licenseCertificateDocument = value;
    }

    /**
     * Gets the value of the dmTypeID property.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getDMTypeID() {
        return dmTypeID;
    }

    /**
     * Sets the value of the dmTypeID property.
     * 
     * @param value
     *            allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setDMTypeID(SSPIDTypeDC value) {
        this.dmTypeID = value;
    }

    /**
     * Gets the value of the dmConfigID property.
     * 
     * @return possible object is {@link SSPDocRefDC }
     * 
     */
    public SSPDocRefDC getDMConfigID() {
        return dmConfigID;
    }

    /**
     * Sets the value of the dmConfigID property.
     * 
     * @param value
     *            allowed object is {@link SSPDocRefDC }
     * 
     */
    public void setDMConfigID(SSPDocRefDC value) {
        this.dmConfigID = value;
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
