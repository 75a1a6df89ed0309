/*
 * Maps one POU code entry: a code type, a data proxy holding the code, any number of resolve rows,
 * and optional CRC and stack usage values. These are written in propOrder sequence, together with
 * an fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.code;

import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must name every mapped field, including pouTypeCrc and pouStackUsage declared at the
 * end of the class. JAXB rejects the class when building a context if one is missing, and the XML
 * order follows this list, not field position.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKPOUCODE", propOrder = {
        "u16EPOUCodeType",
        "tdataproxycode",
        "ssptblockpoucoderesolverow",
    "pouTypeCrc",
    "pouStackUsage"
})
public class SSPTBLOCKPOUCODE {

    // The XML name u16ePOUCodeType is set explicitly and differs in case from the field, so the
    // field can be renamed without changing the tag.
    @XmlElement(name = "u16ePOUCodeType", required = true)
    protected INT16UDC u16EPOUCodeType;
    @XmlElement(name = "TDATAPROXYCODE", required = true)
    protected TDATAPROXYCODE tdataproxycode;
    @XmlElement(name = "SSPTBLOCKPOUCODERESOLVEROW")
    protected List<SSPTBLOCKPOUCODERESOLVEROW> ssptblockpoucoderesolverow;
    @XmlAttribute(required = true)
    protected String fsst;

    public INT16UDC getU16EPOUCodeType() {
        return u16EPOUCodeType;
    }

    public void setU16EPOUCodeType(INT16UDC value) {
        this.u16EPOUCodeType = value;
    }

    public TDATAPROXYCODE getTDATAPROXYCODE() {
        return tdataproxycode;
    }

    public void setTDATAPROXYCODE(TDATAPROXYCODE value) {
        this.tdataproxycode = value;
    }

    // Lazily creates the optional row list and returns it live; zero rows are valid and write no
    // elements.
    public List<SSPTBLOCKPOUCODERESOLVEROW> getSSPTBLOCKPOUCODERESOLVEROW() {
        if (ssptblockpoucoderesolverow == null) {
            ssptblockpoucoderesolverow = new ArrayList<SSPTBLOCKPOUCODERESOLVEROW>();
        }
        return this.ssptblockpoucoderesolverow;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    // Optional, unlike the three elements above: left null, it is simply omitted from the output.
    @XmlElement(name = "POUTypeCrc")
    protected INT32UDC pouTypeCrc;

    public INT32UDC getPOUTypeCrc() {
        return pouTypeCrc;
    }

    public void setPOUTypeCrc(INT32UDC value) {
        this.pouTypeCrc = value;
    }

    @XmlElement(name = "POUStackUsage")
    protected INT32UDC pouStackUsage;

    public INT32UDC getPOUStackUsage() {
        return pouStackUsage;
    }

    public void setPOUStackUsage(INT32UDC value) {
        this.pouStackUsage = value;
    }

}
