package com.dravera.pas.services.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RioMbusSupportedModules", propOrder = { "value" })
public class RioMbusSupportedModules {

    // Each repeated Value element becomes one Integer entry, kept in document order; duplicates
    // are kept as separate entries.
    @XmlElement(name = "Value", type = Integer.class)
    protected List<Integer> value;

    /**
     * Gets the value of the value property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the value property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getValue() {
        // The field stays null when no Value element was read, so callers get an empty list, never
        // null; there is no setter, so all changes go through this live list.
        if (value == null) {
            value = new ArrayList<Integer>();
        }
        return this.value;
    }

}
