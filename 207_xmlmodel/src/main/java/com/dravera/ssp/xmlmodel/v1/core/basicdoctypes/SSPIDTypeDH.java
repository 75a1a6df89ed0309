package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Child elements must come in propOrder sequence: SSPIDName, SSPIDAlgorithm, SSPIDMD5. All three
 * are required only in the schema sense.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDType_DH", propOrder = {
    "sspidName",
    "sspidAlgorithm",
    "sspidmd5"
})
public class SSPIDTypeDH {

    @XmlElement(name = "SSPIDName", required = true)
    protected String sspidName;
    @XmlElement(name = "SSPIDAlgorithm", required = true)
    protected SSPIDAlgorithmTypeDH sspidAlgorithm;
    // The bytes travel as hex text through HexBinaryAdapter, for example bytes 0x0A, 0xFF become
    // "0AFF". type=String.class names the XML-side type. No length is enforced here.
    @XmlElement(name = "SSPIDMD5", required = true, type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] sspidmd5;

    /**
     * Ruft den Wert der sspidName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSSPIDName() {
        return sspidName;
    }

    /**
     * Legt den Wert der sspidName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSSPIDName(String value) {
        this.sspidName = value;
    }

    /**
     * Ruft den Wert der sspidAlgorithm-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDAlgorithmTypeDH }
     *     
     */
    public SSPIDAlgorithmTypeDH getSSPIDAlgorithm() {
        return sspidAlgorithm;
    }

    /**
     * Legt den Wert der sspidAlgorithm-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDAlgorithmTypeDH }
     *     
     */
    public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDH value) {
        this.sspidAlgorithm = value;
    }

    /**
     * Ruft den Wert der sspidmd5-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSSPIDMD5() {
        // This returns the stored array itself, so a caller that changes it changes this object.
        return sspidmd5;
    }

    /**
     * Legt den Wert der sspidmd5-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setSSPIDMD5(byte[] value) {
        // The caller's array is kept, not copied, and the cast has no effect.
        this.sspidmd5 = ((byte[]) value);
    }

}
