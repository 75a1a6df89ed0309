/*
 * Binds one consumption entry: a required ID, optional grace time and length, and a required
 * wrapper holding an ordered list of elements, each an SSPElementDC with an optional default
 * value. Fields are bound directly, so JAXB reads and writes them without calling the getters or
 * setters. propOrder fixes the child order on output as tConsumption_ID, GraceTime, Length,
 * ListOfElements. The wrapper's id is an XML ID, which lets IDREF fields elsewhere in the same
 * document point at it.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPConsumption_DC", propOrder = {
        "tConsumptionID",
        "graceTime",
        "length",
        "listOfElements"
})
public class SSPConsumptionDC {


    @XmlElement(name = "tConsumption_ID", required = true)
    protected SSPIDTypeDC tConsumptionID;
    // GraceTime and Length are optional; leaving either null omits that element from the output.
    @XmlElement(name = "GraceTime")
    protected INT32UDC graceTime;
    @XmlElement(name = "Length")
    protected INT32UDC length;
    @XmlElement(name = "ListOfElements", required = true)
    protected SSPConsumptionDC.ListOfElements listOfElements;
    @XmlAttribute(required = true)
    protected String fsst;


    public SSPConsumptionDC() {
    }

    public SSPIDTypeDC getTConsumptionID() {
        return this.tConsumptionID;
    }

    public void setTConsumptionID(SSPIDTypeDC value) {
        this.tConsumptionID = value;
    }

    public INT32UDC getGraceTime() {
        return this.graceTime;
    }

    public void setGraceTime(INT32UDC value) {
        this.graceTime = value;
    }

    public INT32UDC getLength() {
        return this.length;
    }

    public void setLength(INT32UDC value) {
        this.length = value;
    }

    public SSPConsumptionDC.ListOfElements getListOfElements() {
        return this.listOfElements;
    }

    public void setListOfElements(SSPConsumptionDC.ListOfElements value) {
        this.listOfElements = value;
    }

    public String getFsst() {
        return this.fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "element"
    })
    public static class ListOfElements {

        // There is no setter for this list; callers add or remove entries through getElement(),
        // and during unmarshalling JAXB fills the field directly.
        @XmlElement(name = "Element", required = true)
        protected List<ListOfElements.Element> element;
        // CollapsedStringAdapter trims the attribute and collapses inner runs of whitespace, e.g.
        // " a  b " is read as "a b". @XmlID then requires the value to be unique among the IDs in
        // the document so IDREF fields can resolve to this object.
        @XmlAttribute
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;
        @XmlAttribute(required = true)
        protected String fsst;

        public ListOfElements() {
        }

        public List<ListOfElements.Element> getElement() {
            // Because of lazy creation, a fresh object reports an empty list rather than null. The
            // returned list is the live one, so additions appear on the next marshal. An empty
            // list writes no Element children even though the schema marks them required.
            if (this.element == null) {
                this.element = new ArrayList();
            }

            return this.element;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String value) {
            this.id = value;
        }

        public String getFsst() {
            return this.fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

        // Element inherits Index, Type, Name, Offset, BitOffset and Size from SSPElementDC; its
        // own DefaultValue is written after those, because a subclass's properties follow the base
        // type's.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "defaultValue"
        })
        public static class Element extends SSPElementDC {

            @XmlElement(name = "DefaultValue")
            protected StringDC defaultValue;

            public Element() {
            }

            public StringDC getDefaultValue() {
                return this.defaultValue;
            }

            public void setDefaultValue(StringDC value) {
                this.defaultValue = value;
            }
        }
    }
}
