package com.dravera.pas.services.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DiagnosticItemSupport complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DiagnosticItemSupport">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}DiagnosticItem" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiagnosticItemSupport", propOrder = {
        "diagnosticItem"
})
public class DiagnosticItemSupport {

    // Zero or more items are allowed, so an empty list is valid here.
    @XmlElement(name = "DiagnosticItem")
    protected List<DiagnosticItem> diagnosticItem;

    /**
     * Gets the value of the diagnosticItem property.
     */
    public List<DiagnosticItem> getDiagnosticItem() {
        // The list is created on first access. With no setter, items are added or removed through
        // the returned list, which is this object's own storage.
        if (diagnosticItem == null) {
            diagnosticItem = new ArrayList<DiagnosticItem>();
        }
        return this.diagnosticItem;
    }

}
