package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKVARCONFIGINSTANCEDATA complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="SSPTBLOCKVARCONFIGINSTANCEDATA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32InstanceNumber" type="{}INT32UDC"/>
 *         &lt;element name="SSPTBLOCKVARCONFIGRAMVARIABLE" type="{}SSPTBLOCKVARCONFIGRAMVARIABLE" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="SSPTBLOCKVARCONFIGNVVARIABLE" type="{}SSPTBLOCKVARCONFIGNVVARIABLE" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" type="{}SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="SSPTBLOCKVARCONFIGGLOBALREFERENCE" type="{}SSPTBLOCKVARCONFIGGLOBALREFERENCE" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "SSPTBLOCKVARCONFIGINSTANCEDATA", propOrder = {
    "u32InstanceNumber",
    "ssptblockvarconfigramvariable",
    "ssptblockvarconfignvvariable",
    "ssptblockvarconfigfunctionreference",
    "ssptblockvarconfigglobalreference"
})
public class SSPTBLOCKVARCONFIGINSTANCEDATA {

    // The one required element. It comes first in propOrder, before any of the variable or
    // reference lists.
    @XmlElement(required = true)
    protected INT32UDC u32InstanceNumber;
    // The four lists are optional (minOccurs 0). On output, all entries of one kind are written
    // together, in propOrder order: RAM variables, NV variables, function references, then global
    // references. Entries of different kinds cannot be interleaved.
    @XmlElement(name = "SSPTBLOCKVARCONFIGRAMVARIABLE")
    protected List<SSPTBLOCKVARCONFIGRAMVARIABLE> ssptblockvarconfigramvariable;
    @XmlElement(name = "SSPTBLOCKVARCONFIGNVVARIABLE")
    protected List<SSPTBLOCKVARCONFIGNVVARIABLE> ssptblockvarconfignvvariable;
    @XmlElement(name = "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE")
    protected List<SSPTBLOCKVARCONFIGFUNCTIONREFERENCE> ssptblockvarconfigfunctionreference;
    @XmlElement(name = "SSPTBLOCKVARCONFIGGLOBALREFERENCE")
    protected List<SSPTBLOCKVARCONFIGGLOBALREFERENCE> ssptblockvarconfigglobalreference;
    // Required by the schema, but not checked here. A null fsst is omitted on output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32InstanceNumber property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getU32InstanceNumber() {
        // Returns null if the required instance number was never set or was missing from the
        // input.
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
        // Stores the given object without checks.
        this.u32InstanceNumber = value;
    }

    /**
     * Gets the value of the ssptblockvarconfigramvariable property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblockvarconfigramvariable property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKVARCONFIGRAMVARIABLE().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKVARCONFIGRAMVARIABLE }
     *
     *
     */
    public List<SSPTBLOCKVARCONFIGRAMVARIABLE> getSSPTBLOCKVARCONFIGRAMVARIABLE() {
        // The list is created on first access, so this getter never returns null. After that, an
        // unset list and an empty one look the same, and both write no elements.
        if (ssptblockvarconfigramvariable == null) {
            ssptblockvarconfigramvariable = new ArrayList<SSPTBLOCKVARCONFIGRAMVARIABLE>();
        }
        // The live field is returned, so adding, removing or reordering entries here changes the
        // marshalled document directly. There is no setter, so clearing means calling clear() on
        // this list.
        return this.ssptblockvarconfigramvariable;
    }

    /**
     * Gets the value of the ssptblockvarconfignvvariable property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblockvarconfignvvariable property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKVARCONFIGNVVARIABLE().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKVARCONFIGNVVARIABLE }
     *
     *
     */
    public List<SSPTBLOCKVARCONFIGNVVARIABLE> getSSPTBLOCKVARCONFIGNVVARIABLE() {
        // Created lazily like the RAM variable list. If the input has none of these elements, the
        // result here is an empty list.
        if (ssptblockvarconfignvvariable == null) {
            ssptblockvarconfignvvariable = new ArrayList<SSPTBLOCKVARCONFIGNVVARIABLE>();
        }
        return this.ssptblockvarconfignvvariable;
    }

    /**
     * Gets the value of the ssptblockvarconfigfunctionreference property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblockvarconfigfunctionreference property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKVARCONFIGFUNCTIONREFERENCE().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKVARCONFIGFUNCTIONREFERENCE }
     *
     *
     */
    public List<SSPTBLOCKVARCONFIGFUNCTIONREFERENCE> getSSPTBLOCKVARCONFIGFUNCTIONREFERENCE() {
        // Created lazily like the other lists. The order of the list is kept as the element order
        // on output.
        if (ssptblockvarconfigfunctionreference == null) {
            ssptblockvarconfigfunctionreference = new ArrayList<SSPTBLOCKVARCONFIGFUNCTIONREFERENCE>();
        }
        return this.ssptblockvarconfigfunctionreference;
    }

    /**
     * Gets the value of the ssptblockvarconfigglobalreference property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblockvarconfigglobalreference property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKVARCONFIGGLOBALREFERENCE().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKVARCONFIGGLOBALREFERENCE }
     *
     *
     */
    public List<SSPTBLOCKVARCONFIGGLOBALREFERENCE> getSSPTBLOCKVARCONFIGGLOBALREFERENCE() {
        // Created lazily; never null once read, and empty when the input held no global
        // references.
        if (ssptblockvarconfigglobalreference == null) {
            ssptblockvarconfigglobalreference = new ArrayList<SSPTBLOCKVARCONFIGGLOBALREFERENCE>();
        }
        return this.ssptblockvarconfigglobalreference;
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
