/*
 * Maps one resolve row of a POU code entry: three numeric elements and a function id, all
 * required, plus an fsst attribute. They are written in the order u32OffsetInCode, s32Addendum,
 * u32Algorithm, tFunction_ID.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.code;

import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKPOUCODERESOLVEROW", propOrder = {
        "u32OffsetInCode",
        "s32Addendum",
        "u32Algorithm",
        "tFunctionID"
})
public class SSPTBLOCKPOUCODERESOLVEROW {

    // With no name given, the XML element names are the field names themselves. Renaming
    // u32OffsetInCode, s32Addendum or u32Algorithm therefore renames the element and stops
    // existing documents from being read into it.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetInCode;
    // The only signed number of the row, held as INT32SDC while the other two use INT32UDC.
    @XmlElement(required = true)
    protected INT32SDC s32Addendum;
    @XmlElement(required = true)
    protected INT32UDC u32Algorithm;
    // Unlike the other three, this element has an explicit name, with an underscore that the field
    // lacks.
    @XmlElement(name = "tFunction_ID", required = true)
    protected SSPIDTypeDC tFunctionID;
    @XmlAttribute(required = true)
    protected String fsst;

    public INT32UDC getU32OffsetInCode() {
        return u32OffsetInCode;
    }

    public void setU32OffsetInCode(INT32UDC value) {
        this.u32OffsetInCode = value;
    }

    public INT32SDC getS32Addendum() {
        return s32Addendum;
    }

    public void setS32Addendum(INT32SDC value) {
        this.s32Addendum = value;
    }

    public INT32UDC getU32Algorithm() {
        return u32Algorithm;
    }

    public void setU32Algorithm(INT32UDC value) {
        this.u32Algorithm = value;
    }

    public SSPIDTypeDC getTFunctionID() {
        return tFunctionID;
    }

    public void setTFunctionID(SSPIDTypeDC value) {
        this.tFunctionID = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
