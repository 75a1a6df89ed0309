package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TSYSTEM_CONFIGURATION_RMD_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_CONFIGURATION_RMD_BASIC", propOrder = { "u32BaseCycleTime" })
public class TSYSTEMCONFIGURATIONRMDBASIC {

    // This is the only element in propOrder. A new field here also needs a propOrder entry, or
    // creating the JAXB context fails.
    @XmlElement(required = true)
    protected INT32UST u32BaseCycleTime;
    // Required attribute. Without schema validation, a missing attribute reads back as null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the u32BaseCycleTime property.
     * 
     * @return possible object is {@link INT32UST }
     * 
     */
    public INT32UST getU32BaseCycleTime() {
        return u32BaseCycleTime;
    }

    /**
     * Sets the value of the u32BaseCycleTime property.
     * 
     * @param value
     *            allowed object is {@link INT32UST }
     * 
     */
    public void setU32BaseCycleTime(INT32UST value) {
        this.u32BaseCycleTime = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
