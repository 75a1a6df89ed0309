package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The only child element is the repeated tReceiverId. fsst is an attribute, so it stays out of
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiverListConfig", propOrder = {
    "tReceiverId"
})
public class ReceiverListConfig {

    // required applies to the schema, where it demands at least one tReceiverId. The Java list can
    // still be empty, and it then marshals to no tReceiverId element.
    @XmlElement(required = true)
    protected List<SSPIDTypeDC> tReceiverId;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tReceiverId property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tReceiverId property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTReceiverId().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SSPIDTypeDC }
     * 
     * 
     */
    public List<SSPIDTypeDC> getTReceiverId() {
        // Creating the list on first access means the getter never returns null, and items are
        // added through the returned live list.
        if (tReceiverId == null) {
            tReceiverId = new ArrayList<SSPIDTypeDC>();
        }
        return this.tReceiverId;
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
