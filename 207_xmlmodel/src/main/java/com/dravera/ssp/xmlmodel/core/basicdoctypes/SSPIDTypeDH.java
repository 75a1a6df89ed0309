package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java-Klasse für SSPIDType_DH complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDType_DH", propOrder = {"sspidName", "sspidAlgorithm", "sspidmd5"})
public class SSPIDTypeDH
{

    // propOrder fixes the output order: name, algorithm, then MD5. Reordering these fields does
    // not change it. All three are required by the schema, but a null field is simply left out.
    @XmlElement(name = "SSPIDName", required = true)
    protected String sspidName;
    @XmlElement(name = "SSPIDAlgorithm", required = true)
    protected SSPIDAlgorithmTypeDH sspidAlgorithm;
    // HexBinaryAdapter maps the bytes to hexBinary text and back, which is why type names String
    // as the XML-side type. That is two hex characters per byte, e.g. 16 bytes become 32
    // characters.
    @XmlElement(name = "SSPIDMD5", required = true, type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] sspidmd5;

    /**
     * Ruft den Wert der sspidName-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSSPIDName()
    {
        return sspidName;
    }

    /**
     * Legt den Wert der sspidName-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSSPIDName(String value)
    {
        this.sspidName = value;
    }

    /**
     * Ruft den Wert der sspidAlgorithm-Eigenschaft ab.
     *
     * @return possible object is
     * {@link SSPIDAlgorithmTypeDH }
     */
    public SSPIDAlgorithmTypeDH getSSPIDAlgorithm()
    {
        return sspidAlgorithm;
    }

    /**
     * Legt den Wert der sspidAlgorithm-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link SSPIDAlgorithmTypeDH }
     */
    public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDH value)
    {
        this.sspidAlgorithm = value;
    }

    /**
     * Ruft den Wert der sspidmd5-Eigenschaft ab.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getSSPIDMD5()
    {
        // Returns the stored array itself, not a copy, so writes into it change this object.
        return sspidmd5;
    }

    /**
     * Legt den Wert der sspidmd5-Eigenschaft fest.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setSSPIDMD5(byte[] value)
    {
        // Keeps the caller's array reference. Later changes the caller makes to that array are
        // marshalled too.
        this.sspidmd5 = value;
    }

}
