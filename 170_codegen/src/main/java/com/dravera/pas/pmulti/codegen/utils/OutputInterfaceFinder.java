/*
 * Output-side strategy for the block search: the only candidate is the output interface directly
 * connected to the ladder point. Each step therefore follows at most one connection toward its
 * source and wraps it for the shared sorting loop.
 */
package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceDefaultInput;
import com.dravera.pas.pmulti.codegen.cgobjects.SortableBlockInterface;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;

import java.util.ArrayList;
import java.util.List;

public class OutputInterfaceFinder extends InterfacePointBlockFinder
{
	
	public OutputInterfaceFinder(CGInterface pLadderPoint, FSBlockFinder pDeploymentChecker,
			boolean pIsFailSafeBlockRequired)
	{
		super(pLadderPoint, pDeploymentChecker, pIsFailSafeBlockRequired);
	}

	@Override
	protected List<SortableBlockInterface> getIntefaces(
			CGInterface pInterface)
	{
		List<SortableBlockInterface> list = new ArrayList<SortableBlockInterface>();
		CGInterface result = pInterface.getDirectlyConnectedOutputInterface();
		// Leaves the list empty when there is no connected output or it is a default input, or
		// when both ends sit on ladder blocks. Outside validation, the base class then falls back
		// on the point's own block.
		if(result != null && !(result instanceof CGInterfaceDefaultInput)
				// We do not follow chains of loop backs.
				&& !(pInterface.getInterface().getParent() instanceof AbstractLadderBlock
				&& result.getInterface().getParent() instanceof AbstractLadderBlock))
		{
			list.add(new SortableBlockInterface(result));
		}
		return list;
	}

	@Override
	protected InterfacePointBlockFinder createFinder(
			CGInterface pInterface)
	{
		return new OutputInterfaceFinder(pInterface, _deploymentChecker,
				_isFailSafeBlockRequired);
	}
}
