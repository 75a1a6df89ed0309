/*
 * Binds a pair of INT32UDC offsets, one for a source and one for a destination, plus a required
 * fsst attribute, with plain getters and setters over fields that JAXB also fills directly.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The two offset elements are written in propOrder sequence, source first and destination second.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKVARCONFIGGLOBALREFERENCE", propOrder = {
    "u32OffsetOfSourceInLocalInstance",
    "u32OffsetOfDestinationInGlobalInstance" })
public class SSPTBLOCKVARCONFIGGLOBALREFERENCE {

    // Both offsets are object wrappers, so they are null until they are set or read from XML.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetOfSourceInLocalInstance;
    @XmlElement(required = true)
    protected INT32UDC u32OffsetOfDestinationInGlobalInstance;
    // Like the other block classes in this package, this type carries its own fsst attribute as a
    // String.
    @XmlAttribute(required = true)
    protected String fsst;

    public INT32UDC getU32OffsetOfSourceInLocalInstance() {
        return u32OffsetOfSourceInLocalInstance;
    }

    public void setU32OffsetOfSourceInLocalInstance(INT32UDC value) {
        this.u32OffsetOfSourceInLocalInstance = value;
    }

    public INT32UDC getU32OffsetOfDestinationInGlobalInstance() {
        return u32OffsetOfDestinationInGlobalInstance;
    }

    public void setU32OffsetOfDestinationInGlobalInstance(INT32UDC value) {
        this.u32OffsetOfDestinationInGlobalInstance = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
