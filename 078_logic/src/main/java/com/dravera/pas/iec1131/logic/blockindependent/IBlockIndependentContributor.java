package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;

import java.util.Collection;
import java.util.Map;

/**
 * preBlockIndependent runs before the copy and postBlockIndependent after it, so an implementation
 * may keep state between the two calls.
 */
public interface IBlockIndependentContributor
{
	/**
	 * Is called before the callTree will be traversed to copy a POU.
	 * 
	 * @param rootPOU
	 *            , is the POU chosen to be the new root POU.
	 * @param originalCallTree
	 *            , is a copy of the call tree of the real original POU.
	 */
	public void preBlockIndependent(POU rootPOU, Collection<Program> originalCallTree);

	/**
	 * Is called after the POUs have been created.
	 * 
	 * @param rootPOU
	 *            , is the model object which has been chosen as the root POU.
	 * @param callTreeMap
	 *            , Key ->original POU, value ->new POU.
	 */
	public void postBlockIndependent(POU rootPOU, Map<POU, POU> callTreeMap);

}
