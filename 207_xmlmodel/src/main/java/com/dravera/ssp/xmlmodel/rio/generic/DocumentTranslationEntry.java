package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentTranslationEntry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DocumentTranslationEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InternalId" type="{}SSPIDTypeDC"/>
 *         &lt;element name="ExternalId" type="{}SSPDocRefDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anySimpleType">
 *             &lt;pattern value="[abcdef0-9]{32}"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="chid" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentTranslationEntry", propOrder = {
    "internalId",
    "externalId"
})
public class DocumentTranslationEntry {

    // InternalId must precede ExternalId, as propOrder states. The two use different types,
    // SSPIDTypeDC and SSPDocRefDC, so the compiler rejects a swap.
    @XmlElement(name = "InternalId", required = true)
    protected SSPIDTypeDC internalId;
    @XmlElement(name = "ExternalId", required = true)
    protected SSPDocRefDC externalId;
    // fsst is required and chid is not, which is why only fsst carries required = true.
    @XmlAttribute(required = true)
    protected String fsst;
    // chid maps xs:unsignedInt, whose range of 0 to 4294967295 exceeds int, so it is a Long. It is
    // optional, and null means the attribute is omitted on output. The setter does not check the
    // range.
    @XmlAttribute
    protected Long chid;

    /**
     * Gets the value of the internalId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setInternalId(SSPIDTypeDC value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the externalId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getExternalId() {
        return externalId;
    }

    /**
     * Sets the value of the externalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setExternalId(SSPDocRefDC value) {
        this.externalId = value;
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

    /**
     * Gets the value of the chid property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChid() {
        // This returns null when the chid attribute was absent. Unboxing the result to long
        // without a check throws NullPointerException.
        return chid;
    }

    /**
     * Sets the value of the chid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChid(Long value) {
        this.chid = value;
    }

}
