/*
 * Binds the XML type TSYSTEM_CONFIGURATION_RM_BASIC, which holds one u32BaseCycleTime element and
 * a required fsst attribute; JAXB reads and writes the fields directly, and the accessors only let
 * code get or replace them.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Under FIELD access each field name becomes its element name, so renaming a field must be matched
 * in propOrder or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_CONFIGURATION_RM_BASIC", propOrder = {
    "u32BaseCycleTime"
})
public class TSYSTEMCONFIGURATIONRMBASIC {

    @XmlElement(required = true)
    protected INT32UST u32BaseCycleTime;
    @XmlAttribute(required = true)
    protected String fsst;

    public INT32UST getU32BaseCycleTime() {
        return u32BaseCycleTime;
    }

    public void setU32BaseCycleTime(INT32UST value) {
        this.u32BaseCycleTime = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
