package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPDocumentType complex type.
 * <p>The root of every document: root block info, header and content, in this order. It is bound
 * as the element Document by each model package's ObjectFactory.createDocument.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentType", propOrder = {"documentRootInfo", "documentHeader", "documentContent"})
public class SSPDocumentType
{

    @XmlElement(name = "DocumentRootInfo", required = true)
    protected BlockInfoTypeDH documentRootInfo;
    @XmlElement(name = "DocumentHeader", required = true)
    protected SSPDocumentHeaderType documentHeader;
    @XmlElement(name = "DocumentContent", required = true)
    protected SSPDocumentContentType documentContent;

    /**
     * Ruft den Wert der documentRootInfo-Eigenschaft ab.
     */
    public BlockInfoTypeDH getDocumentRootInfo()
    {
        return documentRootInfo;
    }

    /**
     * Legt den Wert der documentRootInfo-Eigenschaft fest.
     */
    public void setDocumentRootInfo(BlockInfoTypeDH value)
    {
        this.documentRootInfo = value;
    }

    /**
     * Ruft den Wert der documentHeader-Eigenschaft ab.
     */
    public SSPDocumentHeaderType getDocumentHeader()
    {
        return documentHeader;
    }

    /**
     * Legt den Wert der documentHeader-Eigenschaft fest.
     */
    public void setDocumentHeader(SSPDocumentHeaderType value)
    {
        this.documentHeader = value;
    }

    /**
     * Ruft den Wert der documentContent-Eigenschaft ab.
     */
    public SSPDocumentContentType getDocumentContent()
    {
        return documentContent;
    }

    /**
     * Legt den Wert der documentContent-Eigenschaft fest.
     */
    public void setDocumentContent(SSPDocumentContentType value)
    {
        this.documentContent = value;
    }

}
