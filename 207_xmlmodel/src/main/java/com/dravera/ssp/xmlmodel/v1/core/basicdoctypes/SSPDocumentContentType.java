/*
 * Binds the content part of a document to XML through JAXB field access. A DocumentContentRootInfo
 * block info element comes first, then a DocumentContentAny wrapper holding the package-specific
 * element, in the order fixed by propOrder.
 */
package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPDocumentContentType complex type.
 * <p>The content root block info followed by the package-specific content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentContentType", propOrder = {"documentContentRootInfo", "documentContentAny"})
public class SSPDocumentContentType
{

    @XmlElement(name = "DocumentContentRootInfo", required = true)
    protected BlockInfoTypeDH documentContentRootInfo;
    @XmlElement(name = "DocumentContentAny", required = true)
    protected SSPDocumentContentAnyType documentContentAny;

    public BlockInfoTypeDH getDocumentContentRootInfo()
    {
        return documentContentRootInfo;
    }

    public void setDocumentContentRootInfo(BlockInfoTypeDH value)
    {
        this.documentContentRootInfo = value;
    }

    // The wrapper's any field is bound lax, so it holds either an object of a class known to the
    // JAXB context or a DOM Element.
    public SSPDocumentContentAnyType getDocumentContentAny()
    {
        return documentContentAny;
    }

    public void setDocumentContentAny(SSPDocumentContentAnyType value)
    {
        this.documentContentAny = value;
    }

}
