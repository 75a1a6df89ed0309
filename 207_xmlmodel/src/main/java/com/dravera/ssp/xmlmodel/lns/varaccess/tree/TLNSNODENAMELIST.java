package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of entries, each wrapping one node name. Entries keep their list order when marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLNS_NODE_NAME_LIST", propOrder = {
	    "tNodeNameListEntry"
	})
	public class TLNSNODENAMELIST {

	    // There is no setter. The list is null until the getter first creates it.
	    @XmlElement(required = true)
	    protected List<TNodeNameListEntry> tNodeNameListEntry;

	    /**
	     * Gets the value of the tNodeNameListEntry property.
	     * 
	     * <p>
	     * This accessor method returns a reference to the live list,
	     * not a snapshot. Therefore any modification you make to the
	     * returned list will be present inside the JAXB object.
	     * This is why there is not a <CODE>set</CODE> method for the tNodeNameListEntry property.
	     * 
	     * <p>
	     * For example, to add a new item, do as follows:
	     * <pre>
	     *    getTNodeNameListEntry().add(newItem);
	     * </pre>
	     * 
	     * 
	     * <p>
	     * Objects of the following type(s) are allowed in the list
	     * {@link TNodeNameListEntry }
	     * 
	     * 
	     */
	    public List<TNodeNameListEntry> getTNodeNameListEntry() {
	        // Creating the list on demand lets callers add to it straight away. A list never
	        // touched or left empty writes no entries at all.
	        if (tNodeNameListEntry == null) {
	            tNodeNameListEntry = new ArrayList<TNodeNameListEntry>();
	        }
	        // Repeated calls return the same list instance.
	        return this.tNodeNameListEntry;
	    }


	    /**
	     * <p>Java-Klasse fr anonymous complex type.
	     * 
	     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
	     * 
	     * <pre>
	     * &lt;complexType>
	     *   &lt;complexContent>
	     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	     *       &lt;sequence>
	     *         &lt;element name="szNodeName" type="StringDC"/>
	     *       &lt;/sequence>
	     *     &lt;/restriction>
	     *   &lt;/complexContent>
	     * &lt;/complexType>
	     * </pre>
	     * 
	     * 
	     */
	    @XmlAccessorType(XmlAccessType.FIELD)
	    @XmlType(name = "", propOrder = {
	        "szNodeName"
	    })
	    public static class TNodeNameListEntry {

	        // Each entry element holds exactly one szNodeName child of type StringDC.
	        @XmlElement(required = true)
	        protected StringDC szNodeName;

	        /**
	         * Ruft den Wert der szNodeName-Eigenschaft ab.
	         * 
	         * @return
	         *     possible object is
	         *     {@link StringDC }
	         *     
	         */
	        public StringDC getSzNodeName() {
	            return szNodeName;
	        }

	        /**
	         * Legt den Wert der szNodeName-Eigenschaft fest.
	         * 
	         * @param value
	         *     allowed object is
	         *     {@link StringDC }
	         *     
	         */
	        public void setSzNodeName(StringDC value) {
	            this.szNodeName = value;
	        }

	    }

	}
