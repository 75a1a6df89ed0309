/*
 * Binds InvalidityReaction_DC as a reaction code followed by a default value, written in that
 * order. ConsumptionElementDC holds one of these under its InvalidityReaction element.
 */
package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InvalidityReaction_DC complex type.
 * <p>Reaction code 0, 1 or 2; the default value is used when the code is 1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidityReaction_DC", propOrder = {"invalidityReaction", "defaultValue"})
public class InvalidityReactionDC {

	// This element has the same name as the one ConsumptionElementDC uses for the whole object, so
	// the XML nests an InvalidityReaction inside an InvalidityReaction.
	@XmlElement(name = "InvalidityReaction", required = true)
	protected INT32UDC invalidityReaction;
	// The default value is held as a StringDC, not as a numeric type.
	@XmlElement(name = "DefaultValue", required = true)
	protected StringDC defaultValue;

	public INT32UDC getInvalidityReaction() {
		return invalidityReaction;
	}

	public void setInvalidityReaction(INT32UDC value) {
		this.invalidityReaction = value;
	}

	public StringDC getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(StringDC value) {
		this.defaultValue = value;
	}

}
