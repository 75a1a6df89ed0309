/*
 * Collects the execution sequence numbers given to printed blocks and turns them into a summary on
 * each enclosing compound block instance. Each updateSeqNumber call climbs from the given instance
 * through its compound ancestors and adds the prefix and number to a display for each one, keyed
 * by instance address. updateComponentBlockInstancesWithSeqNumSummary then writes every summary to
 * its instance inside a transaction. A display that saw one prefix reports a number range, while
 * several prefixes give only the first and last prefix.
 */
package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Class to reuse the IEC code conversion to cg object so we can update the component exe sequence summary numbers.
 */
public class ComponentExeSeqNumberUpdater implements IComponetExeSeqNumberUpdater
{
	/**
	 * Component instances
	 */
	private Map<String, ComponentBlockDisplay>  _blockInstanceToComponent = new HashMap<String, ComponentBlockDisplay>();
	
	/**
	 * Run this after all updateSeqNumber calls, since each display writes only what it has
	 * collected so far.
	 */
	public void updateComponentBlockInstancesWithSeqNumSummary()
	{
		for(ComponentBlockDisplay display : _blockInstanceToComponent.values())
		{
			display.updateSeqnum();
		}
	}
	
	public void updateSeqNumber(TBlockInstance parentInstance, final String prefix, int number)
	{
		// Only compound instances get a display, but a non-compound starting instance still has
		// its parent chain visited below.
		if (parentInstance.getAbstractBlock() instanceof CompoundBlock)
		{
			ComponentBlockDisplay display = _blockInstanceToComponent.get(parentInstance.getAddress());
			if (display == null)
			{
				display = new ComponentBlockDisplay(parentInstance);			
				_blockInstanceToComponent.put(parentInstance.getAddress(), display);
			}		
			display.addSeqNum(prefix, number);
		}
		// Recursion stops at the first ancestor that is null or not compound, so compounds above
		// such an ancestor are never reached.
		TBlockInstance parent = parentInstance.getParent();
		if ((parent != null) && (parent.getAbstractBlock() instanceof CompoundBlock))
		{			
			updateSeqNumber(parent, prefix, number);
		}				
	}
	
	private final class ComponentBlockDisplay
	{
		private TBlockInstance _blockInstance;
		private Range _range;
		/**
		 * A sorted set of distinct prefixes, so first() and last() give the alphabetical extremes.
		 */
		private TreeSet<String> _seqNos = new TreeSet<String>();
		
		public ComponentBlockDisplay(TBlockInstance instance)
		{
			_blockInstance = instance;
		}		
		
		public void addSeqNum(final String pPrefix, int pNumber)
		{
			_seqNos.add(pPrefix);
			//  The range is only tracked while all numbers share one prefix
			if (_seqNos.size() == 1)
			{
				if (_range == null)
				{
					_range = new Range(pPrefix);
				}
				_range.updateRangeToIncludeExeSeqNum(pNumber);
			}		
		}
		
		public void updateSeqnum()
		{
			final String seqNum;
			if (_seqNos.size() > 1)
			{
				// Example: prefixes a and c give a-c, and the numbers themselves are dropped.
				seqNum = new StringBuilder(String.valueOf(_seqNos.first())).append("-").append(_seqNos.last()).toString();
			}
			else
			{
				// A display is created just before its first addSeqNum call, so with one prefix
				// _range is never null here.
				seqNum = _range.toString();
			}
			Project project = _blockInstance.getAbstractBlock().getProject();
			TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(project);	
			MultiUtils.executeTransactionCommand(ted, new Runnable(){
				public void run()
				{
					_blockInstance.setExecutionSeqNum(seqNum);
				}
			});
			
		}
	}

	
	class Range
	{
		private String _prefix;
		/**
		 * Starting values let the first number set both min and max, as long as it lies between 0
		 * and 10000.
		 */
		private int _seqNumMin = 10000;
		private int _seqNumMax = 0;		
		public Range(String pPrefix)
		{
			_prefix = pPrefix;
		}
		/**
		 * Update the range with this execution sequence number
		 * @param pExeSeqNum The exe seq number to inspect
		 */
		public void updateRangeToIncludeExeSeqNum(int pExeSeqNum)
		{
			_seqNumMin = Math.min(_seqNumMin, pExeSeqNum);
			_seqNumMax = Math.max(_seqNumMax, pExeSeqNum);			
		}
		
		/**
		 * OK now we calculate the string representation
		 * @return The format (prefixN) for a single number, prefix(min-max) otherwise
		 */
		@Override
		public String toString()
		{
			// Example: prefix b with numbers 3, 5 and 4 gives b(3-5), while a lone 7 gives (b7).
			if (_seqNumMin == _seqNumMax)
			{
				return new StringBuilder("(").append(_prefix).append(_seqNumMin).append(")").toString();
			}
			return new StringBuilder(String.valueOf(_prefix)).append("(").append(_seqNumMin).append("-").append(_seqNumMax).append(")").toString();
		}		
	}
}
