/*
 * Holds an IP address as an ordered list of u8Byte elements, kept in document order, plus the fsst
 * attribute.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_ADDRESS_RMD_BASIC", propOrder = {
    "u8Byte"
})
public class TIPADDRESSRMDBASIC {

    @XmlElement(required = true)
    protected List<INT8UST> u8Byte;
    @XmlAttribute(required = true)
    protected String fsst;

    // Creates the list on first call and returns the live list. Callers add bytes to it directly,
    // since there is no setter.
    public List<INT8UST> getU8Byte() {
        if (u8Byte == null) {
            u8Byte = new ArrayList<INT8UST>();
        }
        return this.u8Byte;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
