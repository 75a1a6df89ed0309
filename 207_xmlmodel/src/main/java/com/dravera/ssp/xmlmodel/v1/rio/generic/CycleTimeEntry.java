package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleTimeEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleTimeEntry", propOrder = {
    "internalId",
    "value"
})
public class CycleTimeEntry {

    // InternalId is written before Value, following propOrder. Both are required only in the
    // schema and may be null after unmarshalling without validation.
    @XmlElement(name = "InternalId", required = true)
    protected SSPIDTypeDC internalId;
    @XmlElement(name = "Value", required = true)
    protected INT32UDC value;
    // The attribute name is taken from the field, fsst. A null value is omitted when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the internalId property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setInternalId(SSPIDTypeDC value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setValue(INT32UDC value) {
        // The this qualifier is needed because the parameter named value shadows the field of the
        // same name. Without it, the assignment would be a no-op.
        this.value = value;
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
