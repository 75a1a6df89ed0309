/*
 * Binds a document's header to XML through JAXB field access, so the four fields are read and
 * written directly and the getters and setters play no part in marshalling. propOrder fixes the
 * element order as DocumentHeaderBlockInfo, DocumentType, DocumentName and DocumentVersion, and
 * renaming a field requires the same change there.
 */
package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPDocumentHeaderType complex type.
 * <p>Header block info, document type id, name and version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentHeaderType", propOrder = {"documentHeaderBlockInfo", "documentType", "documentName",
    "documentVersion"})
public class SSPDocumentHeaderType
{

    @XmlElement(name = "DocumentHeaderBlockInfo", required = true)
    protected BlockInfoTypeDH documentHeaderBlockInfo;
    @XmlElement(name = "DocumentType", required = true)
    protected SSPIDTypeDH documentType;
    // Name and version are plain strings with no format check here. Being required is a schema
    // rule only, so either can be null after reading without validation.
    @XmlElement(name = "DocumentName", required = true)
    protected String documentName;
    @XmlElement(name = "DocumentVersion", required = true)
    protected String documentVersion;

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

}
