package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDLNS_NODE_NAME_LIST", propOrder = {
    "u32NameCount",
    "tNodeNameListEntry"
})
public class TDLNSNODENAMELIST {

    // The count is stored separately from the entry list. Nothing in this class keeps it equal to
    // the number of entries, so callers must set it themselves when they add or remove names.
    @XmlSchemaType(name = "unsignedInt")
    protected long u32NameCount;
    // Each list item is written as a repeated tNodeNameListEntry element. The field stays null
    // until the getter or unmarshalling creates the list.
    @XmlElement(required = true)
    protected List<TDLNSNODENAMELIST.TNodeNameListEntry> tNodeNameListEntry;

    /**
     * Ruft den Wert der u32NameCount-Eigenschaft ab.
     * 
     */
    public long getU32NameCount() {
        return u32NameCount;
    }

    /**
     * Legt den Wert der u32NameCount-Eigenschaft fest.
     * 
     */
    public void setU32NameCount(long value) {
        this.u32NameCount = value;
    }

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
     * {@link TDLNSNODENAMELIST.TNodeNameListEntry }
     * 
     * 
     */
    public List<TDLNSNODENAMELIST.TNodeNameListEntry> getTNodeNameListEntry() {
        // Lazy creation means the getter never returns null. It also means there is no setter, so
        // entries are changed through the returned list.
        if (tNodeNameListEntry == null) {
            tNodeNameListEntry = new ArrayList<TDLNSNODENAMELIST.TNodeNameListEntry>();
        }
        return this.tNodeNameListEntry;
    }


    // Anonymous nested type. Entries exist only inside a TDLNS_NODE_NAME_LIST.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u32NameLength",
        "szNodeName"
    })
    public static class TNodeNameListEntry {

        // The stated length is not derived from szNodeName. A new name therefore needs its length
        // set separately.
        @XmlSchemaType(name = "unsignedInt")
        protected long u32NameLength;
        @XmlElement(required = true)
        protected String szNodeName;

        /**
         * Ruft den Wert der u32NameLength-Eigenschaft ab.
         * 
         */
        public long getU32NameLength() {
            return u32NameLength;
        }

        /**
         * Legt den Wert der u32NameLength-Eigenschaft fest.
         * 
         */
        public void setU32NameLength(long value) {
            this.u32NameLength = value;
        }

        /**
         * Ruft den Wert der szNodeName-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSzNodeName() {
            return szNodeName;
        }

        /**
         * Legt den Wert der szNodeName-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSzNodeName(String value) {
            this.szNodeName = value;
        }

    }

}
