/*
 * Binds TSYSTEM_GLOBAL_RM_COMBINED, which nests one TSYSTEMCONFIGURATIONRMBASIC under the element
 * tSystemConfiguration next to a required fsst attribute, so one unmarshal call builds both
 * objects.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_GLOBAL_RM_COMBINED", propOrder = {
    "tSystemConfiguration"
})
public class TSYSTEMGLOBALRMCOMBINED {

    // The required flag only marks the element as mandatory in the generated schema; unless a
    // schema is set for validation, a missing element just leaves this field null.
    @XmlElement(required = true)
    protected TSYSTEMCONFIGURATIONRMBASIC tSystemConfiguration;
    @XmlAttribute(required = true)
    protected String fsst;

    public TSYSTEMCONFIGURATIONRMBASIC getTSystemConfiguration() {
        return tSystemConfiguration;
    }

    public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMBASIC value) {
        this.tSystemConfiguration = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
