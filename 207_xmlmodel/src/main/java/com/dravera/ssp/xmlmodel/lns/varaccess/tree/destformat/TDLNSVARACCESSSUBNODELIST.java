package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Named complex type TDLNS_VAR_ACCESS_SUB_NODE_LIST. Unlike the node name list, it carries no
 * count field, so the number of sub nodes is simply the list size.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDLNS_VAR_ACCESS_SUB_NODE_LIST", propOrder = {
    "tVarAccessSubNodeListEntry"
})
public class TDLNSVARACCESSSUBNODELIST {

    // Each item becomes a repeated tVarAccessSubNodeListEntry element. An empty list writes no
    // elements at all.
    @XmlElement(required = true)
    protected List<TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry> tVarAccessSubNodeListEntry;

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
     * {@link TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry }
     * 
     * 
     */
    public List<TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry> getTVarAccessSubNodeListEntry() {
        // Lazy creation means the getter never returns null. It hands back the live list, which
        // the caller then edits in place.
        if (tVarAccessSubNodeListEntry == null) {
            tVarAccessSubNodeListEntry = new ArrayList<TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry>();
        }
        return this.tVarAccessSubNodeListEntry;
    }


    // Anonymous nested type. Each entry holds exactly one sub node, which may itself carry further
    // sub-node lists.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tSubNode"
    })
    public static class TVarAccessSubNodeListEntry {

        // This element refers back to TDVARACCESSNODETYPE, which is what makes the structure
        // recursive.
        @XmlElement(required = true)
        protected TDVARACCESSNODETYPE tSubNode;

        /**
         * Ruft den Wert der tSubNode-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link TDVARACCESSNODETYPE }
         *     
         */
        public TDVARACCESSNODETYPE getTSubNode() {
            return tSubNode;
        }

        /**
         * Legt den Wert der tSubNode-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link TDVARACCESSNODETYPE }
         *     
         */
        public void setTSubNode(TDVARACCESSNODETYPE value) {
            this.tSubNode = value;
        }

    }

}
