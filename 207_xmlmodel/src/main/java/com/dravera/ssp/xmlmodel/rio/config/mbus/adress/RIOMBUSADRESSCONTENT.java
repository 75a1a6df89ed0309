/*
 * JAXB binding for the RIO_MBUS_ADRESS_CONTENT root element: a required repeated
 * au16ReferenceModuleNumber element, optional u32STCycleTime and u32FSCycleTime elements in that
 * order, and a required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.adress;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access lets JAXB read and write the fields directly, bypassing the getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"au16ReferenceModuleNumber", "u32STCycleTime", "u32FSCycleTime"})
@XmlRootElement(name = "RIO_MBUS_ADRESS_CONTENT")
public class RIOMBUSADRESSCONTENT {

    @XmlElement(required = true)
    protected List<INT16UDC> au16ReferenceModuleNumber;
    // Not marked required, so null leaves the element out.
    protected INT32UST u32STCycleTime;
    protected INT32UFS u32FSCycleTime;
    // The setter does not check the required flag and accepts null.
    @XmlAttribute(required = true)
    protected String fsst;

    // There is no setter: callers add to the live list returned here, which is created on first
    // access so it is never null.
    public List<INT16UDC> getAu16ReferenceModuleNumber() {
        if (au16ReferenceModuleNumber == null) {
            au16ReferenceModuleNumber = new ArrayList<>();
        }
        return this.au16ReferenceModuleNumber;
    }

    public INT32UST getU32STCycleTime() {
        return u32STCycleTime;
    }

    public void setU32STCycleTime(INT32UST value) {
        this.u32STCycleTime = value;
    }

    public INT32UFS getU32FSCycleTime() {
        return u32FSCycleTime;
    }

    public void setU32FSCycleTime(INT32UFS value) {
        this.u32FSCycleTime = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
