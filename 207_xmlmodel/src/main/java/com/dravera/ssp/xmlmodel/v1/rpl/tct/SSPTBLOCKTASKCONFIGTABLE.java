package com.dravera.ssp.xmlmodel.v1.rpl.tct;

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
 * <p>Java class for SSPTBLOCKTASKCONFIGTABLE complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKTASKCONFIGTABLE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16StartEventTask" type="INT16UDC"/>
 *         &lt;element name="u16StopEventTask" type="INT16UDC"/>
 *         &lt;element name="u16Div0EventTask" type="INT16UDC"/>
 *         &lt;element name="u16OutOfBoundsEventTask" type="INT16UDC"/>
 *         &lt;element name="u16BeforeResetEventTask" type="INT16UDC"/>
 *         &lt;element name="u16AfterResetEventTask" type="INT16UDC"/>
 *         &lt;element name="u16ShutDownResetEventTask" type="INT16UDC"/>
 *         &lt;element name="bOnlineChangeAllowed" type="TBOOLDC"/>
 *         &lt;element name="tProject_ID" type="SSPIDTypeDC"/>
 *         &lt;element ref="{}SSPTBLOCKTASKCONFIGTABLEROW" maxOccurs="unbounded"/>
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
    "bOnlineChangeAllowed",
    "tProjectID",
    "ssptblocktaskconfigtablerow"
})
public class SSPTBLOCKTASKCONFIGTABLE {

    // The ten names in propOrder set the element order on output and must follow the schema
    // sequence. Fields without an explicit name, from u16StartEventTask through
    // bOnlineChangeAllowed, take their XML element name from the field name. Renaming any of them
    // changes the document format.
    @XmlElement(required = true)
    protected INT16UDC u16StartEventTask;
    // Setters here store whatever they are given, including null. No value or range check is done
    // on any of the wrapper objects.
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
    // Element name "bOnlineChangeAllowed" comes straight from this field's spelling.
    @XmlElement(required = true)
    protected TBOOLDC bOnlineChangeAllowed;
    // The explicit name keeps the underscore of "tProject_ID". The Java name and the propOrder
    // entry use "tProjectID" instead.
    @XmlElement(name = "tProject_ID", required = true)
    protected SSPIDTypeDC tProjectID;
    // The schema requires at least one row. Nothing here or in JAXB enforces that without schema
    // validation, so an empty list marshals without error.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEROW", required = true)
    protected List<SSPTBLOCKTASKCONFIGTABLEROW> ssptblocktaskconfigtablerow;
    // Written only when non-null. Unmarshalling a document that lacks it leaves null here rather
    // than failing.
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
        // Each getter returns the stored wrapper object itself, so changing it through the getter
        // changes this table.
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
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblocktaskconfigtablerow property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKTASKCONFIGTABLEROW().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKTASKCONFIGTABLEROW }
     *
     *
     */
    public List<SSPTBLOCKTASKCONFIGTABLEROW> getSSPTBLOCKTASKCONFIGTABLEROW() {
        // Lazily created so that callers can always add rows. The returned list is the live field,
        // so additions become part of the marshalled output.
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
