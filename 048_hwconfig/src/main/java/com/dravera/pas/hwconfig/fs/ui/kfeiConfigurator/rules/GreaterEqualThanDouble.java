package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Rule;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;

import java.text.MessageFormat;
import java.text.NumberFormat;

/**
 * Special comparison rule for double values affected by variable offsets.
 * 
 * This comparator checks that two double offsets meet the condition:
 * 
 * <ul><li>a + aPlus >= b + bPlus</li></ul>
 */
public class GreaterEqualThanDouble implements Rule<Double> {

	ObservableAttribute<Double> valueA;
	ObservableAttribute<Double> valueB;
	/**
	 * Offsets are optional. A null offset counts as 0 in the comparison and is left out of the
	 * message.
	 */
	Double aPlus;
	Double bPlus;
	
	String plainMessage;
	
	/**
     * Constructor.
     * 
     * Creates the rule that compares values defined
     * by <code>a + aPlus >= b + bPlus</code>
     *
     * @param valueA the first value
     * @param valueB the second value
     */
    public GreaterEqualThanDouble(ObservableAttribute<Double> valueA, ObservableAttribute<Double> valueB) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.plainMessage = PluginTexts.UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_GREATER_EQUAL_THAN;
    }
    
    /**
     * Sets the first variable offset for the <em>greater than</em> check.
     * @param aPlus the offset
     */
    public void setAPlus(Double aPlus) {
		this.aPlus = aPlus;
	}
    
    /**
     * Sets the second variable offset for the <em>greater than</em> check.
     * @param bPlus the offset
     */
    public void setBPlus(Double bPlus) {
		this.bPlus = bPlus;
	}
    
	/**
	 * The passed attribute is ignored; the result always depends on valueA and valueB.
	 */
	@Override
	public boolean isValid(ObservableAttribute<Double> attribute) {
		return this.isGreaterThan();
	}

	@Override
	public StatusMessage getErrorMessage(ObservableAttribute<Double> attribute) {
		// Both values go through the same defined-unit conversion as the check, then the
		// default-locale number format.
		String localisedA = NumberFormat.getInstance().format(new Double(getValue(valueA)));
        String localisedB = NumberFormat.getInstance().format(new Double(getValue(valueB)));
        StringBuilder firstValue = new StringBuilder(valueA.getDescription());
        firstValue.append(" (").append(localisedA).append(")");
        // instanceof is also false for null, so an offset is appended only when it was set.
        if (aPlus instanceof Double) {
        	firstValue.append(" + ").append(NumberFormat.getInstance().format(new Double(getValue(aPlus))));
        }
        StringBuilder secondValue = new StringBuilder(valueB.getDescription());
        secondValue.append(" (").append(localisedB).append(")");
        if (bPlus instanceof Double) {
        	secondValue.append(" + ").append(NumberFormat.getInstance().format(new Double(getValue(bPlus))));
        }
        Object[] requiredFieldParameters = new Object[2];
        requiredFieldParameters[0] = firstValue.toString();
        requiredFieldParameters[1] = secondValue.toString();
        String message = (new MessageFormat(plainMessage)).format(requiredFieldParameters).toString();
        // Priority comes from valueA, not from the attribute passed in.
        return new StatusMessage(MessageType.ERROR, message, valueA.getPriority());
	}
	
	private double getValue(ObservableAttribute<Double> attribute) {
		if (attribute.hasDefinedUnit()) {
			// With a defined unit, the stored value is converted by the unit's parseValue before
			// it is used.
			return attribute.getDefinedUnit().parseValue(attribute.getValue()); 
		}
		return attribute.getValue().doubleValue();
	}
	
	private double getValue(Double attribute) {
		if (attribute == null) {
			return 0;
		}
		return attribute;
	}
	
	private boolean isGreaterThan() {
		// The rule passes while either value is missing; it can only fail when both are present.
		if (valueA.getValue() == null || valueB.getValue() == null) {
            return true;
        }
        // Example: A 5 with aPlus 2 against B 6 with no bPlus gives 7 >= 6, which is valid.
        double A = getValue(this.valueA) + getValue(this.aPlus); 
        double B = getValue(this.valueB) + getValue(this.bPlus);
		// Double.compare orders NaN above every value, so a NaN on the A side passes.
		if (Double.compare(A, B) >= 0) {
            return true;
        }
        return false;
	}

}
