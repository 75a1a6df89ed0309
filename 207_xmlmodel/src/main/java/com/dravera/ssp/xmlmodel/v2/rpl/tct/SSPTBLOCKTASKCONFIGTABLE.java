package com.dravera.ssp.xmlmodel.v2.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPTBLOCKTASKCONFIGTABLE complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * {@code
 * <complexType name="SSPTBLOCKTASKCONFIGTABLE">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="u16StartEventTask"/>
 *         <element name="u16StopEventTask"/>
 *         <element name="u16Div0EventTask"/>
 *         <element name="u16OutOfBoundsEventTask"/>
 *         <element name="u16BeforeResetEventTask"/>
 *         <element name="u16AfterResetEventTask"/>
 *         <element name="u16ShutDownResetEventTask"/>
 *         <element name="bOnlineChangeAllowed"/>
 *         <element name="tProject_ID"/>
 *         <element ref="{}SSPTBLOCKTASKCONFIGTABLEROW" maxOccurs="unbounded"/>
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
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLE", propOrder = { "u16StartEventTask", "u16StopEventTask", "u16Div0EventTask", "u16OutOfBoundsEventTask", "u16BeforeResetEventTask", "u16AfterResetEventTask", "u16ShutDownResetEventTask", "bOnlineChangeAllowed", "tProjectID", "ssptblocktaskconfigtablerow" })
public class SSPTBLOCKTASKCONFIGTABLE {

    // propOrder lists these ten elements in schema sequence order. A new or reordered field must
    // be reflected there, or JAXBContext creation fails.
    @XmlElement(required = true)
    protected INT16UDC u16StartEventTask;
    // The seven event task fields share the INT16UDC type, so only the element name tells them
    // apart. Swapping two assignments is not caught at compile time.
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
    // A null event task value is omitted on output rather than rejected, even though the schema
    // requires every one.
    @XmlElement(required = true)
    protected INT16UDC u16ShutDownResetEventTask;
    // Without an explicit name, the element is written exactly as the field is spelled,
    // bOnlineChangeAllowed.
    @XmlElement(required = true)
    protected TBOOLDC bOnlineChangeAllowed;
    // The explicit name keeps the underscore in tProject_ID, while propOrder uses the field name
    // tProjectID.
    @XmlElement(name = "tProject_ID", required = true)
    protected SSPIDTypeDC tProjectID;
    // The schema requires at least one row. JAXB does not enforce this, so an empty list produces
    // a table with no rows. There is no setter, so rows are only changed through the live list.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEROW", required = true)
    protected List<SSPTBLOCKTASKCONFIGTABLEROW> ssptblocktaskconfigtablerow;
    @XmlAttribute(name = "fsst", required = true)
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
     * Gets the value of the bOnlineChangeAllowed property.
     *
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *
     */
    public TBOOLDC getBOnlineChangeAllowed() {
        return bOnlineChangeAllowed;
    }

    /**
     * Sets the value of the bOnlineChangeAllowed property.
     *
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *
     */
    public void setBOnlineChangeAllowed(TBOOLDC value) {
        this.bOnlineChangeAllowed = value;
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
     * <p>
     * This accessor method returns a reference to the live list,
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
        // Creating the list on first access means this getter never returns null, even for a table
        // read without rows.
        if (ssptblocktaskconfigtablerow == null) {
            ssptblocktaskconfigtablerow = new ArrayList<>();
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
