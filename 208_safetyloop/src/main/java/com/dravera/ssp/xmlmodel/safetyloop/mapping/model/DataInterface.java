/*
 * Root of the dataflow model: it holds the consumption and production item lists plus the
 * endianness and alignment text, accepts a visitor, and compares itself with another interface.
 * compareWith checks the scalar settings and list sizes first, then compareItems sorts both sides
 * and compares the items pairwise. Any difference surfaces as SafetyloopException rather than as a
 * nonzero result.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class DataInterface implements Comparison, Visitable
{
	private List consumptions;

	private List productions;

	private String endianess;

	private String alignment;

	/**
	 * @return the consumptions
	 */
	public List getConsumptions()
	{
		// Both lists are created lazily, so these getters never return null and the reader can add
		// items to them directly.
		if (consumptions == null)
		{
			consumptions = new ArrayList();
		}
		return consumptions;
	}

	/**
	 * @param consumptions
	 *            the consumptions to set
	 */
	public void setConsumptions(List consumptions)
	{
		this.consumptions = consumptions;
	}

	/**
	 * @return the productions
	 */
	public List getProductions()
	{
		if (productions == null)
		{
			productions = new ArrayList();
		}
		return productions;
	}

	/**
	 * @param productions
	 *            the productions to set
	 */
	public void setProductions(List productions)
	{
		this.productions = productions;
	}

	/**
	 * @return the endianess
	 */
	public String getEndianess()
	{
		return endianess;
	}

	/**
	 * @param endianess
	 *            the endianess to set
	 */
	public void setEndianess(String endianess)
	{
		this.endianess = endianess;
	}

	/**
	 * @return the alignment
	 */
	public String getAlignment()
	{
		return alignment;
	}

	/**
	 * @param alignment
	 *            the alignment to set
	 */
	public void setAlignment(String alignment)
	{
		this.alignment = alignment;
	}

	@Override
	public void accept(DataFlowVisitor visitor) throws SafetyloopException
	{
		visitor.visit(this);
	}

	/**
	 * Returns 0 or throws. Checks run in a fixed order: null argument, alignment, endianness, then
	 * the counts of consumptions and productions; alignment and endianness are compared as text,
	 * so both interfaces must have them set.
	 */
	public int compareWith(DataInterface aDataInterface) throws SafetyloopException
	{

		if (aDataInterface == null)
		{
			throw new SafetyloopException("Nothing to compare in class:\n" + getClass().getName());
		}
		if (getAlignment().compareTo(aDataInterface.getAlignment()) != 0)
		{
			throw new SafetyloopException("alignment is unequal");
		}
		if (getEndianess().compareTo(aDataInterface.getEndianess()) != 0)
		{
			throw new SafetyloopException("endianes is unequal");
		}
		if (getConsumptions() == null || aDataInterface.getConsumptions() == null)
		{
			throw new SafetyloopException("One of Consumptions is null");
		}
		if (getProductions() == null || aDataInterface.getProductions() == null)
		{
			throw new SafetyloopException("One of Productions is null");
		}
		if (getConsumptions() != null && aDataInterface.getConsumptions().size() != getConsumptions().size())
		{
			// The message gives the argument's count first, e.g. "3 / 2" when the argument has
			// three consumptions and this interface two.
			throw new SafetyloopException("Number of consumptions are unequal: " + aDataInterface.getConsumptions().size() + " / " + getConsumptions().size());
		}
		if (getProductions() != null && aDataInterface.getProductions().size() != getProductions().size())
		{
			throw new SafetyloopException("Number of productions are unequal");
		}

		return compareItems(aDataInterface);
	}

	private int compareItems(DataInterface aDataInterface) throws SafetyloopException
	{
		// Sorting uses the items' natural ordering and reorders both interfaces' lists in place,
		// so a comparison changes the order callers see later; the items must be mutually
		// comparable, or sort throws ClassCastException.
		Collections.sort(getConsumptions());
		Collections.sort(aDataInterface.getConsumptions());

		ListIterator localConsumptionIt = getConsumptions().listIterator();
		ListIterator otherConsumptionIt = aDataInterface.getConsumptions().listIterator();

		// After sorting, items are paired by position; the equal sizes checked in compareWith make
		// both iterators run out together.
		while (localConsumptionIt.hasNext())
		{
			ConsumptionItem localConsumption = (ConsumptionItem) localConsumptionIt.next();
			if (otherConsumptionIt.hasNext())
			{
				ConsumptionItem otherConsumption = (ConsumptionItem) otherConsumptionIt.next();
				if (localConsumption.compareWith(otherConsumption) == 0)
				{
					continue;
				}
				else
				{
					throw new SafetyloopException("Comparisation of Consumption failed");
				}
			}
			else
			{
				throw new SafetyloopException("Number of Consumptions are unequal");
			}
		}

		// Productions are sorted and compared only after every consumption has matched, so a
		// consumption difference is always reported first.
		Collections.sort(getProductions());
		Collections.sort(aDataInterface.getProductions());

		ListIterator localProductionIt = getProductions().listIterator();
		ListIterator otherProductionIt = aDataInterface.getProductions().listIterator();

		while (localProductionIt.hasNext())
		{
			ProductionItem localProduction = (ProductionItem) localProductionIt.next();
			if (otherProductionIt.hasNext())
			{
				ProductionItem otherProduction = (ProductionItem) otherProductionIt.next();
				if (localProduction.compareWith(otherProduction) == 0)
				{
					continue;
				}
				else
				{
					throw new SafetyloopException("Comparisation of Productions failed");
				}
			}
			else
			{
				throw new SafetyloopException("Number of Productions are unequal");
			}
		}
		return 0;
	}

	@Override
	public int compare(Object aDataInterface) throws SafetyloopException
	{
		return compareWith((DataInterface) aDataInterface);
	}
}
