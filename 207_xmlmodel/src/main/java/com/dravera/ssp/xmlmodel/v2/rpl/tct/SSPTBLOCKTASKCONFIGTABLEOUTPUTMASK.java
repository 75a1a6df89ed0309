package com.dravera.ssp.xmlmodel.v2.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * {@code
 * <complexType name="SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="TDATAPROXYOUTPUTMASK"/>
 *       </sequence>
 *       <attribute name="fsst" use="required"/>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK", propOrder = { "tdataproxyoutputmask" })
public class SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK {

    // The element name is all uppercase, TDATAPROXYOUTPUTMASK, but propOrder uses the lowercase
    // field name. Renaming either side must keep the two in step.
    @XmlElement(name = "TDATAPROXYOUTPUTMASK", required = true)
    protected HexBinaryDC tdataproxyoutputmask;
    // A null fsst is omitted on output, because JAXB does not enforce required without schema
    // validation.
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
