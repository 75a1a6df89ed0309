/*
 * Consumption item holding an ordered list of ConsumptionElement objects on top of the DataItem
 * fields, with visitor dispatch and a strict comparison against another item.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ConsumptionItem extends DataItem implements Comparison, Visitable
{
	private List elements;

    /**
     * @return the elements
     */
    public List getElements()
    {
        // Created on first access, so callers such as the reader can add to the list without
        // setting it first.
        if (elements == null)
        {
            elements = new ArrayList();
        }
        return elements;
    }

    /**
     * @param elements the elements to set
     */
    public void setElements(List elements)
    {
        this.elements = elements;
    }

    @Override
    public void accept(DataFlowVisitor visitor) throws SafetyloopException
    {
        visitor.visit(this);
    }

	/**
	 * Comparison runs from cheap to detailed: element counts, then the common item data from
	 * DataItem, then the elements pairwise by list position, so two items holding the same
	 * elements in a different order do not match.
	 */
	public int compareWith(ConsumptionItem other) throws SafetyloopException
	{
		if (other == null)
		{
			throw new SafetyloopException("Nothing to compare" + getClass().getName());
		}
		if (getElements().size() != other.getElements().size())
		{
			throw new SafetyloopException("Consumptionlistsizes are unequal for:\n" + getDescription() + "\nand\n" + other.getDescription());
		}
		if (super.compareItemData(other) != 0)
		{
			throw new SafetyloopException("Common Production/Consumption data are unequal");
		}

		ListIterator localElementIt = getElements().listIterator();
		ListIterator otherElementIt = other.getElements().listIterator();
		while (localElementIt.hasNext())
		{
			ConsumptionElement localElement = (ConsumptionElement) localElementIt.next();
			if (otherElementIt.hasNext())
			{
				try
				{
					ConsumptionElement otherElement = (ConsumptionElement) otherElementIt.next();
					if (localElement.compareWith(otherElement) == 0)
					{
						continue;
					}
				}
				catch (SafetyloopException e)
				{
					// An element mismatch is rethrown with this item's description in front of the
					// original message text, so the report names both the item and the element;
					// the original exception is not kept as cause.
					throw new SafetyloopException("Catched exception in consumption:\n" + getDescription() + "\nMessage:\n" + e.getMessage());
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
		return compareWith((ConsumptionItem) other);
	}
}
