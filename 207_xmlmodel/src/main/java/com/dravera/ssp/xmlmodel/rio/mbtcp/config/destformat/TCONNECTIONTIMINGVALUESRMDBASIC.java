/*
 * Binds a connection timing element to Java through JAXB field access: a cycle multiplier and a
 * cycle offset, written in that order as child elements, plus the fsst attribute. The accessors
 * only read and write the fields, so no value is checked or derived here.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, so renaming a field without updating it here makes JAXBContext
 * creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCONNECTION_TIMING_VALUES_RMD_BASIC", propOrder = {
    "u32CycleMultiplier",
    "u32CycleOffset"
})
public class TCONNECTIONTIMINGVALUESRMDBASIC {

    @XmlElement(required = true)
    protected INT32UST u32CycleMultiplier;
    @XmlElement(required = true)
    protected INT32UST u32CycleOffset;
    @XmlAttribute(required = true)
    protected String fsst;

    public INT32UST getU32CycleMultiplier() {
        return u32CycleMultiplier;
    }

    public void setU32CycleMultiplier(INT32UST value) {
        this.u32CycleMultiplier = value;
    }

    public INT32UST getU32CycleOffset() {
        return u32CycleOffset;
    }

    public void setU32CycleOffset(INT32UST value) {
        this.u32CycleOffset = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
