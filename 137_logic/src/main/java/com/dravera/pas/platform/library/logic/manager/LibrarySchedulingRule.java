package com.dravera.pas.platform.library.logic.manager;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * @category EMF Transactions
 */
// scheduling rule that contains every rule and conflicts with none
public class LibrarySchedulingRule implements ISchedulingRule
{	
	/**
	 * Jobs using this rule never block one another, so it gives no mutual exclusion.
	 */
	public LibrarySchedulingRule()
	{
	}
	
	@Override
	public boolean contains(ISchedulingRule rule)
	{
		return true;
	}

	@Override
	public boolean isConflicting(ISchedulingRule rule)
	{
		return false;
	}

}
