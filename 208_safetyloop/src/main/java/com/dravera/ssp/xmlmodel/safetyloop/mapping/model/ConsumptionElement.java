/*
 * Consumption-side data element that adds an invalidity reaction and a default value to the
 * DataElement fields, is filled by the visitor through accept, and can be checked against another
 * element with compareWith.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public class ConsumptionElement extends DataElement implements Comparison, Visitable
{

	private String invalidityReaction;

	private String defaultValue;

	/**
	 * @return the invalidityReaction
	 */
	public String getInvalidityReaction()
	{
		return invalidityReaction;
	}

	/**
	 * @param invalidityReaction
	 *            the invalidityReaction to set
	 */
	public void setInvalidityReaction(String invalidityReaction)
	{
		this.invalidityReaction = invalidityReaction;
	}

	/**
	 * @return the defaultValue
	 */
	public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * @param defaultValue
	 *            the defaultValue to set
	 */
	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	@Override
	public void accept(DataFlowVisitor visitor) throws SafetyloopException
	{
		visitor.visit(this);
	}

	/**
	 * Returns 0 or throws: a null argument, a differing default value and a differing invalidity
	 * reaction are checked in that order, each raising SafetyloopException with the element name,
	 * and only then is the shared data compared by DataElement.compareElementData.
	 */
	public int compareWith(ConsumptionElement aConsumptionElement) throws SafetyloopException
	{
		if (aConsumptionElement == null)
		{
			throw new SafetyloopException("Nothing to compare for class:\n" + getClass().getName());
		}
		if (getDefaultValue().compareTo(aConsumptionElement.getDefaultValue()) != 0)
		{
			throw new SafetyloopException("Defaultvalues are unequal for:\n" + getName() + "\nvalues:\n" + getDefaultValue() + "\n" + aConsumptionElement.getDefaultValue());
		}
		if (getInvalidityReaction().compareTo(aConsumptionElement.getInvalidityReaction()) != 0)
		{
			throw new SafetyloopException("Invalidityreaction are unequal for:\n" + getName() + "\nvalues:\n" + getInvalidityReaction() + "\n" + aConsumptionElement.getInvalidityReaction());
		}
		return super.compareElementData(aConsumptionElement);
	}

	@Override
	public int compare(Object aConsumptionElement) throws SafetyloopException
	{
		// The cast means an argument of any other type fails with ClassCastException.
		return compareWith((ConsumptionElement) aConsumptionElement);
	}
}
