/*
 * Binds an element whose text is a WriteMode constant, together with an optional fsst attribute.
 * StructMember uses it for its WriteMode element.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A WriteMode value with its fsst attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteModeDC", propOrder = {
    "value"
})
public class WriteModeDC {

    // Written as the constant name; for example, CONTROL_IF_ST gives
    // <WriteMode>CONTROL_IF_ST</WriteMode>.
    @XmlValue
    protected WriteMode value;
    // As in ResourceDC, and unlike the other classes here, fsst is not marked required.
    @XmlAttribute
    protected String fsst;

    public WriteMode getValue() {
        return value;
    }

    public void setValue(WriteMode value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
