package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;

import java.util.HashSet;

/**
 * Helper class used when creating CodeGenLoopBackRequests. It contains the
 * outputs connected to inputs that have already been searched/passed.
 */
public class LoopBackSearchHistory
{
	/**
	 * Outputs already searched; membership depends on CGInterface equals and hashCode, so repeated
	 * adds keep one entry.
	 */
	private HashSet<CGInterface> _outputsPassed = new HashSet<CGInterface>();
	
	public boolean hasNotSearchedAlready(CGInterface pOutputConnectedToInput)
	{
		return !_outputsPassed.contains(pOutputConnectedToInput);
	}

	public void add(CGInterface pOutputConnectedToInput)
	{
		_outputsPassed.add(pOutputConnectedToInput);
	}
}
