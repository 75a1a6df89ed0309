package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TUSING_BLOCKS_INSTANCE_LIST_RMD_COMBINED complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * {@code
 * <complexType name="TUSING_BLOCKS_INSTANCE_LIST_RMD_COMBINED">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="u32ElementCount"/>
 *         <element name="u32MaxNumberOfSockets"/>
 *         <element name="tUdpUsingBlocksInstance" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "TUSING_BLOCKS_INSTANCE_LIST_RMD_COMBINED", propOrder = { "u32ElementCount", "u32MaxNumberOfSockets", "tUdpUsingBlocksInstance" })
public class TUSINGBLOCKSINSTANCELISTRMDCOMBINED {

    // Field access makes JAXB read and write these fields directly, so the setters are bypassed
    // when a document is read. The propOrder entries are field names and fix the element order on
    // output.
    @XmlElement(required = true)
    protected INT32UST u32ElementCount;
    // Nothing here keeps u32ElementCount or u32MaxNumberOfSockets in step with the size of the
    // instance list, so callers must set them to match.
    @XmlElement(required = true)
    protected INT32UST u32MaxNumberOfSockets;
    // With no XmlElement name, the element is written under the field name. The schema allows zero
    // or more entries.
    protected List<TUSINGBLOCKSINSTANCERMDCOMBINED> tUdpUsingBlocksInstance;
    // JAXB does not enforce required = true unless a schema is set for validation. A null fsst is
    // simply left out when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32ElementCount property.
     *
     * @return
     *     possible object is
     *     {@link INT32UST }
     *
     */
    public INT32UST getU32ElementCount() {
        return u32ElementCount;
    }

    /**
     * Sets the value of the u32ElementCount property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *
     */
    public void setU32ElementCount(INT32UST value) {
        this.u32ElementCount = value;
    }

    /**
     * Gets the value of the u32MaxNumberOfSockets property.
     *
     * @return
     *     possible object is
     *     {@link INT32UST }
     *
     */
    public INT32UST getU32MaxNumberOfSockets() {
        return u32MaxNumberOfSockets;
    }

    /**
     * Sets the value of the u32MaxNumberOfSockets property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *
     */
    public void setU32MaxNumberOfSockets(INT32UST value) {
        this.u32MaxNumberOfSockets = value;
    }

    /**
     * Gets the value of the tUdpUsingBlocksInstance property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tUdpUsingBlocksInstance property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTUdpUsingBlocksInstance().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TUSINGBLOCKSINSTANCERMDCOMBINED }
     *
     *
     */
    public List<TUSINGBLOCKSINSTANCERMDCOMBINED> getTUdpUsingBlocksInstance() {
        // Creating the list on first access means this getter never returns null. A missing list
        // and an empty one both marshal with no child elements.
        if (tUdpUsingBlocksInstance == null) {
            tUdpUsingBlocksInstance = new ArrayList<>();
        }
        return this.tUdpUsingBlocksInstance;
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
