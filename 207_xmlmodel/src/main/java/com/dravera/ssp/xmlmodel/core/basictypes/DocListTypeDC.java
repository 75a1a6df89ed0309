package com.dravera.ssp.xmlmodel.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DocListType_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocListType_DC", propOrder = {"tDocumentID"})
public class DocListTypeDC
{

    // Each repeated tDocument_ID element becomes one list entry, in document order. The field has
    // no setter, so all changes go through the getter's list.
    @XmlElement(name = "tDocument_ID", required = true)
    protected List<SSPDocRefDC> tDocumentID;
    // fsst is a required attribute in the schema. While it is null, the attribute is left out when
    // marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tDocumentID property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tDocumentID property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTDocumentID().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPDocRefDC }
     */
    public List<SSPDocRefDC> getTDocumentID()
    {
        // The list is created lazily. A document without tDocument_ID children leaves the field
        // null until this first call.
        if (tDocumentID == null)
        {
            tDocumentID = new ArrayList<SSPDocRefDC>();
        }
        // This is the live list, so callers add or remove entries directly. The getter never
        // returns null.
        return this.tDocumentID;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst()
    {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
