package com.dravera.pas.services.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentConverters complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DocumentConverters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}DocumentConverter" maxOccurs="unbounded" minOccurs="1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentConverters", propOrder = {
        "documentConverter"
})
public class DocumentConverters {

    // The schema asks for one or more converters, but the list in memory may be empty.
    @XmlElement(name = "DocumentConverter", required = true)
    protected List<DocumentConverter> documentConverter;

    /**
     * Gets the value of the documentConverter property.
     */
    public List<DocumentConverter> getDocumentConverter() {
        // The list is created on first access. With no setter, entries are added through the
        // returned list, which is this object's storage.
        if (documentConverter == null) {
            documentConverter = new ArrayList<DocumentConverter>();
        }
        return this.documentConverter;
    }

}
