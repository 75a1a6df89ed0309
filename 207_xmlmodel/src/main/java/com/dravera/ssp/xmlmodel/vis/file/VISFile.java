/*
 * Binds the VISFile root element: one required VISFileName child, then any number of
 * VISFileContent children in that order, plus a required fsst attribute. JAXB reads and writes all
 * three through the fields directly.
 */
package com.dravera.ssp.xmlmodel.vis.file;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "visFileName",
        "visFileContent"
})
@XmlRootElement(name = "VISFile")
public class VISFile {

    @XmlElement(name = "VISFileName", required = true)
    protected StringDC visFileName;
    // Stays null until getVISFileContent runs, so a new object or a file without content elements
    // holds no list.
    @XmlElement(name = "VISFileContent")
    protected List<StringDC> visFileContent;
    @XmlAttribute(required = true)
    protected String fsst;

    public StringDC getVISFileName() {
        return visFileName;
    }

    public void setVISFileName(StringDC value) {
        this.visFileName = value;
    }

    // Creates the list on the first call and returns the live list rather than a copy; since there
    // is no setter, callers add content by changing it.
    public List<StringDC> getVISFileContent() {
        if (visFileContent == null) {
            visFileContent = new ArrayList<StringDC>();
        }
        return this.visFileContent;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
