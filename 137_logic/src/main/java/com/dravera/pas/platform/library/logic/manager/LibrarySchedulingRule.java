package com.dravera.pas.platform.library.logic.manager;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * @category EMF Transactions
 */
// scheduling rule that contains and conflicts only with itself
public class LibrarySchedulingRule implements ISchedulingRule
{	
	/**
	 * Jobs using the same instance of this rule run one at a time.
	 */
	public LibrarySchedulingRule()
	{
	}
	
	@Override
	public boolean contains(ISchedulingRule rule)
	{
		return rule == this;
	}

	@Override
	public boolean isConflicting(ISchedulingRule rule)
	{
		return rule == this;
	}

}
