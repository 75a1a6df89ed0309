package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.DefinedUnit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversion;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Length;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Range;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.ui.services.IDisposable;

/**
 * This class implements an update mechanism, which can contain an arbitrary
 * number of rules and can be linked to an arbitrary number of observers.
 * 
 * @param <T>
 */
public final class ObservableAttribute<T> extends Observable implements
		IDisposable {

	/**
	 * List of the rules, which are attached to an attribute.
	 */
	private final List<Rule<T>> rules;

	/**
	 * List of the update rules, which are attached to an attribute.
	 */
	private final List<UpdateRule> updateRules;

	/**
	 * List of the observers, which are not notified anymore.
	 */
	private final List<Observer> blockedObservers;

	/**
	 * Additional information field for an attribute
	 */
	private String description;

	/**
	 * The additional information field is set/true if and only if this
	 * attribute are used in a UI.
	 */
	private boolean linkedWithUI;

	/**
	 * Describes if an Attribute have to be enabled
	 */
	private boolean enabled;

	/**
	 * Current attribute value
	 */
	private ObservableAttributeValue<T> value;

	/**
	 * Default value in the byte stream
	 */
	private T byteStreamDefaultValue;

	/**
	 * Measurement unit in which the attribute is represented
	 */
	private Unit unit;

	/**
	 * When setting an Attribute, the source has to provide one. Some Widgets
	 * retrieve this information from this DataSource, e.g. ComboWidget
	 */
	private DataSource dataSource;

	/**
	 * Class of the attribute values.
	 */
	private Class<T> attributeClass;

	/**
	 * Current error message
	 */
	private StatusMessage message;

	/**
	 * Priority of this attribute
	 */
	private int priority;

	/**
	 * @param clazz
	 * @return an observable attribute object
	 */
	public static <T> ObservableAttribute<T> create(Class<T> clazz) {
		// The class is kept for typed rounded-value arrays, unit conversion and number formatting
		// in toString.
		return new ObservableAttribute<T>(clazz);
	}

	/**
	 * Default constructor
	 * 
	 * @param attributeClass
	 */
	private ObservableAttribute(Class<T> attributeClass) {
		this.attributeClass = attributeClass;
		this.enabled = true;

		this.rules = new ArrayList<Rule<T>>();
		this.updateRules = new ArrayList<UpdateRule>();
		this.blockedObservers = new ArrayList<Observer>();
		// New attributes start enabled, with priority 1, an empty description, no UI link and an
		// empty value.
		this.priority = 1;
		this.description = "";
		this.linkedWithUI = false;

		this.value = new ObservableAttributeValue<>();
	}

	/**
	 * Add a rule condition to the rule set, whereas it is ensured that range
	 * rules exist only once.
	 * 
	 * @param rule
	 */
	public void addRule(Rule<T> rule) {
		/*
		 * If rule is a range, check if there is a range rule already and
		 * overwrite it
		 */
		if (rule instanceof Range) {
			// At most one Range rule is kept. A new Range replaces the existing one in its
			// position. Other rules are appended, duplicates included.
			for (int ruleIndex = 0; ruleIndex < this.rules.size(); ruleIndex++) {
				Rule<T> existingRule = this.rules.get(ruleIndex);
				if (existingRule instanceof Range) {
					/*
					 * overwrite old rule
					 */
					this.rules.set(ruleIndex, rule);
					return;
				}
			}
		}

		/*
		 * rule is not a range or is has not existed before
		 */
		this.rules.add(rule);
	}

	/**
	 * 
	 * @return the attribute class
	 */
	public Class<T> getAttributeClass() {
		return attributeClass;
	}

	/**
	 * Add an update rule condition to the update rule set.
	 * 
	 * @param rule
	 */
	public void addRule(UpdateRule rule) {
		this.updateRules.add(rule);
	}

	/**
	 * Connect a DataSource object which has the actual information
	 * 
	 * @param dataSource
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * @return current value as byte stream value
	 */
	public T getByteStreamValue() {
		return value.getPlainValue();
	}

	/**
	 * @param defaultValue
	 */
	public void setByteStreamDefaultValue(T defaultValue) {
		this.byteStreamDefaultValue = defaultValue;
	}

	/**
	 * Set a new attribute value. If your attribute has a defined unit set by an
	 * observer an update of your value will be done.
	 * 
	 * @param attribute
	 */
	public void setValue(T attribute) {
		// An unchanged value is ignored only once a value has been stored. The first set always
		// notifies, even if the value is equal.
		if (!this.value.isEmpty() && this.value.hasValue(attribute)) {
			/*
			 * return, to prohibit infinite update loops and other side effects
			 */
			return;
		}

		/*
		 * store value
		 */
		this.value.setValue(attribute);

		/*
		 * call attached update rules
		 */
		for (UpdateRule rule : updateRules) {
			// Update rules run before observers are notified, so observers see any values the
			// rules derive.
			rule.execute();
		}

		/*
		 * notify all observers
		 */
		setChanged();
		// setChanged above is required, otherwise notifyObservers does nothing. Observers receive
		// the current validation message, which may be null. Blocked observers are called as well.
		notifyObservers(getErrorMessage());
	}

	/**
	 * @return current value
	 */
	public T getValue() {
		return this.value.getValue();
	}

	/**
	 * Set this attribute to enable/disable.
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		// Setting the current state again is a no-op, so observers are not notified twice.
		if (this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;

		/*
		 * Notify widget
		 */
		setChanged();
		notifyObservers(getErrorMessage());
	}

	/**
	 * Returns if the attribute is valid. This means, the value of the attribute
	 * has to suffice all attached rules.
	 * 
	 * @return valid
	 */
	public boolean isValid() {
		// Clears the previous result, so a disabled attribute ends up valid with no message.
		message = null;

		if (!this.enabled) {
			return true; // its OK, if the attribute is not enabled
		}

		for (Rule<T> rule : this.rules) {
			if (!rule.isValid(this)) {
				// Keeps the failing rule's message that sorts lowest by StatusMessage.compareTo.
				if (message == null
						|| message.compareTo(rule.getErrorMessage(this)) > 0) {
					message = rule.getErrorMessage(this);
				}

				// Only an ERROR stops and fails validation. Failing rules with WARNING or INFO
				// messages leave the attribute valid, but their message is kept.
				if (message.getType().equals(MessageType.ERROR)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Checks, if the message type is a warning
	 * 
	 * @return message type is warning
	 */
	public boolean hasWarning() {
		// Reads the message from the last validation and does not validate again. hasError does
		// the same.
		if (hasMessage() && message.getType().equals(MessageType.WARNING)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks, if the message type is an error
	 * 
	 * @return message type is error
	 */
	public boolean hasError() {
		if (hasMessage() && message.getType().equals(MessageType.ERROR)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns TRUE if there is a validation or an enabling message
	 * 
	 * @return TRUE if has message
	 */
	public boolean hasMessage() {
		return message instanceof StatusMessage;
	}

	/**
	 * Returns the error message which occurred after the validation
	 * 
	 * @return error message
	 */
	public StatusMessage getErrorMessage() {
		// Revalidates on every call, so the message matches the current value and rules.
		isValid();
		return message;
	}

	/**
	 * Set a additional information for an attribute by a UI
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Return the additional information about the this attribute
	 * 
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the priority for the attribute. In case of an error, which
	 * prioritized error will be displayed next to the widget
	 * 
	 * @param priority
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * @return current priority
	 */
	public int getPriority() {
		return this.priority;
	}

	/**
	 * If you use no DefinedUnit, returns the unit which is defined by Unit
	 * enumeration. Otherwise this method returns the unit set by an observer.
	 * 
	 * @return current unit as string representation
	 */
	public String getUnit() {
		/*
		 * undefined unit if no unit is set
		 */
		if (this.unit == null) {
			// Without a Unit set, UNDEFINED is returned even if a defined unit exists.
			return Unit.UNDEFINED.toString();
		}

		// The defined unit's name takes precedence when it is non-null.
		if (hasDefinedUnit() && this.value.getDefinedUnit().getUnit() instanceof String) {
			return this.value.getDefinedUnit().getUnit();
		}

		return this.unit.toString();
	}

	/**
	 * Method, which store the current used unit
	 * 
	 * @param unit
	 */
	public void setUnit(Unit unit) {
		this.unit = unit;
	}

	/**
	 * Checks if the attribute is enabled
	 * 
	 * @return TRUE object is enabled otherwise FALSE
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Method, which stores if this value is linked to a UI.
	 * 
	 * @param linkedWithUI
	 */
	public void setLinkedWithUI(boolean linkedWithUI) {
		this.linkedWithUI = linkedWithUI;
	}

	/**
	 * @return TRUE if the value is linked with a UI otherwise FALSE
	 */
	public boolean isLinkedWithUI() {
		return this.linkedWithUI;
	}

	/**
	 * Blocks an observer so that it will be not notified if this values is
	 * changed.
	 * 
	 * @param observer
	 */
	public void blockObserver(Observer observer) {
		// The observer is only recorded here. notifyObservers still calls it, so it has to check
		// hasBlocked itself. The same observer can be added more than once.
		this.blockedObservers.add(observer);
	}

	/**
	 * Returns information if notification will not be send to the observer
	 * 
	 * @param observer
	 * @return
	 */
	public boolean hasBlocked(Observer observer) {
		return blockedObservers.contains(observer);
	}

	/**
	 * standard implementation of equals method. compares value, description
	 * and priority
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ObservableAttribute)) {
			return false;
		}

		if (this.getValue() == null) {
			if (((ObservableAttribute<?>) obj).getValue() != null) {
				return false;
			}
		}

		ObservableAttribute<?> otherAttribute = (ObservableAttribute<?>) obj;

		// Value, description and priority are compared. Class, rules, unit and enabled state are
		// not.
		boolean areEqual = this.getValue() == null
				|| this.getValue().equals(otherAttribute.getValue());
		areEqual = areEqual
				& this.getDescription().equals(otherAttribute.getDescription());
		areEqual = areEqual & this.getPriority() == otherAttribute.getPriority();

		return areEqual;
	}
	
	/**
	 * calculates the hashcode
	 */
	public int hashCode() {
		// Uses only priority and description, so attributes that differ only in value share a hash
		// code.
		return new Integer(17 * this.getPriority() * this.getDescription().hashCode());
	}

	/**
	 * String representation of attribute
	 */
	public String toString() {
		// An empty value, or one whose text is empty, prints as "".
		if (this.value.isEmpty() || getValue().toString().length() == 0) {
			return "";
		}

		if (attributeClass.equals(Double.class)
				|| attributeClass.equals(Float.class)) {
			// Formatted with the default locale. In an English locale, 1234.5678 prints as
			// "1,234.568", with grouping and at most three fraction digits.
			return NumberFormat.getInstance().format(getValue());
		}

		return this.getValue().toString();
	}

	/**
	 * TODO: Important Bottle neck with new error message handling mechanism the
	 * error messages are generated again and again
	 */

	/**
	 * If there is a range rule: return it, otherwise: return null
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Range<? extends Number> getRangeRule() {
		// addRule keeps at most one Range, so the first match is the only one.
		for (Rule<T> rule : this.rules) {
			if (rule instanceof Range) {
				return (Range<Number>) rule;
			}
		}
		return null;
	}

	/**
	 * If there is a string length rule: return it, otherwise: return null
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Length getLengthRule() {
		// addRule does not deduplicate Length rules, so the first one added is returned.
		for (Rule<T> rule : this.rules) {
			if (rule instanceof Length) {
				return (Length) rule;
			}
		}
		return null;
	}

	/**
	 * Returns the specific DataSource object
	 * 
	 * @return dataSource
	 */
	public DataSource getDataSource() {
		return this.dataSource;
	}

	/**
	 * Dispose the variables of the object
	 */
	public void dispose() {
		// The instanceof check also skips a null message.
		if (this.message instanceof StatusMessage) {
			this.message.dispose();
		}

		this.rules.clear();
		this.updateRules.clear();
		this.blockedObservers.clear();

		this.description = null;
		this.attributeClass = null;
		this.dataSource = null;

		// After this, value is null and most methods throw, so the attribute must not be used
		// again.
		this.value.dispose();
		this.value = null;
	}

	/**
	 * Creates an observable attribute value object for handling the defined
	 * unit.
	 * 
	 * @param unit
	 */
	public void setDefinedUnit(UnitConversion unit) {
		// Passes the attribute class so converted values come back as the same boxed type.
		this.value.setDefinedUnit(attributeClass, unit);
	}

	/**
	 * @return current defined unit
	 */
	public DefinedUnit<T> getDefinedUnit() {
		return this.value.getDefinedUnit();
	}

	/**
	 * @return TRUE if the observable attribute value has a defined unit
	 *         otherwise FALSE
	 */
	public boolean hasDefinedUnit() {
		return this.value.hasDefinedUnit();
	}

	/**
	 * Checks if rounding of values is required
	 * 
	 * @return TRUE if rounding values are required otherwise FALSE
	 */
	public boolean hasRoundingProblems() {
		return this.value.hasRoundingProblem();
	}

	/**
	 * @return TRUE if a defined unit has no valid unit conversion otherwise
	 *         FALSE
	 */
	public boolean hasInvalidConversion() {
		return this.value.hasInvalidConversion();
	}

	/**
	 * @return a list of all nearest neighbors
	 */
	public T[] getRoundedValues() {
		T[] values = this.value.getRoundedValues();
		Range<?> rangeRule = getRangeRule();

		if (rangeRule == null) {
			/*
			 * There is no range rule so its OK when one of the rounded values
			 * are returned
			 */
			return values;
		} else {
			/*
			 * There is a range rule which means that the values outside this
			 * range are not allowed so they should not be returned
			 */
			return getRoundedValuesInRange(values, rangeRule);
		}
	}

	/**
	 * Return a one rounded or upper and lower values within a specific range
	 * 
	 * @param values
	 * @param rangeRule
	 * @return
	 */
	private T[] getRoundedValuesInRange(T[] values, Range<?> rangeRule) {
		// values holds either one exact value or a lower and an upper neighbour. With length 1,
		// index 0 serves as both.
		final int LOWER_VALUE = 0;
		final int UPPER_VALUE = 1;

		int higherValueIndex = UPPER_VALUE;
		/*
		 * If there is no rounding then both values are the same
		 */
		if (values.length == 1) {
			higherValueIndex = LOWER_VALUE;
		}

		double lowerValue = ((Number) values[LOWER_VALUE]).doubleValue();
		double higherValue = ((Number) values[higherValueIndex]).doubleValue();

		double minValueInRange = rangeRule.getMinValue().doubleValue();
		double maxValueInRange = rangeRule.getMaxValue().doubleValue();

		// Example with range 10 to 100: neighbours {8, 12} are rounded again around 12. Neighbours
		// {6, 9} lie entirely below, so values near 10 are used instead.
		if (lowerValue < minValueInRange) {

			/*
			 * then it must be done an automatic rounding
			 */
			if (higherValue > minValueInRange) {
				return this.value.getDefinedUnit().getRoundedValues(
						higherValue);
			} else {
				return getLowerValidValueWithinRange(minValueInRange);
			}
		} else if (higherValue > maxValueInRange) {

			/*
			 * then it must be done an automatic rounding
			 */
			if (lowerValue < maxValueInRange) {
				// With a maximum of 100, neighbours {98, 102} are rounded again around 98.
				return this.value.getDefinedUnit().getRoundedValues(lowerValue);
			} else {
				return getHigherValidValueWithinRange(maxValueInRange);
			}
		} else {
			/*
			 * values are within the range ==> return original array of values
			 */
			return values;
		}
	}

	/**
	 * @param minimumValue
	 *            minimum value of range
	 * @return a lower valid value within the range
	 */
	private T[] getLowerValidValueWithinRange(double minimumValue) {
		// When the minimum itself needs rounding, rounds again around its upper neighbour.
		T[] values = this.value.getDefinedUnit().getRoundedValues(minimumValue);
		if (values.length == 1) {
			return values;
		} else {
			return this.value.getDefinedUnit().getRoundedValues(values[1]);
		}
	}

	/**
	 * @param maximumValue
	 *            maximum value of the range
	 * @return a higher valid value within the range
	 */
	private T[] getHigherValidValueWithinRange(double maximumValue) {
		// When the maximum itself needs rounding, rounds again around its lower neighbour.
		T[] values = this.value.getDefinedUnit().getRoundedValues(maximumValue);

		if (values.length == 1) {
			return values;
		} else {
			/*
			 * use the lower of the rounded values around the maximum
			 */
			return this.value.getDefinedUnit().getRoundedValues(
					values[0]);
		}
	}

	/**
	 * If an attribute has a string value then this method checks if the string
	 * is empty.
	 * 
	 * @return TRUE if a string value is empty
	 */
	public boolean isEmpty() {
		return this.value.isEmpty();
	}
}
