/*
 * Input-side strategy for the block search: the candidates are the sortable interfaces directly
 * connected to the ladder point, and each step through a component block builds another input
 * finder.
 */
package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.SortableBlockInterface;

import java.util.List;

public class InputInterfaceFinder extends InterfacePointBlockFinder
{
	public InputInterfaceFinder(CGInterface pLadderPoint,
			FSBlockFinder pDeploymentChecker,
			boolean pIsFailSafeBlockRequired)
	{
		super(pLadderPoint, pDeploymentChecker, pIsFailSafeBlockRequired);
	}

	@Override
	protected List<SortableBlockInterface> getIntefaces(
			CGInterface pInterface)
	{
		return pInterface
				.getDirectlyConnectedSortableBlockInterface();
	}

	@Override
	protected InterfacePointBlockFinder createFinder(
			CGInterface pInterface)
	{
		// Passes on the same checker and flag so that every level of the recursion applies one
		// fail-safe rule.
		return new InputInterfaceFinder(pInterface, _deploymentChecker,
				_isFailSafeBlockRequired);
	}

}
