package com.dravera.ssp.xmlmodel.v1.rpl.pouinstancenames;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for PouInstanceNameType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PouInstanceNameType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sspId" type="{http://www.w3.org/2001/XMLSchema}hexBinary" />
 *       &lt;attribute name="sspIdName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PouInstanceNameType")
public class PouInstanceNameType {

    /**
     * With FIELD access, JAXB reads and writes these fields directly and never calls the
     * accessors. Logic added to a getter or setter is skipped during marshalling and
     * unmarshalling. All three values are attributes that may be absent, so each stays null when
     * missing from the input.
     */
    @XmlAttribute
    protected String name;
    /**
     * HexBinaryAdapter turns the attribute's hex text into raw bytes and back, two digits per
     * byte. For example, "0A1B" becomes the two bytes 0x0A and 0x1B. Text with an odd number of
     * digits cannot be parsed.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] sspId;
    @XmlAttribute
    protected String sspIdName;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the sspId property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSspId() {
        // The stored array itself is returned, so changes made by the caller also change this
        // object.
        return sspId;
    }

    /**
     * Sets the value of the sspId property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setSspId(byte[] value) {
        // The cast has no effect and the array is kept by reference, not copied. Passing null
        // removes the attribute from marshalled output.
        this.sspId = ((byte[]) value);
    }

    /**
     * Gets the value of the sspIdName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSspIdName() {
        return sspIdName;
    }

    /**
     * Sets the value of the sspIdName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSspIdName(String value) {
        this.sspIdName = value;
    }

}
