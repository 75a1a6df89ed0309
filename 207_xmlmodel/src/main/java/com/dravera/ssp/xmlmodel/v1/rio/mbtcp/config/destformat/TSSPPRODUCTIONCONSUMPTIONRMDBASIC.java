package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TSSP_PRODUCTION_CONSUMPTION_RMD_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_RMD_BASIC", propOrder = { "tsspid", "u16DataLength", "u16DataOffset" })
public class TSSPPRODUCTIONCONSUMPTIONRMDBASIC {

    // The XML element is named tSSP_ID while the field is tsspid. propOrder refers to the field
    // name, so both names have to stay as they are.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPTSSPIDDC tsspid;
    // Length is written before offset, in propOrder order. No check here relates the two values or
    // limits their range.
    @XmlElement(required = true)
    protected INT16UST u16DataLength;
    @XmlElement(required = true)
    protected INT16UST u16DataOffset;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tsspid property.
     * 
     * @return possible object is {@link SSPTSSPIDDC }
     * 
     */
    public SSPTSSPIDDC getTSSPID() {
        // The accessor names follow the field, not the element name tSSP_ID. JAXB uses the field
        // together with the name given in the annotation.
        return tsspid;
    }

    /**
     * Sets the value of the tsspid property.
     * 
     * @param value
     *            allowed object is {@link SSPTSSPIDDC }
     * 
     */
    public void setTSSPID(SSPTSSPIDDC value) {
        this.tsspid = value;
    }

    /**
     * Gets the value of the u16DataLength property.
     * 
     * @return possible object is {@link INT16UST }
     * 
     */
    public INT16UST getU16DataLength() {
        return u16DataLength;
    }

    /**
     * Sets the value of the u16DataLength property.
     * 
     * @param value
     *            allowed object is {@link INT16UST }
     * 
     */
    public void setU16DataLength(INT16UST value) {
        this.u16DataLength = value;
    }

    /**
     * Gets the value of the u16DataOffset property.
     * 
     * @return possible object is {@link INT16UST }
     * 
     */
    public INT16UST getU16DataOffset() {
        return u16DataOffset;
    }

    /**
     * Sets the value of the u16DataOffset property.
     * 
     * @param value
     *            allowed object is {@link INT16UST }
     * 
     */
    public void setU16DataOffset(INT16UST value) {
        this.u16DataOffset = value;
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
