package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TSSP_PRODUCTION_CONSUMPTION_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_RMD_BASIC", propOrder = {
    "tsspid",
    "u16DataLength",
    "u16DataOffset"
})
public class TSSPPRODUCTIONCONSUMPTIONRMDBASIC {

    // The explicit name maps the XML element tSSP_ID onto the field tsspid. propOrder uses the
    // field name, not the element name, and the accessors are getTSSPID and setTSSPID.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPTSSPIDDC tsspid;
    // Length and offset are stored independently. This class does not check one against the other
    // or against any data size.
    @XmlElement(required = true)
    protected INT16UST u16DataLength;
    // In the XML, tSSP_ID comes first, then the length, then the offset, as propOrder fixes.
    @XmlElement(required = true)
    protected INT16UST u16DataOffset;
    // This is required on the XML side only. The setter takes any String, including null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tsspid property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getTSSPID() {
        return tsspid;
    }

    /**
     * Sets the value of the tsspid property.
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
     * Gets the value of the u16DataLength property.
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
     * Sets the value of the u16DataLength property.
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
     * Gets the value of the u16DataOffset property.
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
     * Sets the value of the u16DataOffset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16DataOffset(INT16UST value) {
        this.u16DataOffset = value;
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
