/*
 * JAXB binding of a document header. It holds the header block info, the document type id, the
 * name, the version, and an optional info list, in that order. All fields except documentInfo are
 * marked required. The setters do no checks, so the required flags shape the schema binding only.
 * Name and version are plain strings with no parsing or comparison done here.
 */
package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPDocumentHeaderType complex type.
 * <p>Header block info, document type id, name and version; the document info list is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentHeaderType", propOrder = {"documentHeaderBlockInfo", "documentType", "documentName",
    "documentVersion", "documentInfo"})
public class SSPDocumentHeaderType
{

    @XmlElement(name = "DocumentHeaderBlockInfo", required = true)
    protected BlockInfoTypeDH documentHeaderBlockInfo;
    // Unlike the name and version strings, the document type is a structured id (SSPIDTypeDH).
    @XmlElement(name = "DocumentType", required = true)
    protected SSPIDTypeDH documentType;
    @XmlElement(name = "DocumentName", required = true)
    protected String documentName;
    // The version is kept as text, so any ordering of versions has to be done by the caller.
    @XmlElement(name = "DocumentVersion", required = true)
    protected String documentVersion;
    // Optional: stays null when the document carries no DocumentInfo element.
    @XmlElement(name = "DocumentInfo")
    protected SSPDocumentInfoDH documentInfo;

    public BlockInfoTypeDH getDocumentHeaderBlockInfo()
    {
        return documentHeaderBlockInfo;
    }

    public void setDocumentHeaderBlockInfo(BlockInfoTypeDH value)
    {
        this.documentHeaderBlockInfo = value;
    }

    public SSPIDTypeDH getDocumentType()
    {
        return documentType;
    }

    public void setDocumentType(SSPIDTypeDH value)
    {
        this.documentType = value;
    }

    public String getDocumentName()
    {
        return documentName;
    }

    public void setDocumentName(String value)
    {
        this.documentName = value;
    }

    public String getDocumentVersion()
    {
        return documentVersion;
    }

    public void setDocumentVersion(String value)
    {
        this.documentVersion = value;
    }

    // The result may be null, so callers test it before calling getInfo() on it.
    public SSPDocumentInfoDH getDocumentInfo()
    {
        return documentInfo;
    }

    public void setDocumentInfo(SSPDocumentInfoDH value)
    {
        this.documentInfo = value;
    }

}
