package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TSSP_PRODUCTION_CONSUMPTION_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_RM_BASIC", propOrder = { "tsspid", "u16DataLength", "u16DataOffset" })
public class TSSPPRODUCTIONCONSUMPTIONRMBASIC {

    // The XML element is tSSP_ID, but propOrder lists Java field names, so it says tsspid.
    // Renaming the field means changing propOrder too, or building the JAXB context fails.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPIDTypeDC tsspid;
    // Only u16DataOffset below declares a default. This element has none to fall back on when its
    // content is empty.
    @XmlElement(required = true)
    protected INT16UST u16DataLength;
    // The default 0 applies only to an element that is present with empty content. A missing
    // element leaves the field null, so callers must not assume 0.
    @XmlElement(required = true, defaultValue = "0")
    protected INT16UST u16DataOffset;
    // Required in the schema only; the setter accepts null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tsspid-Eigenschaft ab.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getTSSPID() {
        return tsspid;
    }

    /**
     * Legt den Wert der tsspid-Eigenschaft fest.
     * 
     * @param value allowed object is {@link SSPIDTypeDC }
     * @see SSPIDTypeDC
     */
    public void setTSSPID(SSPIDTypeDC value) {
        this.tsspid = value;
    }

    /**
     * Ruft den Wert der u16DataLength-Eigenschaft ab.
     * 
     * @return possible object is {@link INT16UST }
     * 
     */
    public INT16UST getU16DataLength() {
        return u16DataLength;
    }

    /**
     * Legt den Wert der u16DataLength-Eigenschaft fest.
     * 
     * @param value allowed object is {@link INT16UST }
     * @see INT16UST
     */
    public void setU16DataLength(INT16UST value) {
        this.u16DataLength = value;
    }

    /**
     * Ruft den Wert der u16DataOffset-Eigenschaft ab.
     * 
     * @return possible object is {@link INT16UST }
     * 
     */
    public INT16UST getU16DataOffset() {
        return u16DataOffset;
    }

    /**
     * Legt den Wert der u16DataOffset-Eigenschaft fest.
     * 
     * @param value allowed object is {@link INT16UST }
     * @see INT16UST
     */
    public void setU16DataOffset(INT16UST value) {
        this.u16DataOffset = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }
}
