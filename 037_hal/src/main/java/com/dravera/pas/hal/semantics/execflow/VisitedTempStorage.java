package com.dravera.pas.hal.semantics.execflow;

import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;

/**
 * Per-node visited flag, attached to an execution flow element during a traversal.
 */
public class VisitedTempStorage implements IlExecutionFlowInfo.TempStorage
{
	private boolean _visited = false;

	/**
	 * Resets the flag so the same storage can be reused by a later traversal.
	 */
	public void clear()
	{
		_visited = false;
	}

	public boolean isVisited()
	{
		return _visited;
	}

	public void setVisited(boolean visited)
	{
		_visited = visited;
	}

	/**
	 * Checks if the temp storage was already set in the il execution flow info and returns it.
	 * If it was not set, create the new temp storage and store it in the il execution flow info.
	 *
	 * @param elem the il execution flow info
	 * @return the visited temp storage of the il execution flow info
	 */
	public static VisitedTempStorage checkTempStorage(IlExecutionFlowInfo elem)
	{
		IlExecutionFlowInfo.TempStorage tempStorage = elem.getTempStorage();
		// Storage of any other TempStorage type is replaced, not kept. elem must be non-null.
		if (tempStorage instanceof VisitedTempStorage)
		{
			return (VisitedTempStorage)tempStorage;
		}
		tempStorage = new VisitedTempStorage();
		elem.setTempStorage(tempStorage);
		return (VisitedTempStorage)tempStorage;
	}
}
