package com.dravera.ssp.xmlmodel.rpl.pou.code;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPTBLOCKPOUCODE complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKPOUCODE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16ePOUCodeType" type="{}INT16UDC"/>
 *         &lt;element name="TDATAPROXYCODE" type="{}TDATAPROXYCODE"/>
 *         &lt;element name="SSPTBLOCKPOUCODERESOLVEROW" type="{}SSPTBLOCKPOUCODERESOLVEROW" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "SSPTBLOCKPOUCODE", propOrder = {
    "u16EPOUCodeType",
    "tdataproxycode",
    "ssptblockpoucoderesolverow"
})
public class SSPTBLOCKPOUCODE {

    // The XML name "u16ePOUCodeType" differs in case from the field u16EPOUCodeType, and propOrder
    // uses the field name. Both spellings must be kept as they are.
    @XmlElement(name = "u16ePOUCodeType", required = true)
    protected INT16UDC u16EPOUCodeType;
    // Element order on output follows propOrder: u16ePOUCodeType, then TDATAPROXYCODE, then the
    // rows. Reordering the fields has no effect on the XML, but reordering propOrder breaks the
    // schema sequence.
    @XmlElement(name = "TDATAPROXYCODE", required = true)
    protected TDATAPROXYCODE tdataproxycode;
    // Unlike the other children, this list has no required flag and the schema gives minOccurs 0.
    // A POU code with no resolve rows is valid, and an empty list writes no row elements.
    @XmlElement(name = "SSPTBLOCKPOUCODERESOLVEROW")
    protected List<SSPTBLOCKPOUCODERESOLVEROW> ssptblockpoucoderesolverow;
    // Required by the schema but null until set. It is written as an attribute of the
    // SSPTBLOCKPOUCODE element.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the u16EPOUCodeType property.
     * 
     * @return possible object is {@link INT16UDC }
     * 
     */
    public INT16UDC getU16EPOUCodeType() {
        return u16EPOUCodeType;
    }

    /**
     * Sets the value of the u16EPOUCodeType property.
     * 
     * @param value allowed object is {@link INT16UDC }
     * 
     */
    public void setU16EPOUCodeType(INT16UDC value) {
        this.u16EPOUCodeType = value;
    }

    /**
     * Gets the value of the tdataproxycode property.
     * 
     * @return possible object is {@link TDATAPROXYCODE }
     * 
     */
    public TDATAPROXYCODE getTDATAPROXYCODE() {
        return tdataproxycode;
    }

    /**
     * Sets the value of the tdataproxycode property.
     * 
     * @param value allowed object is {@link TDATAPROXYCODE }
     * 
     */
    public void setTDATAPROXYCODE(TDATAPROXYCODE value) {
        this.tdataproxycode = value;
    }

    /**
     * Gets the value of the ssptblockpoucoderesolverow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the ssptblockpoucoderesolverow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getSSPTBLOCKPOUCODERESOLVEROW().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SSPTBLOCKPOUCODERESOLVEROW }
     * 
     * 
     */
    public List<SSPTBLOCKPOUCODERESOLVEROW> getSSPTBLOCKPOUCODERESOLVEROW() {
        // Created lazily so callers can always add rows through the returned live list. Replacing
        // the list from outside is possible only by mutating it, since there is no setter.
        if (ssptblockpoucoderesolverow == null) {
            ssptblockpoucoderesolverow = new ArrayList<SSPTBLOCKPOUCODERESOLVEROW>();
        }
        return this.ssptblockpoucoderesolverow;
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
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
