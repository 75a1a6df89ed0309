package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DiagnosticItem complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DiagnosticItem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="DiagnosticItemName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiagnosticItem")
public class DiagnosticItem {

    /**
     * Optional attribute. It stays null when the element has no DiagnosticItemName, and a null
     * value is left out when marshalling.
     */
    @XmlAttribute(name = "DiagnosticItemName")
    protected String diagnosticItemName;

    /**
     * Gets the value of the diagnosticItemName property.
     */
    public String getDiagnosticItemName() {
        return diagnosticItemName;
    }

    /**
     * Sets the value of the diagnosticItemName property.
     */
    public void setDiagnosticItemName(String value) {
        this.diagnosticItemName = value;
    }

}
