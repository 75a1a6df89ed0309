package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPDocumentInfo_DH complex type.
 * <p>The list of additional key/value infos of a document header.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentInfo_DH", propOrder = {"info"})
public class SSPDocumentInfoDH
{

    @XmlElement(name = "info")
    protected List<SSPInfoTypeDH> info;

    /**
     * Returns the live list, created on first access.
     */
    public List<SSPInfoTypeDH> getInfo()
    {
        if (info == null) {
            info = new ArrayList<SSPInfoTypeDH>();
        }
        return this.info;
    }

}
