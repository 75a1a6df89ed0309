/*
 * Binds converter options to XML: an optional EnableArrays element and a required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Converter options; EnableArrays other than 0 turns array support on.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Options", propOrder = {"enableArrays"})
public class Options {

    // Optional element. A null value is neither written nor an error, and a document without
    // EnableArrays leaves this field null after unmarshalling, so callers must check for null
    // before reading it.
    @XmlElement(name = "EnableArrays")
    protected INT8UDC enableArrays;
    @XmlAttribute(required = true)
    protected String fsst;

    public INT8UDC getEnableArrays() {
        return enableArrays;
    }

    public void setEnableArrays(INT8UDC value) {
        this.enableArrays = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
