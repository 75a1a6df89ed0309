package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TSSP_PRODUCTION_CONSUMPTION_LIST_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_LIST_RMD_EXTENDED", propOrder = {
    "u32ElementCount",
    "tProductionConsumption"
})
public class TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED {

    // Field access binds the fields directly, so propOrder must name the Java fields rather than
    // the getters. A field renamed without updating propOrder makes JAXB context creation fail.
    // The class has no XmlRootElement, so it can be marshalled only as a child element or wrapped
    // in a JAXBElement.
    @XmlElement(required = true)
    protected INT32UST u32ElementCount;
    // This field has no annotation, so each entry becomes one repeated tProductionConsumption
    // element, zero or more of them. Nothing in this class keeps u32ElementCount equal to the list
    // size, so callers must set both.
    protected List<TSSPPRODUCTIONCONSUMPTIONRMDBASIC> tProductionConsumption;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der u32ElementCount-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32ElementCount() {
        return u32ElementCount;
    }

    /**
     * Legt den Wert der u32ElementCount-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32ElementCount(INT32UST value) {
        this.u32ElementCount = value;
    }

    /**
     * Gets the value of the tProductionConsumption property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tProductionConsumption property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTProductionConsumption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     * 
     * 
     */
    public List<TSSPPRODUCTIONCONSUMPTIONRMDBASIC> getTProductionConsumption() {
        // The list is created on first access so callers never get null. An empty list writes no
        // elements at all.
        if (tProductionConsumption == null) {
            tProductionConsumption = new ArrayList<TSSPPRODUCTIONCONSUMPTIONRMDBASIC>();
        }
        return this.tProductionConsumption;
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
