package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entries hold TVARACCESSNODETYPE, the same type as the root node in LNSVARACCESSTREECONTENT, so
 * nodes nest through this list. The object graph must stay a tree, since XML nesting cannot
 * express a node that contains itself.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLNS_VAR_ACCESS_SUB_NODE_LIST", propOrder = {
	    "tVarAccessSubNodeListEntry"
	})
	public class TLNSVARACCESSSUBNODELIST {

	    // No setter exists. The list stays null until first read and is written in list order.
	    @XmlElement(required = true)
	    protected List<TVarAccessSubNodeListEntry> tVarAccessSubNodeListEntry;
	    // The required attribute is not enforced by JAXB. A null fsst is simply not written.
	    @XmlAttribute(required = true)
	    protected String fsst;

	    /**
	     * Gets the value of the tVarAccessSubNodeListEntry property.
	     * 
	     * <p>
	     * This accessor method returns a reference to the live list,
	     * not a snapshot. Therefore any modification you make to the
	     * returned list will be present inside the JAXB object.
	     * This is why there is not a <CODE>set</CODE> method for the tVarAccessSubNodeListEntry property.
	     * 
	     * <p>
	     * For example, to add a new item, do as follows:
	     * <pre>
	     *    getTVarAccessSubNodeListEntry().add(newItem);
	     * </pre>
	     * 
	     * 
	     * <p>
	     * Objects of the following type(s) are allowed in the list
	     * {@link TVarAccessSubNodeListEntry }
	     * 
	     * 
	     */
	    public List<TVarAccessSubNodeListEntry> getTVarAccessSubNodeListEntry() {
	        // Created on demand so that callers can add entries at once. An empty list writes no
	        // entry elements.
	        if (tVarAccessSubNodeListEntry == null) {
	            tVarAccessSubNodeListEntry = new ArrayList<TVarAccessSubNodeListEntry>();
	        }
	        // This is the same instance on every call, so changes made by any holder are seen by
	        // all.
	        return this.tVarAccessSubNodeListEntry;
	    }

	    /**
	     * Ruft den Wert der fsst-Eigenschaft ab.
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
	     * Legt den Wert der fsst-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setFsst(String value) {
	        this.fsst = value;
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
	     *         &lt;element ref="{}tSubNode"/>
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
	        "tSubNode"
	    })
	    public static class TVarAccessSubNodeListEntry {

	        // The schema refers to a global tSubNode element in no namespace, holding one node.
	        // That node may carry its own sub-node list, which makes the tree recursive.
	        @XmlElement(required = true)
	        protected TVARACCESSNODETYPE tSubNode;

	        /**
	         * Ruft den Wert der tSubNode-Eigenschaft ab.
	         * 
	         * @return
	         *     possible object is
	         *     {@link TVARACCESSNODETYPE }
	         *     
	         */
	        public TVARACCESSNODETYPE getTSubNode() {
	            return tSubNode;
	        }

	        /**
	         * Legt den Wert der tSubNode-Eigenschaft fest.
	         * 
	         * @param value
	         *     allowed object is
	         *     {@link TVARACCESSNODETYPE }
	         *     
	         */
	        public void setTSubNode(TVARACCESSNODETYPE value) {
	            this.tSubNode = value;
	        }

	    }

	}
