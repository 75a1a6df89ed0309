package com.dravera.ssp.xmlmodel.v1.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TDATAPROXYOUTPUTMASK" type="HexBinaryDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK", propOrder = {
    "tdataproxyoutputmask"
})
public class SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK {

    // The field is lowercase but the element is "TDATAPROXYOUTPUTMASK", so the explicit name is
    // needed for binding. The getter and setter follow the XML spelling, while propOrder uses the
    // field name.
    @XmlElement(name = "TDATAPROXYOUTPUTMASK", required = true)
    protected HexBinaryDC tdataproxyoutputmask;
    // Declared required, but a null value is accepted and simply left out on marshal.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tdataproxyoutputmask property.
     *
     * @return
     *     possible object is
     *     {@link HexBinaryDC }
     *
     */
    public HexBinaryDC getTDATAPROXYOUTPUTMASK() {
        // Returns the stored HexBinaryDC object itself, not a copy.
        return tdataproxyoutputmask;
    }

    /**
     * Sets the value of the tdataproxyoutputmask property.
     *
     * @param value
     *     allowed object is
     *     {@link HexBinaryDC }
     *
     */
    public void setTDATAPROXYOUTPUTMASK(HexBinaryDC value) {
        this.tdataproxyoutputmask = value;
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
