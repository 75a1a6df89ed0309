package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TSYSTEM_CONFIGURATION_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_CONFIGURATION_RMD_BASIC", propOrder = {
    "u32BaseCycleTime"
})
public class TSYSTEMCONFIGURATIONRMDBASIC {

    // This is the only child element. Its required flag affects only a generated schema, so a null
    // value is omitted from the output rather than rejected.
    @XmlElement(required = true)
    protected INT32UST u32BaseCycleTime;
    // This is an attribute, not an element, so it stays out of propOrder. A null value writes no
    // attribute.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der u32BaseCycleTime-Eigenschaft ab.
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
     * Legt den Wert der u32BaseCycleTime-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32BaseCycleTime(INT32UST value) {
        // The reference passed in is stored as is, with no copy.
        this.u32BaseCycleTime = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
