package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TSYSTEM_CONFIGURATION_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_CONFIGURATION_RMD_BASIC", propOrder = {
    "u32BaseCycleTime"
})
public class TSYSTEMCONFIGURATIONRMDBASIC {

    // This is the only element here. propOrder lists just this field, so adding a field means
    // adding it to propOrder too, or the JAXB context fails to build.
    @XmlElement(required = true)
    protected INT32UST u32BaseCycleTime;
    // The required fsst attribute is held as a plain String, and the setter does no checks.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32BaseCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32BaseCycleTime() {
        return u32BaseCycleTime;
    }

    /**
     * Sets the value of the u32BaseCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32BaseCycleTime(INT32UST value) {
        this.u32BaseCycleTime = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
