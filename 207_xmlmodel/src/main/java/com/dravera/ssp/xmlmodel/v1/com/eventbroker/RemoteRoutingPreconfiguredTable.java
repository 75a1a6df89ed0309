package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * There is no wrapper element around the rows. Each list item appears directly under the table
 * element, in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteRoutingPreconfiguredTable", propOrder = {
    "remoteRoutingPreconfiguredTableRow"
})
public class RemoteRoutingPreconfiguredTable {

    // The element name is singular, so a table with three rows is written as three
    // RemoteRoutingPreconfiguredTableRow elements. The element is not marked required, so a table
    // may have none.
    @XmlElement(name = "RemoteRoutingPreconfiguredTableRow")
    protected List<RemoteRoutingPreconfiguredTableRow> remoteRoutingPreconfiguredTableRow;
    // fsst is the only attribute and is not listed in propOrder. It is required in the schema but
    // may be null after unvalidated reading.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the remoteRoutingPreconfiguredTableRow property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the remoteRoutingPreconfiguredTableRow property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRemoteRoutingPreconfiguredTableRow().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RemoteRoutingPreconfiguredTableRow }
     * 
     * 
     */
    public List<RemoteRoutingPreconfiguredTableRow> getRemoteRoutingPreconfiguredTableRow() {
        // Creating the list on first access means the getter never returns null. An empty table
        // marshals as an element with just its fsst attribute.
        if (remoteRoutingPreconfiguredTableRow == null) {
            remoteRoutingPreconfiguredTableRow = new ArrayList<RemoteRoutingPreconfiguredTableRow>();
        }
        return this.remoteRoutingPreconfiguredTableRow;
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
