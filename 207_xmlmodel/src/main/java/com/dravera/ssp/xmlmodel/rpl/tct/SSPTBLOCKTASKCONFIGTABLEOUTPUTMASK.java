/*
 * Wraps a single required TDATAPROXYOUTPUTMASK element and a required fsst attribute, bound by
 * JAXB through its fields.
 */
package com.dravera.ssp.xmlmodel.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK", propOrder = {
    "tdataproxyoutputmask"
})
public class SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK {
    
    @XmlElement(name = "TDATAPROXYOUTPUTMASK", required = true)
    protected HexBinaryDC tdataproxyoutputmask;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // The accessor names use the upper-case XML element name while the field and its propOrder
    // entry are lower case; JAXB binds by field, so only the field name has to match propOrder.
    public HexBinaryDC getTDATAPROXYOUTPUTMASK() {
        return tdataproxyoutputmask;
    }

    public void setTDATAPROXYOUTPUTMASK(HexBinaryDC value) {
        this.tdataproxyoutputmask = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {        
        this.fsst = value;
    }
}
