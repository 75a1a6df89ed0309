/*
 * Ties together the system-wide and Modbus-wide settings of a combined configuration. JAXB writes
 * the system part first, then the Modbus part, and puts the fsst attribute on the enclosing
 * element. Both parts are separate bound objects whose own fields carry the detail.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGLOBAL_CONFIGURATION_RMD_COMBINED", propOrder = {
    "tSystemGlobal",
    "tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMDCOMBINED {

    // required=true shapes the generated schema, but unmarshalling without a schema leaves the
    // field null when the element is absent.
    @XmlElement(required = true)
    protected TSYSTEMGLOBALRMDCOMBINED tSystemGlobal;
    @XmlElement(required = true)
    protected TMODBUSGLOBALRMDCOMBINED tModbusGlobal;
    @XmlAttribute(required = true)
    protected String fsst;

    public TSYSTEMGLOBALRMDCOMBINED getTSystemGlobal() {
        return tSystemGlobal;
    }

    public void setTSystemGlobal(TSYSTEMGLOBALRMDCOMBINED value) {
        this.tSystemGlobal = value;
    }

    public TMODBUSGLOBALRMDCOMBINED getTModbusGlobal() {
        return tModbusGlobal;
    }

    public void setTModbusGlobal(TMODBUSGLOBALRMDCOMBINED value) {
        this.tModbusGlobal = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
