/*
 * Gives both block-independent contributor callbacks empty bodies, so a subclass overrides only
 * the hook it needs and inherits a no-op for the other.
 */
package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;

import java.util.Collection;
import java.util.Map;

public abstract class ABlockIndependentContributor implements IBlockIndependentContributor
{

	@Override
	public void postBlockIndependent(POU rootPOU, Map<POU, POU> callTreeMap)
	{
	}

	@Override
	public void preBlockIndependent(POU rootPOU, Collection<Program> originalCallTree)
	{
	}

}
