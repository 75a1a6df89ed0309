/*
 * Binds a document reference that lists, under a required name, SSPCHID entries, each holding an
 * algorithm value, an SSPIDMD5 value and a numeric chid. It mirrors the layout of
 * SSPDocRefContentDC, but its SSPCHID is a distinct nested class with different children, so the
 * two cannot be swapped. The SSPCHID list is created on first access and handed out live; the
 * nested fields are set by reference.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocRef_DC", propOrder = {
        "sspidName",
        "sspchid"
})
public class SSPDocRefDC {

    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    @XmlElement(name = "SSPCHID", required = true)
    protected List<SSPDocRefDC.SSPCHID> sspchid;
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPDocRefDC() {
    }

    public StringDC getSSPIDName() {
        return this.sspidName;
    }

    public void setSSPIDName(StringDC value) {
        this.sspidName = value;
    }

    public List<SSPDocRefDC.SSPCHID> getSSPCHID() {
        // Lazy creation keeps getSSPCHID() non-null; callers add entries to the returned list
        // because there is no setter.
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
            "sspidAlgorithm",
            "sspidmd5"
    })
    public static class SSPCHID {

        // propOrder writes SSPIDAlgorithm before SSPIDMD5; both are marked required, but JAXB
        // leaves out either one when it is null unless schema validation is switched on.
        @XmlElement(name = "SSPIDAlgorithm", required = true)
        protected SSPIDAlgorithmTypeDC sspidAlgorithm;
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        // Primitive long, so an absent chid attribute unmarshals as 0, and a value is written on
        // every marshal.
        @XmlAttribute(required = true)
        protected long chid;
        @XmlAttribute(required = true)
        protected String fsst;

        public SSPCHID() {
        }

        public SSPIDAlgorithmTypeDC getSSPIDAlgorithm() {
            return this.sspidAlgorithm;
        }

        public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDC value) {
            this.sspidAlgorithm = value;
        }

        public SSPTSSPIDDC getSSPIDMD5() {
            return this.sspidmd5;
        }

        public void setSSPIDMD5(SSPTSSPIDDC value) {
            this.sspidmd5 = value;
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
    }
}
