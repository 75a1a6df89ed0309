package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TMODBUS_REGISTER_RANGE_3_RMD_EXTENDED complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_3_RMD_EXTENDED", propOrder = {
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE3RMDEXTENDED {

    // Required only in the schema sense. JAXB does not reject a document that lacks this element
    // unless a schema is set on the unmarshaller, so this field can be null after reading.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    // This is mapped to an XML attribute rather than an element, so it is not listed in propOrder.
    // With field access, the field name itself becomes the attribute name.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der atConsumptionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtConsumptionList() {
        // This can return null, either for an object that was built in code and never set or for a
        // document read without schema validation.
        return atConsumptionList;
    }

    /**
     * Legt den Wert der atConsumptionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     *     
     */
    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atConsumptionList = value;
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
