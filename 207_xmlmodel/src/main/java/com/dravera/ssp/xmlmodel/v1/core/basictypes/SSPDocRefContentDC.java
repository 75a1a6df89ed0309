/*
 * Binds a document reference whose channels carry arbitrary content: a required name followed by
 * SSPCHID entries, each pairing a content-type value with one wrapped XML element and a numeric
 * chid. The outer list is created lazily and returned live, while the nested holders are set by
 * reference. A complete tree is therefore built top-down: create an SSPCHID, set its
 * SSPContentType and AnyContent, then add it through getSSPCHID(). Every level carries its own
 * fsst attribute; it is required on the outer two levels and optional on the two innermost
 * holders.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocRefContent_DC", propOrder = {
        "sspidName",
        "sspchid"
})
public class SSPDocRefContentDC {

    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    // This list is exposed through getSSPCHID(), and its live list is the only way to add entries.
    @XmlElement(name = "SSPCHID", required = true)
    protected List<SSPDocRefContentDC.SSPCHID> sspchid;
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPDocRefContentDC() {
    }

    public StringDC getSSPIDName() {
        return this.sspidName;
    }

    public void setSSPIDName(StringDC value) {
        this.sspidName = value;
    }

    public List<SSPDocRefContentDC.SSPCHID> getSSPCHID() {
        // Example of the lazy creation: a new object followed by getSSPCHID().add(x) yields one
        // SSPCHID element on marshal.
        if (this.sspchid == null) {
            this.sspchid = new ArrayList();
        }

        return this.sspchid;
    }

    public String getFsst() {
        return this.fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "sspContentType",
            "anyContent"
    })
    public static class SSPCHID {

        @XmlElement(name = "SSPContentType", required = true)
        protected SSPDocRefContentDC.SSPCHID.SSPContentType sspContentType;
        @XmlElement(name = "AnyContent", required = true)
        protected SSPDocRefContentDC.SSPCHID.AnyContent anyContent;
        // Primitive long, so a missing chid attribute reads as 0 and cannot be told apart from an
        // explicit 0; a value is written on every marshal.
        @XmlAttribute(required = true)
        protected long chid;
        @XmlAttribute(required = true)
        protected String fsst;

        public SSPCHID() {
        }

        public SSPDocRefContentDC.SSPCHID.SSPContentType getSSPContentType() {
            return this.sspContentType;
        }

        public void setSSPContentType(SSPDocRefContentDC.SSPCHID.SSPContentType value) {
            this.sspContentType = value;
        }

        public SSPDocRefContentDC.SSPCHID.AnyContent getAnyContent() {
            return this.anyContent;
        }

        public void setAnyContent(SSPDocRefContentDC.SSPCHID.AnyContent value) {
            this.anyContent = value;
        }

        public long getChid() {
            return this.chid;
        }

        public void setChid(long value) {
            this.chid = value;
        }

        public String getFsst() {
            return this.fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "any"
        })
        public static class AnyContent {

            // With lax = true, a child whose element name matches a known root element is
            // unmarshalled into that bound class, and any other child is kept as a DOM Element, so
            // callers must check the runtime type of getAny(). As a single Object, the field holds
            // at most one child element.
            @XmlAnyElement(lax = true)
            protected Object any;
            @XmlAttribute
            protected String fsst;

            public AnyContent() {
            }

            public Object getAny() {
                return this.any;
            }

            public void setAny(Object value) {
                this.any = value;
            }

            public String getFsst() {
                return this.fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "value"
        })
        public static class SSPContentType {

            // The ContentType value is written as the element's text, so this holder may carry
            // attributes but no child elements.
            @XmlValue
            protected ContentType value;
            @XmlAttribute
            protected String fsst;

            public SSPContentType() {
            }

            public ContentType getValue() {
                return this.value;
            }

            public void setValue(ContentType value) {
                this.value = value;
            }

            public String getFsst() {
                return this.fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }
        }
    }
}
