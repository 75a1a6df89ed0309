/*
 * Models the root element SSPDMRootExtend, which holds up to three project checksums and an
 * optional fsst attribute. JAXB reads and writes them straight through the fields. The element
 * names come from the annotations and their XML order from propOrder, so the Java getters play no
 * part in the mapping.
 */
package com.dravera.ssp.xmlmodel.dm.projectroot.extend;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the project root extension document: the project checksums; each is optional and
 * the next one is only read when the one before it is present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"projectFSChecksumStaticConfiguration", "applicationParametersProjectFSChecksum", "projectFSChecksumWithoutApplicationParameters"})
@XmlRootElement(name = "SSPDMRootExtend")
public class SSPDMRootExtend {

    // This element is optional, like the two after it. A missing element leaves the field null,
    // and a null field writes no element.
    @XmlElement(name = "ProjectFSChecksumStaticConfiguration")
    protected INT32UDC projectFSChecksumStaticConfiguration;
    @XmlElement(name = "ApplicationParametersProjectFSChecksum")
    protected INT32UDC applicationParametersProjectFSChecksum;
    @XmlElement(name = "ProjectFSChecksumWithoutApplicationParameters")
    protected INT32UDC projectFSChecksumWithoutApplicationParameters;
    // Unlike fsst in HexBinaryDC, this attribute is not marked required, so it may still be null
    // after reading a document that omits it.
    @XmlAttribute
    protected String fsst;

    public INT32UDC getProjectFSChecksumStaticConfiguration() {
        return projectFSChecksumStaticConfiguration;
    }

    public void setProjectFSChecksumStaticConfiguration(INT32UDC value) {
        this.projectFSChecksumStaticConfiguration = value;
    }

    public INT32UDC getApplicationParametersProjectFSChecksum() {
        return applicationParametersProjectFSChecksum;
    }

    public void setApplicationParametersProjectFSChecksum(INT32UDC value) {
        this.applicationParametersProjectFSChecksum = value;
    }

    public INT32UDC getProjectFSChecksumWithoutApplicationParameters() {
        return projectFSChecksumWithoutApplicationParameters;
    }

    public void setProjectFSChecksumWithoutApplicationParameters(INT32UDC value) {
        this.projectFSChecksumWithoutApplicationParameters = value;
    }

    // Returns null until a document carrying fsst has been read or setFsst has been called.
    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
