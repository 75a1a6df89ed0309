/*
 * Binds the DSV_ScopeList root element through JAXB: a list of Scope entries, each with a required
 * TextRef, an optional numeric Code and an XML id attribute. Unmarshalling fills the lists and
 * fields, and callers build entries through the live list and the setters.
 */
package com.dravera.ssp.xmlmodel.dsv.scope.list;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "scope" })
@XmlRootElement(name = "DSV_ScopeList")
public class DSVScopeList {

    @XmlElement(name = "Scope", required = true)
    protected List<Scope> scope;

    // Returns the live list, created on first access, so entries added to it are marshalled.
    public List<Scope> getScope() {
        if (scope == null) {
            scope = new ArrayList<Scope>();
        }
        return this.scope;
    }

    // An empty propOrder lets TextRef and Code appear in either order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Scope {

        @XmlElement(name = "TextRef", required = true)
        protected Scope.TextRef textRef;
        // unsignedInt reaches 4294967295, beyond int, hence long; a missing Code leaves 0.
        @XmlElement(name = "Code")
        @XmlSchemaType(name = "unsignedInt")
        protected long code;
        // Whitespace is collapsed, and as an XmlID the value must be unique within the document.
        @XmlAttribute(required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        public Scope.TextRef getTextRef() {
            return textRef;
        }

        public void setTextRef(Scope.TextRef value) {
            this.textRef = value;
        }

        public long getCode() {
            return code;
        }

        public void setCode(long value) {
            this.code = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class TextRef {

            /**
             * A plain String: without XmlIDREF, JAXB does not resolve it to an object.
             */
            @XmlAttribute(required = true)
            protected String idref;

            public String getIdref() {
                return idref;
            }

            public void setIdref(String value) {
                this.idref = value;
            }

        }

    }

}
