/*
 * Serves block instance details from a map filled once at construction, holding cache-mode details
 * for each instance the controller reports for the given abstract block, keyed by link. Call
 * setCurrentInstance first; the getters then delegate to the chosen instance's details.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.MultiPowerflowInstanceController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CachedBlockInstanceDetails implements IBlockInstanceDetails
{
	private Map<Link, BlockInstanceDetails> _cache = new HashMap<Link, BlockInstanceDetails>();
	private BlockInstanceDetails _currentBlockDetails;

	public CachedBlockInstanceDetails(final AbstractBlock pAbstractBlock,
			final PageEditPart pep)
	{
		// fill the cache with all instances currently available
		final List<TBlockInstance> allChildInstances = MultiPowerflowInstanceController
				.getInstance(pep).getInstancesOfAbstractBlock(
						pAbstractBlock);

		for (TBlockInstance blockInstance : allChildInstances)
		{
			final BlockInstanceDetails blockDetails = new BlockInstanceDetails(
					blockInstance, true);
			// Instances sharing a link overwrite each other, so the last one in the list wins.
			_cache.put(blockInstance.getLink(), blockDetails);
		}
	}

	@Override
	public void setCurrentInstance(final TBlockInstance pBlockInstance)
	{
		// A link not cached at construction sets the current details to null.
		_currentBlockDetails = _cache.get(pBlockInstance.getLink());
	}

	@Override
	public String getSeqNum()
	{
		// With no current details, whether never set or not found, the getters fall back to null
		// and false.
		if (_currentBlockDetails != null)
		{
			return _currentBlockDetails.getSeqNum();
		}

		return null;
	}

	@Override
	public boolean isEndBlock()
	{
		if (_currentBlockDetails != null)
		{
			return _currentBlockDetails.isEndBlock();
		}

		return false;
	}

	@Override
	public String getTaskDetails()
	{
		if (_currentBlockDetails != null)
		{
			return _currentBlockDetails.getTaskDetails();
		}

		return null;
	}
}
