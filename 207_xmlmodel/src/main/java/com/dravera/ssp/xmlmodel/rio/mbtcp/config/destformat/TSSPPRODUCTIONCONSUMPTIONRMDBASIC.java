package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TSSP_PRODUCTION_CONSUMPTION_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_RMD_BASIC", propOrder = {
    "tsspid",
    "u16DataLength",
    "u16DataOffset"
})
public class TSSPPRODUCTIONCONSUMPTIONRMDBASIC {

    // The element is written as tSSP_ID, but propOrder names the field tsspid, and it must keep
    // doing so. Child elements are always written in the order tSSP_ID, u16DataLength,
    // u16DataOffset. The required flag only marks an element mandatory in a generated schema. A
    // null field is left out on marshalling rather than rejected.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPTSSPIDDC tsspid;
    @XmlElement(required = true)
    protected INT16UST u16DataLength;
    @XmlElement(required = true)
    protected INT16UST u16DataOffset;
    // fsst is an XML attribute rather than a child element, which is why it is absent from
    // propOrder. A null value writes no attribute.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tsspid-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getTSSPID() {
        // This returns the held object itself, so changes made through it show in this instance.
        return tsspid;
    }

    /**
     * Legt den Wert der tsspid-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setTSSPID(SSPTSSPIDDC value) {
        this.tsspid = value;
    }

    /**
     * Ruft den Wert der u16DataLength-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16DataLength() {
        return u16DataLength;
    }

    /**
     * Legt den Wert der u16DataLength-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16DataLength(INT16UST value) {
        this.u16DataLength = value;
    }

    /**
     * Ruft den Wert der u16DataOffset-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16DataOffset() {
        return u16DataOffset;
    }

    /**
     * Legt den Wert der u16DataOffset-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16DataOffset(INT16UST value) {
        // The reference is stored without copying, so one object shared by several entries changes
        // in all of them.
        this.u16DataOffset = value;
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
