/*
 * Binds the XML root element DRT_HRN with JAXB. It holds a repeated DID element, and each DID
 * pairs a required SSPIDMD5 value with an HRN child of three required strings. All three classes
 * use field access, so JAXB reads and writes the protected fields directly rather than the
 * accessors.
 */
package com.dravera.ssp.xmlmodel.drt.hrn;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "did"
})
@XmlRootElement(name = "DRT_HRN")
public class DRTHRN {

    // Each DID element read from input becomes one list entry, in document order; the field stays
    // null until JAXB fills it or getDID is first called.
    @XmlElement(name = "DID")
    protected List<DRTHRN.DID> did;

    // Creates an empty list on first call, so callers never get null. There is no setter, so
    // entries are added with getDID().add(...) on this live list, and those changes are what gets
    // marshalled.
    public List<DRTHRN.DID> getDID() {
        if (did == null) {
            did = new ArrayList<DRTHRN.DID>();
        }
        return this.did;
    }


    // The empty propOrder leaves the order of the child elements unspecified, so SSPIDMD5 and HRN
    // are not bound to a fixed sequence.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class DID {

        // The required flag describes the schema only; the field is still null until it is set or
        // read from input.
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        @XmlElement(name = "HRN", required = true)
        protected DRTHRN.DID.HRN hrn;

        public SSPTSSPIDDC getSSPIDMD5() {
            return sspidmd5;
        }

        public void setSSPIDMD5(SSPTSSPIDDC value) {
            this.sspidmd5 = value;
        }

        public DRTHRN.DID.HRN getHRN() {
            return hrn;
        }

        public void setHRN(DRTHRN.DID.HRN value) {
            this.hrn = value;
        }

        // Holds three string children with the same unordered layout as DID; a new instance has
        // all three null.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class HRN {

            @XmlElement(name = "DIDKind", required = true)
            protected String didKind;
            @XmlElement(name = "DIDClass", required = true)
            protected String didClass;
            @XmlElement(name = "DIDNumber", required = true)
            protected String didNumber;

            public String getDIDKind() {
                return didKind;
            }

            public void setDIDKind(String value) {
                this.didKind = value;
            }

            public String getDIDClass() {
                return didClass;
            }

            public void setDIDClass(String value) {
                this.didClass = value;
            }

            public String getDIDNumber() {
                return didNumber;
            }

            public void setDIDNumber(String value) {
                this.didNumber = value;
            }

        }

    }

}
