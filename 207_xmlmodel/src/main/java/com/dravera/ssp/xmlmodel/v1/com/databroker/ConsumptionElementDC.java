package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConsumptionElement_DC complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionElement_DC", propOrder = { "u32Fsst", "byteLen", "bitMask", "offset", "consumeOnChange", "invalidityReaction", "productionElement",
    "numberOfElements"
})
public class ConsumptionElementDC {

	// This type has no @XmlRootElement, so it can only be marshalled as a root by wrapping it with
	// ObjectFactory.createConsumptionElement. Only u32Fsst keeps its field name as its element
	// name; the other fields are mapped to capitalised element names.
	@XmlElement(required = true)
	protected INT32UDC u32Fsst;
	// Elements are written in propOrder order, not in field order. A new field must also be added
	// to propOrder, or building the JAXB context fails.
	@XmlElement(name = "ByteLen", required = true)
	protected INT32UDC byteLen;
	@XmlElement(name = "BitMask", required = true)
	protected INT32UDC bitMask;
	@XmlElement(name = "Offset", required = true)
	protected INT32UDC offset;
	@XmlElement(name = "ConsumeOnChange", required = true)
	protected INT32UDC consumeOnChange;
	@XmlElement(name = "InvalidityReaction", required = true)
	protected InvalidityReactionDC invalidityReaction;
	// Each entry becomes a separate ProductionElement element, written after InvalidityReaction.
	@XmlElement(name = "ProductionElement", required = true)
	protected List<ProductionElementDC> productionElement;

	/**
	 * Gets the value of the u32Fsst property.
	 *
	 * @return possible object is {@link INT32UDC }
	 *
	 */
	public INT32UDC getU32Fsst() {
		return u32Fsst;
	}

	/**
	 * Sets the value of the u32Fsst property.
	 *
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 *
	 */
	public void setU32Fsst(INT32UDC value) {
		this.u32Fsst = value;
	}

	/**
	 * Gets the value of the byteLen property.
	 *
	 * @return possible object is {@link INT32UDC }
	 *
	 */
	public INT32UDC getByteLen() {
		return byteLen;
	}

	/**
	 * Sets the value of the byteLen property.
	 *
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 *
	 */
	public void setByteLen(INT32UDC value) {
		this.byteLen = value;
	}

	/**
	 * Gets the value of the bitMask property.
	 *
	 * @return possible object is {@link INT32UDC }
	 *
	 */
	public INT32UDC getBitMask() {
		return bitMask;
	}

	/**
	 * Sets the value of the bitMask property.
	 *
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 *
	 */
	public void setBitMask(INT32UDC value) {
		this.bitMask = value;
	}

	/**
	 * Gets the value of the offset property.
	 *
	 * @return possible object is {@link INT32UDC }
	 *
	 */
	public INT32UDC getOffset() {
		return offset;
	}

	/**
	 * Sets the value of the offset property.
	 *
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 *
	 */
	public void setOffset(INT32UDC value) {
		this.offset = value;
	}

	/**
	 * Gets the value of the consumeOnChange property.
	 *
	 * @return possible object is {@link INT32UDC }
	 *
	 */
	public INT32UDC getConsumeOnChange() {
		return consumeOnChange;
	}

	/**
	 * Sets the value of the consumeOnChange property.
	 *
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 *
	 */
	public void setConsumeOnChange(INT32UDC value) {
		this.consumeOnChange = value;
	}

	/**
	 * Gets the value of the invalidityReaction property.
	 *
	 * @return possible object is {@link InvalidityReactionDC }
	 *
	 */
	public InvalidityReactionDC getInvalidityReaction() {
		return invalidityReaction;
	}

	/**
	 * Sets the value of the invalidityReaction property.
	 *
	 * @param value
	 *            allowed object is {@link InvalidityReactionDC }
	 *
	 */
	public void setInvalidityReaction(InvalidityReactionDC value) {
		this.invalidityReaction = value;
	}

	/**
	 * Gets the value of the productionElement property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the productionElement property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getProductionElement().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ProductionElementDC }
	 *
	 *
	 */
	public List<ProductionElementDC> getProductionElement() {
		// The list is null until first requested. An instance built with no entries marshals with
		// no ProductionElement elements, even though the field is marked required.
		if (productionElement == null) {
			productionElement = new ArrayList<ProductionElementDC>();
		}
		return this.productionElement;
	}

    @XmlElement(name = "NumberOfElements")
    protected INT32UDC numberOfElements;

    public INT32UDC getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(INT32UDC value) {
        this.numberOfElements = value;
    }

}
