package com.dravera.pas.services.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentConverter complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DocumentConverter">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}DocumentType"/>
 *         &lt;element ref="{}Converter" maxOccurs="unbounded"/>
 *         &lt;element ref="{}Schema"/>
 *         &lt;element ref="{}DocumentVersion"/>
 *         &lt;element ref="{}Package"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentConverter", propOrder = {
        "documentType",
        "converter",
        "schema",
        "documentVersion",
        "_package"
})
public class DocumentConverter {

    // The five elements are written in the propOrder sequence. All are required by the schema, but
    // without validation a missing one unmarshals as null.
    @XmlElement(name = "DocumentType", required = true)
    protected DocumentType documentType;
    // The schema requires at least one Converter, but the list in memory may be empty. On output
    // it sits between DocumentType and Schema.
    @XmlElement(name = "Converter", required = true)
    protected List<Converter> converter;
    @XmlElement(name = "Schema", required = true)
    protected Schema schema;
    @XmlElement(name = "DocumentVersion", required = true)
    protected DocumentVersion documentVersion;
    // The field is named _package because package is a Java keyword, and propOrder must list it
    // under that name.
    @XmlElement(name = "Package", required = true)
    protected Package _package;

    /**
     * Gets the value of the documentType property.
     */
    public DocumentType getDocumentType() {
        return documentType;
    }

    /**
     * Sets the value of the documentType property.
     */
    public void setDocumentType(DocumentType value) {
        this.documentType = value;
    }

    /**
     * Gets the value of the converter property.
     */
    public List<Converter> getConverter() {
        // The list is created on first access. There is no setter, so converters are added through
        // the returned list itself.
        if (converter == null) {
            converter = new ArrayList<Converter>();
        }
        return this.converter;
    }

    /**
     * Gets the value of the schema property.
     */
    public Schema getSchema() {
        return schema;
    }

    /**
     * Sets the value of the schema property.
     */
    public void setSchema(Schema value) {
        this.schema = value;
    }

    /**
     * Gets the value of the documentVersion property.
     */
    public DocumentVersion getDocumentVersion() {
        return documentVersion;
    }

    /**
     * Sets the value of the documentVersion property.
     */
    public void setDocumentVersion(DocumentVersion value) {
        this.documentVersion = value;
    }

    /**
     * Gets the value of the package property.
     */
    public Package getPackage() {
        return _package;
    }

    /**
     * Sets the value of the package property.
     */
    public void setPackage(Package value) {
        this._package = value;
    }

}
