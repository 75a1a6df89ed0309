package com.dravera.pas.services.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleTimeConstraints complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="CycleTimeConstraints">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CycleTimeConstraint" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleTimeConstraints", propOrder = {
        "cycleTimeConstraint"
})
public class CycleTimeConstraints {

    // The schema asks for at least one entry, but the list in memory can still be empty.
    @XmlElement(name = "CycleTimeConstraint", required = true)
    protected List<CycleTimeConstraint> cycleTimeConstraint;

    /**
     * Gets the value of the cycleTimeConstraint property.
     */
    public List<CycleTimeConstraint> getCycleTimeConstraint() {
        // The list is created on first access, so callers always get a list. There is no setter,
        // so entries are added through the returned list, which is this object's own storage.
        if (cycleTimeConstraint == null) {
            cycleTimeConstraint = new ArrayList<CycleTimeConstraint>();
        }
        return this.cycleTimeConstraint;
    }

}
