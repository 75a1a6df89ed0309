/*
 * Production item holding an ordered list of ProductionElement objects on top of the DataItem
 * fields, with visitor dispatch and a strict comparison against another item.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ProductionItem extends DataItem implements Comparison, Visitable
{

	private List items;

	/**
	 * @return the items
	 */
	public List getItems()
	{
		// Created on first access, so the reader can add elements without setting the list first.
		if (items == null)
		{
			items = new ArrayList();
		}
		return items;
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(List items)
	{
		this.items = items;
	}

	@Override
	public void accept(DataFlowVisitor visitor) throws SafetyloopException
	{
		visitor.visit(this);
	}

	/**
	 * Compares element counts, then the common item data via DataItem.compareItemData, then the
	 * elements pairwise by position, so element order matters; the result is 0 or a
	 * SafetyloopException.
	 */
	public int compareWith(ProductionItem other) throws SafetyloopException
	{

		if (other == null)
		{
			throw new SafetyloopException("Nothing to compare for:\n" + getClass().getName());
		}
		if (getItems().size() != other.getItems().size())
		{
			throw new SafetyloopException("Productionlistsizes are unequal for:\n" + getDescription() + "\nand\n" + other.getDescription());
		}
		if (super.compareItemData(other) != 0)
		{
			throw new SafetyloopException("Common Production/Consumption data are unequal");
		}

		ListIterator localProductionElementIt = getItems().listIterator();
		ListIterator otherProductionElementIt = other.getItems().listIterator();

		while (localProductionElementIt.hasNext())
		{
			ProductionElement localProductionElement = (ProductionElement) localProductionElementIt.next();
			if (otherProductionElementIt.hasNext())
			{
				ProductionElement otherProductionElement = (ProductionElement) otherProductionElementIt.next();
				try
				{
					if (localProductionElement.compareWith(otherProductionElement) == 0)
					{
						continue;
					}
				}
				catch (SafetyloopException e)
				{
					// Wraps an element mismatch with this item's description, keeping the original
					// message text but not the exception as cause.
					throw new SafetyloopException("Catched exception in prodcution:\n" + getDescription() + "\nMessage:\n" + e.getMessage());
				}
			}
			else
			{
				throw new SafetyloopException("Number of Consumptionelements are not equal");
			}
		}
		return 0;
	}

	@Override
	public int compare(Object other) throws SafetyloopException
	{
		// The cast rejects any other type with ClassCastException.
		return compareWith((ProductionItem) other);
	}
}
