package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which the three child elements are written and expected; renaming a
 * field without updating this list breaks the JAXB context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lnsConfigID",
    "u32OverallContentSize",
    "tVarAccessRootNode"
})
@XmlRootElement(name = "LNS_VAR_ACCESS_TREE_DESTFORMAT_CONTENT")
public class LNSVARACCESSTREEDESTFORMATCONTENT {

    // The XML element is named LNSConfigID while the field is lnsConfigID. required only affects
    // the schema, and the setter accepts null.
    @XmlElement(name = "LNSConfigID", required = true)
    protected SSPTSSPIDDC lnsConfigID;
    // An xs:unsignedInt is held in a long so that values up to 4294967295 fit. Nothing here
    // rejects negative values or values above that limit.
    @XmlSchemaType(name = "unsignedInt")
    protected long u32OverallContentSize;
    // Root of the access tree. Sub nodes hang below it through TDLNSVARACCESSSUBNODELIST entries.
    @XmlElement(required = true)
    protected TDVARACCESSNODETYPE tVarAccessRootNode;

    /**
     * Ruft den Wert der lnsConfigID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getLNSConfigID() {
        return lnsConfigID;
    }

    /**
     * Legt den Wert der lnsConfigID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setLNSConfigID(SSPTSSPIDDC value) {
        this.lnsConfigID = value;
    }

    /**
     * Ruft den Wert der u32OverallContentSize-Eigenschaft ab.
     * 
     */
    public long getU32OverallContentSize() {
        return u32OverallContentSize;
    }

    /**
     * Legt den Wert der u32OverallContentSize-Eigenschaft fest.
     * 
     */
    public void setU32OverallContentSize(long value) {
        this.u32OverallContentSize = value;
    }

    /**
     * Ruft den Wert der tVarAccessRootNode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TDVARACCESSNODETYPE }
     *     
     */
    public TDVARACCESSNODETYPE getTVarAccessRootNode() {
        return tVarAccessRootNode;
    }

    /**
     * Legt den Wert der tVarAccessRootNode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TDVARACCESSNODETYPE }
     *     
     */
    public void setTVarAccessRootNode(TDVARACCESSNODETYPE value) {
        this.tVarAccessRootNode = value;
    }

}
