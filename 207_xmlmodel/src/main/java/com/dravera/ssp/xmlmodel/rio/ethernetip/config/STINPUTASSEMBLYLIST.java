package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ST_INPUT_ASSEMBLY_LIST complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ST_INPUT_ASSEMBLY_LIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}AssemblyObject" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anySimpleType">
 *             &lt;pattern value="[abcdef0-9]{32}"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ST_INPUT_ASSEMBLY_LIST", propOrder = {
    "assemblyObject"
})
public class STINPUTASSEMBLYLIST {

    // Each item is written as its own AssemblyObject element with no wrapper. The schema allows
    // zero items, which produce no AssemblyObject elements at all. STOUTPUTASSEMBLYLIST uses the
    // same element name, so the declared list type decides which class an element is read into.
    @XmlElement(name = "AssemblyObject")
    protected List<INPUTASSEMBLYCONFIG> assemblyObject;
    // fsst is a required attribute, but JAXB enforces that only with schema validation.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Gets the value of the assemblyObject property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the assemblyObject property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getAssemblyObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link INPUTASSEMBLYCONFIG }
     * 
     * 
     */
    public List<INPUTASSEMBLYCONFIG> getAssemblyObject() {
        // The field stays null after reading a list with no AssemblyObject elements, so it is
        // created here. This getter never returns null.
        if (assemblyObject == null) {
            assemblyObject = new ArrayList<INPUTASSEMBLYCONFIG>();
        }
        return this.assemblyObject;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
