package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TUDP_CONNECTION_EXTENSION_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDP_CONNECTION_EXTENSION_RMD_BASIC", propOrder = {
    "bReceiveInSequence"
})
public class TUDPCONNECTIONEXTENSIONRMDBASIC {

    // This is the only child element. The required flag affects only a generated schema, so a null
    // value is omitted from the output.
    @XmlElement(required = true)
    protected TBOOLST bReceiveInSequence;
    // This is an attribute, not listed in propOrder. A null value writes no attribute.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der bReceiveInSequence-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBReceiveInSequence() {
        return bReceiveInSequence;
    }

    /**
     * Legt den Wert der bReceiveInSequence-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBReceiveInSequence(TBOOLST value) {
        // The reference is stored as given, with no copy.
        this.bReceiveInSequence = value;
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
