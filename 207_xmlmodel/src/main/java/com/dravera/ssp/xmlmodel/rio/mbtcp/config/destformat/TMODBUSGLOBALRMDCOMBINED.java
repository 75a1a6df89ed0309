/*
 * Wraps the Modbus mapping table of a combined configuration as its single child element, with the
 * fsst attribute on the wrapper.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_GLOBAL_RMD_COMBINED", propOrder = {
    "tModbusMappingTable"
})
public class TMODBUSGLOBALRMDCOMBINED {

    // A null table is omitted on output even though the schema marks it required, because JAXB
    // does not validate on its own.
    @XmlElement(required = true)
    protected TMODBUSMAPPINGTABLERMDEXTENDED tModbusMappingTable;
    @XmlAttribute(required = true)
    protected String fsst;

    public TMODBUSMAPPINGTABLERMDEXTENDED getTModbusMappingTable() {
        return tModbusMappingTable;
    }

    public void setTModbusMappingTable(TMODBUSMAPPINGTABLERMDEXTENDED value) {
        this.tModbusMappingTable = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
