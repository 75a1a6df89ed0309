/*
 * Holds a byte array that is written as the element's hexBinary text, together with a required
 * fsst attribute.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLNS_HEXBINARY", propOrder = {
	    "value"
	})
	public class TLNSHEXBINARY {

	    // Written as hexBinary text, e.g. {0x0A, (byte) 0xFF} becomes "0AFF".
	    @XmlValue
	    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
	    @XmlSchemaType(name = "hexBinary")
	    protected byte[] value;
	    // The attribute is set separately from the bytes, and the class keeps no link between the
	    // two values.
	    @XmlAttribute(required = true)
	    protected String fsst;

	    public byte[] getValue() {
	        return value;
	    }

	    // Stores the caller's array itself, not a copy. Later changes to that array show up in the
	    // marshalled text, and getValue returns the same array.
	    public void setValue(byte[] value) {
	        this.value = value;
	    }

	    public String getFsst() {
	        return fsst;
	    }

	    public void setFsst(String value) {
	        this.fsst = value;
	    }

	}
