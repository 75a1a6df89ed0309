/*
 * Production-side data element that adds a valid bit to the DataElement fields, is filled through
 * accept and is compared with compareWith.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public class ProductionElement extends DataElement implements Comparison, Visitable
{

	private String validBit;

	/**
	 * @return the validBit
	 */
	public String getValidBit()
	{
		return validBit;
	}

	/**
	 * @param validBit
	 *            the validBit to set
	 */
	public void setValidBit(String validBit)
	{
		this.validBit = validBit;
	}

	@Override
	public void accept(DataFlowVisitor visitor) throws SafetyloopException
	{
		visitor.visit(this);
	}

	/**
	 * Returns 0 or throws: a null argument or a differing valid bit raises SafetyloopException,
	 * and only then does DataElement.compareElementData compare the shared fields; the valid bit
	 * is compared as text, so it must be set on both sides.
	 */
	public int compareWith(ProductionElement aProductionElement) throws SafetyloopException
	{
		if (aProductionElement == null)
		{
			throw new SafetyloopException("Nothing to compare for:\n" + getClass().getName());
		}
		if (getValidBit().compareTo(aProductionElement.getValidBit()) != 0)
		{
			throw new SafetyloopException("Validbits are unequal for:\n" + getName() + "\n" + getValidBit() + "\n" + aProductionElement.getValidBit());
		}
		return super.compareElementData(aProductionElement);
	}

	@Override
	public int compare(Object aProductionElement) throws SafetyloopException
	{
		return compareWith((ProductionElement) aProductionElement);
	}
}
