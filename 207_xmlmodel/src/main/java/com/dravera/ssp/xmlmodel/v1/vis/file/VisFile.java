package com.dravera.ssp.xmlmodel.v1.vis.file;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, bypassing the accessors. propOrder lists only fileContent because it
 * orders child elements, and fsst is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "fileContent")
@XmlRootElement(name = "VisFile")
public class VisFile {

    @XmlElement(name = "FileContent")
    protected List<StringDC> fileContent;

    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Never returns null. The list is created on first use and returned live; there is no setter,
     * so callers add items to this list directly.
     */
    public List<StringDC> getFileContent() {
        if (fileContent == null) {
            fileContent = new ArrayList<>();
        }
        return this.fileContent;
    }

    /**
     * Gets the value of the fsst property.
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
     * Sets the value of the fsst property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
