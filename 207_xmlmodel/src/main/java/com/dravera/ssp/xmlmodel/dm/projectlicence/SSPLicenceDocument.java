/*
 * Binds the root SSPLicenceDocument element to a bean with one required LicenceState child and one
 * required fsst attribute. JAXB reads and writes both through the fields.
 */
package com.dravera.ssp.xmlmodel.dm.projectlicence;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB binds the fields directly, so propOrder must name the field licenceState,
 * not the element LicenceState.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "licenceState"
})
@XmlRootElement(name = "SSPLicenceDocument")
public class SSPLicenceDocument {

    @XmlElement(name = "LicenceState", required = true)
    protected StringDC licenceState;
    @XmlAttribute(required = true)
    protected String fsst;

    public StringDC getLicenceState() {
        return licenceState;
    }

    public void setLicenceState(StringDC value) {
        this.licenceState = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
