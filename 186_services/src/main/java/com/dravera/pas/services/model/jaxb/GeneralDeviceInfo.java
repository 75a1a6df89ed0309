package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * On marshal the blocks appear in propOrder sequence: FileInfo, DeviceInfo, ReleaseInfo,
 * DiagnosticItemSupport.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralDeviceInfo", propOrder = {
    "fileInfo",
    "deviceInfo",
    "releaseInfo",
    "diagnosticItemSupport"
})
public class GeneralDeviceInfo {

    // Required in the schema only; an unvalidated document may leave any of these four fields
    // null, so check before dereferencing.
    @XmlElement(name = "FileInfo", required = true)
    protected FileInfo fileInfo;
    @XmlElement(name = "DeviceInfo", required = true)
    protected DeviceInfo deviceInfo;
    @XmlElement(name = "ReleaseInfo", required = true)
    protected ReleaseInfo releaseInfo;
    @XmlElement(name = "DiagnosticItemSupport", required = true)
    protected DiagnosticItemSupport diagnosticItemSupport;

    /**
     * Gets the value of the fileInfo property.
     * 
     * @return
     *     possible object is
     *     {@link FileInfo }
     *     
     */
    public FileInfo getFileInfo() {
        return fileInfo;
    }

    /**
     * Sets the value of the fileInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link FileInfo }
     *     
     */
    public void setFileInfo(FileInfo value) {
        // Keeps the passed reference, so later changes to that FileInfo object show through this
        // one.
        this.fileInfo = value;
    }

    /**
     * Gets the value of the deviceInfo property.
     * 
     * @return
     *     possible object is
     *     {@link DeviceInfo }
     *     
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Sets the value of the deviceInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeviceInfo }
     *     
     */
    public void setDeviceInfo(DeviceInfo value) {
        this.deviceInfo = value;
    }

    /**
     * Gets the value of the releaseInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ReleaseInfo }
     *     
     */
    public ReleaseInfo getReleaseInfo() {
        return releaseInfo;
    }

    /**
     * Sets the value of the releaseInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReleaseInfo }
     *     
     */
    public void setReleaseInfo(ReleaseInfo value) {
        this.releaseInfo = value;
    }

    /**
     * Gets the value of the diagnosticItemSupport property.
     * 
     * @return
     *     possible object is
     *     {@link DiagnosticItemSupport }
     *     
     */
    public DiagnosticItemSupport getDiagnosticItemSupport() {
        return diagnosticItemSupport;
    }

    /**
     * Sets the value of the diagnosticItemSupport property.
     * 
     * @param value
     *     allowed object is
     *     {@link DiagnosticItemSupport }
     *     
     */
    public void setDiagnosticItemSupport(DiagnosticItemSupport value) {
        this.diagnosticItemSupport = value;
    }

}
