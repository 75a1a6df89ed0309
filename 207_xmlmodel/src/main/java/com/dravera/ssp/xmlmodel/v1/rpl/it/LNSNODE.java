package com.dravera.ssp.xmlmodel.v1.rpl.it;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LNSNODE complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="LNSNODE"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}stName"/&gt;
 *         &lt;element ref="{}u32InstanceNumber" minOccurs="0"/&gt;
 *         &lt;element ref="{}u8protection"/&gt;
 *         &lt;element ref="{}childNodes" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LNSNODE", propOrder = {
    "stName",
    "u32InstanceNumber",
    "u8Protection",
    "childNodes"
})
public class LNSNODE {

    // No name is given, so the element name is the field name itself. Renaming stName would change
    // the XML it reads and writes. The same holds for the unannotated u32InstanceNumber and
    // childNodes.
    @XmlElement(required = true)
    protected StringDC stName;
    // This element is optional (minOccurs 0). It is null when absent from the document and omitted
    // on output when null.
    protected INT32UDC u32InstanceNumber;
    // The XML name is lower-case u8protection, while propOrder uses the Java name u8Protection.
    // Changing either the field or this name needs the other kept in step.
    @XmlElement(name = "u8protection", required = true)
    protected INT8UDC u8Protection;
    // This is optional and nests another LNSNODELIST, so nodes form a tree of any depth.
    // Marshalling walks it recursively, so a node must never be reachable from its own childNodes.
    protected LNSNODELIST childNodes;
    // This attribute is optional. A null value means fsst is left out when marshalling.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    /**
     * Gets the value of the stName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getStName() {
        return stName;
    }

    /**
     * Sets the value of the stName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setStName(StringDC value) {
        this.stName = value;
    }

    /**
     * Gets the value of the u32InstanceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32InstanceNumber() {
        return u32InstanceNumber;
    }

    /**
     * Sets the value of the u32InstanceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32InstanceNumber(INT32UDC value) {
        this.u32InstanceNumber = value;
    }

    /**
     * Gets the value of the u8Protection property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8Protection() {
        return u8Protection;
    }

    /**
     * Sets the value of the u8Protection property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8Protection(INT8UDC value) {
        this.u8Protection = value;
    }

    /**
     * Gets the value of the childNodes property.
     * 
     * @return
     *     possible object is
     *     {@link LNSNODELIST }
     *     
     */
    public LNSNODELIST getChildNodes() {
        return childNodes;
    }

    /**
     * Sets the value of the childNodes property.
     * 
     * @param value
     *     allowed object is
     *     {@link LNSNODELIST }
     *     
     */
    public void setChildNodes(LNSNODELIST value) {
        this.childNodes = value;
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
