package com.dravera.ssp.xmlmodel.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKTASKCONFIGTABLE complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKTASKCONFIGTABLE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16StartEventTask" type="{}INT16UDC"/>
 *         &lt;element name="u16StopEventTask" type="{}INT16UDC"/>
 *         &lt;element name="u16Div0EventTask" type="{}INT16UDC"/>
 *         &lt;element name="u16OutOfBoundsEventTask" type="{}INT16UDC"/>
 *         &lt;element name="u16BeforeResetEventTask" type="{}INT16UDC"/>
 *         &lt;element name="u16AfterResetEventTask" type="{}INT16UDC"/>
 *         &lt;element name="u16ShutDownResetEventTask" type="{}INT16UDC"/>
 *         &lt;element name="tProject_ID" type="{}SSPIDTypeDC"/>
 *         &lt;element name="SSPTBLOCKTASKCONFIGTABLEROW" type="{}SSPTBLOCKTASKCONFIGTABLEROW" maxOccurs="unbounded"/>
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
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLE", propOrder = {
    "u16StartEventTask",
    "u16StopEventTask",
    "u16Div0EventTask",
    "u16OutOfBoundsEventTask",
    "u16BeforeResetEventTask",
    "u16AfterResetEventTask",
    "u16ShutDownResetEventTask",
    "tProjectID",
    "ssptblocktaskconfigtablerow"
})
public class SSPTBLOCKTASKCONFIGTABLE {

    // propOrder fixes the output order: the seven event task elements first, then tProject_ID,
    // then the rows. Adding a field means placing it in propOrder too. Every element is marked
    // required, yet each field starts null and nothing checks it.
    @XmlElement(required = true)
    protected INT16UDC u16StartEventTask;
    @XmlElement(required = true)
    protected INT16UDC u16StopEventTask;
    @XmlElement(required = true)
    protected INT16UDC u16Div0EventTask;
    @XmlElement(required = true)
    protected INT16UDC u16OutOfBoundsEventTask;
    @XmlElement(required = true)
    protected INT16UDC u16BeforeResetEventTask;
    @XmlElement(required = true)
    protected INT16UDC u16AfterResetEventTask;
    @XmlElement(required = true)
    protected INT16UDC u16ShutDownResetEventTask;
    // The XML element is tProject_ID, with an underscore. The name attribute keeps that mapping
    // while the Java field is tProjectID. Changing either side breaks the binding.
    @XmlElement(name = "tProject_ID", required = true)
    protected SSPIDTypeDC tProjectID;
    // Declared maxOccurs unbounded and required, so the schema expects at least one row. The Java
    // list may still be null or empty, and an empty list writes no rows.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEROW", required = true)
    protected List<SSPTBLOCKTASKCONFIGTABLEROW> ssptblocktaskconfigtablerow;
    // A null fsst leaves the required attribute out of the output.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the u16StartEventTask property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16StartEventTask() {
        return u16StartEventTask;
    }

    /**
     * Sets the value of the u16StartEventTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16StartEventTask(INT16UDC value) {
        this.u16StartEventTask = value;
    }

    /**
     * Gets the value of the u16StopEventTask property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16StopEventTask() {
        return u16StopEventTask;
    }

    /**
     * Sets the value of the u16StopEventTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16StopEventTask(INT16UDC value) {
        this.u16StopEventTask = value;
    }

    /**
     * Gets the value of the u16Div0EventTask property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Div0EventTask() {
        return u16Div0EventTask;
    }

    /**
     * Sets the value of the u16Div0EventTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Div0EventTask(INT16UDC value) {
        this.u16Div0EventTask = value;
    }

    /**
     * Gets the value of the u16OutOfBoundsEventTask property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16OutOfBoundsEventTask() {
        return u16OutOfBoundsEventTask;
    }

    /**
     * Sets the value of the u16OutOfBoundsEventTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16OutOfBoundsEventTask(INT16UDC value) {
        this.u16OutOfBoundsEventTask = value;
    }

    /**
     * Gets the value of the u16BeforeResetEventTask property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16BeforeResetEventTask() {
        return u16BeforeResetEventTask;
    }

    /**
     * Sets the value of the u16BeforeResetEventTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16BeforeResetEventTask(INT16UDC value) {
        this.u16BeforeResetEventTask = value;
    }

    /**
     * Gets the value of the u16AfterResetEventTask property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16AfterResetEventTask() {
        return u16AfterResetEventTask;
    }

    /**
     * Sets the value of the u16AfterResetEventTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16AfterResetEventTask(INT16UDC value) {
        this.u16AfterResetEventTask = value;
    }

    /**
     * Gets the value of the u16ShutDownResetEventTask property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16ShutDownResetEventTask() {
        return u16ShutDownResetEventTask;
    }

    /**
     * Sets the value of the u16ShutDownResetEventTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16ShutDownResetEventTask(INT16UDC value) {
        this.u16ShutDownResetEventTask = value;
    }

    /**
     * Gets the value of the tProjectID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTProjectID() {
        return tProjectID;
    }

    /**
     * Sets the value of the tProjectID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTProjectID(SSPIDTypeDC value) {
        this.tProjectID = value;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtablerow property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblocktaskconfigtablerow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKTASKCONFIGTABLEROW().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKTASKCONFIGTABLEROW }
     * 
     * 
     */
    public List<SSPTBLOCKTASKCONFIGTABLEROW> getSSPTBLOCKTASKCONFIGTABLEROW() {
        // The row list is created on first access, so this getter never returns null and repeated
        // calls return the same list. With no setter, rows are added, removed or reordered only
        // through this reference. List order is the order the rows are written in.
        if (ssptblocktaskconfigtablerow == null) {
            ssptblocktaskconfigtablerow = new ArrayList<SSPTBLOCKTASKCONFIGTABLEROW>();
        }
        return this.ssptblocktaskconfigtablerow;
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
