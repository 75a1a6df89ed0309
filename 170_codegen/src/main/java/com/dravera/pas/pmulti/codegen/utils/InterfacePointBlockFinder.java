/*
 * Finds the first deployed block reachable from a ladder point, searching through component blocks
 * by recursion. Subclasses choose the candidate interfaces and build the finder for the next
 * ladder interface. findConnectedBlock sorts the candidates and tries them in order. A component
 * hands off to a child finder. Any other block is returned if the checker maps it to a task, or,
 * when fail-safe is required, only if that task is fail-safe.
 */
package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.SortableBlockInterface;

import java.util.Collections;
import java.util.List;

public abstract class InterfacePointBlockFinder
{
	private CGInterface _ladderPoint;
	protected FSBlockFinder _deploymentChecker;
	protected boolean _isFailSafeBlockRequired = false;

	public InterfacePointBlockFinder(CGInterface pLadderPoint,
			FSBlockFinder pDeploymentChecker,
			boolean pIsFailSafeBlockRequired)
	{
		_ladderPoint = pLadderPoint;
		_deploymentChecker = pDeploymentChecker;
		_isFailSafeBlockRequired = pIsFailSafeBlockRequired;
	}

	protected abstract List<SortableBlockInterface> getIntefaces(
			CGInterface pInterface);

	protected abstract InterfacePointBlockFinder createFinder(
			CGInterface pInterface);

	/**
	 * Returns null when no candidate qualifies. In validation mode the fallback is skipped, so an
	 * unconnected point yields null.
	 */
	public CGBlock findConnectedBlock(boolean pIsValidation)
	{
		List<SortableBlockInterface> interfacesToCheckOrder = getIntefaces(_ladderPoint);
		
		// If the ladder point has no connected interfaces at all, we fall
		// back on the deployment of the ladder point's own block.
		if (interfacesToCheckOrder.isEmpty() && !pIsValidation)
		{
			return _deploymentChecker.findNonComponentBlock(
					_ladderPoint.getCGBlock().getTransientInstance(),
					_isFailSafeBlockRequired);
		}

		// Sorts in place by SortableBlockInterface's natural order, which sets candidate priority.
		Collections.sort(interfacesToCheckOrder);
		for (SortableBlockInterface interfaceToCheck : interfacesToCheckOrder)
		{
			if (interfaceToCheck.getInterface().getCGBlock().getCGType().equals(CGBlock.ILBlockType.COMPONENT))
			{
				// A component is searched through, never returned itself. A null from the child
				// moves on to the next candidate.
				InterfacePointBlockFinder finder = createFinder(interfaceToCheck.getInterface()
						.createLadderInterface());
				CGBlock result = finder.findConnectedBlock(pIsValidation);
				if (result != null)
				{
					return result;
				}
			}
			else if(_deploymentChecker.getTaskForBlock(interfaceToCheck.getInterface().getCGBlock()
					.getTransientInstance())!=null)
			{
				Task task = _deploymentChecker.getTaskForBlock(interfaceToCheck.getInterface().getCGBlock()
						.getTransientInstance());
				// A task that is not fail-safe does not end the loop while fail-safe is required,
				// so later candidates are still tried.
				if(_isFailSafeBlockRequired)
				{
					if(task.isIsFS())
					{
						return interfaceToCheck.getInterface().getCGBlock();
					}
				}
				else
				{
					return interfaceToCheck.getInterface().getCGBlock();
				}
			}
		}
		return null;
	}

}
