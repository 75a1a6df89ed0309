package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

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
    "remoteRoutingPreconfiguredTable",
    "receiverGroupListConfig"
})
@XmlRootElement(name = "EBConfig")
public class EBConfig {

    @XmlElement(name = "RemoteRoutingPreconfiguredTable", required = true)
    protected RemoteRoutingPreconfiguredTable remoteRoutingPreconfiguredTable;
    // This element is optional and repeatable. Zero or more ReceiverGroupListConfig elements
    // follow the table as siblings, with no enclosing list element.
    @XmlElement(name = "ReceiverGroupListConfig")
    protected List<ReceiverGroupListConfig> receiverGroupListConfig;
    // fsst is an attribute, so it stays out of propOrder, which orders only child elements.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the remoteRoutingPreconfiguredTable property.
     * 
     * @return
     *     possible object is
     *     {@link RemoteRoutingPreconfiguredTable }
     *     
     */
    public RemoteRoutingPreconfiguredTable getRemoteRoutingPreconfiguredTable() {
        return remoteRoutingPreconfiguredTable;
    }

    /**
     * Sets the value of the remoteRoutingPreconfiguredTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link RemoteRoutingPreconfiguredTable }
     *     
     */
    public void setRemoteRoutingPreconfiguredTable(RemoteRoutingPreconfiguredTable value) {
        this.remoteRoutingPreconfiguredTable = value;
    }

    /**
     * Gets the value of the receiverGroupListConfig property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the receiverGroupListConfig property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getReceiverGroupListConfig().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ReceiverGroupListConfig }
     * 
     * 
     */
    public List<ReceiverGroupListConfig> getReceiverGroupListConfig() {
        // Creating the list on first access means the getter never returns null. A list that is
        // never filled and one left empty both marshal to no elements, so the XML cannot tell them
        // apart.
        if (receiverGroupListConfig == null) {
            receiverGroupListConfig = new ArrayList<ReceiverGroupListConfig>();
        }
        return this.receiverGroupListConfig;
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
