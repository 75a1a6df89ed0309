/*
 * Maps the DSV_ParameterMapping root element to Java through JAXB field access. The root holds a
 * list of ParameterMapping entries. Each entry has a required id attribute, registered as an XML
 * ID, and a required ReplacementText child that holds an idref string. JAXB fills and reads the
 * fields directly, and callers add entries through the live list that getParameterMapping returns.
 */
package com.dravera.ssp.xmlmodel.dsv.parameter.mapping;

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
@XmlType(name = "", propOrder = {
    "parameterMapping"
})
@XmlRootElement(name = "DSV_ParameterMapping")
public class DSVParameterMapping {

    @XmlElement(name = "ParameterMapping")
    protected List<DSVParameterMapping.ParameterMapping> parameterMapping;

    // Creates the list on the first call and then returns that same live instance, so callers add
    // or remove entries on it directly; there is no setter. A root element with no
    // ParameterMapping children yields an empty list, not null.
    public List<DSVParameterMapping.ParameterMapping> getParameterMapping() {
        if (parameterMapping == null) {
            parameterMapping = new ArrayList<DSVParameterMapping.ParameterMapping>();
        }
        return this.parameterMapping;
    }

    // The empty propOrder leaves the order of this type's child elements unspecified.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class ParameterMapping {

        @XmlElement(name = "ReplacementText", required = true)
        protected DSVParameterMapping.ParameterMapping.ReplacementText replacementText;
        // CollapsedStringAdapter trims the value and collapses inner whitespace while
        // unmarshalling, so " a  b " becomes "a b". @XmlID then makes that collapsed value the ID
        // other elements can refer to.
        @XmlAttribute(name = "id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        public DSVParameterMapping.ParameterMapping.ReplacementText getReplacementText() {
            return replacementText;
        }

        public void setReplacementText(DSVParameterMapping.ParameterMapping.ReplacementText value) {
            this.replacementText = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ReplacementText {

            /**
             * Held as a plain string, with no whitespace collapsing and no lookup of the element
             * it names.
             */
            @XmlAttribute(name = "idref", required = true)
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
