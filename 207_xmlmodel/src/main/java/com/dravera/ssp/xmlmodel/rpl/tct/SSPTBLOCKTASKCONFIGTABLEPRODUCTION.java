package com.dravera.ssp.xmlmodel.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION", propOrder = {
	"tDataItemID",
	"u32OffsetOfDataPointerInIOArea",
	"u32LengthOfDataInIOArea"})
public class SSPTBLOCKTASKCONFIGTABLEPRODUCTION {
	// The XML name has an underscore (tDataItem_ID) that the field name lacks. propOrder refers to
	// the field name.
	@XmlElement(name = "tDataItem_ID", required = true)
	protected SSPProductionDC tDataItemID;
	// No name is given, so the element name is taken from the field name. Renaming either of these
	// two fields changes the XML they read and write.
	@XmlElement(required = true)
	protected INT32UDC u32OffsetOfDataPointerInIOArea;
	@XmlElement(required = true)
	protected INT32UDC u32LengthOfDataInIOArea;
    // As on the other table types, a null value is left out when marshalling rather than rejected.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    
    public SSPProductionDC getTDataItemID() {
        return tDataItemID;
    }

    public void setTDataItemID(SSPProductionDC value) {
        this.tDataItemID = value;
    }
    
    /**
     * Gets the value of the u32OffsetOfDataPointerInIOArea property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32OffsetOfDataPointerInIOArea() {
        return u32OffsetOfDataPointerInIOArea;
    }

    /**
     * Sets the value of the u32OffsetOfDataPointerInIOArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32OffsetOfDataPointerInIOArea(INT32UDC value) {
        this.u32OffsetOfDataPointerInIOArea = value;
    }

    /**
     * Gets the value of the u32LengthOfDataInIOArea property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32LengthOfDataInIOArea() {
        return u32LengthOfDataInIOArea;
    }

    /**
     * Sets the value of the u32LengthOfDataInIOArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32LengthOfDataInIOArea(INT32UDC value) {
        this.u32LengthOfDataInIOArea = value;
    }

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {		
		this.fsst = value;
	}

    
}
