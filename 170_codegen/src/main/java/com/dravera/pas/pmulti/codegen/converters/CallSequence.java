/*
 * Keeps two ordered call lists side by side: one of CGObject and one of IPrintableBlock. The
 * static type of the argument picks which add overload, and so which list, is used. addToEnd
 * appends both lists of another sequence and ignores null. isEmpty looks only at the CGObject
 * list.
 */
package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.codegen.printers.diverse.IPrintableBlock;

import java.util.ArrayList;
import java.util.List;

public class CallSequence
{
	private List<CGObject> _callSequence = new ArrayList<>();
	private List<IPrintableBlock> _diverseCallSequence = new ArrayList<>();

	public boolean isEmpty()
	{
		return _callSequence.isEmpty();
	}

	public void add(CGObject pObject) {
		_callSequence.add(pObject);
	}

	public void add(IPrintableBlock pBlock)
	{
		_diverseCallSequence.add(pBlock);
	}

	public void addToEnd(CallSequence pCallSequence)
	{
		if  (pCallSequence == null)
		{
			return;
		}
		_callSequence.addAll(pCallSequence._callSequence);
		_diverseCallSequence.addAll(pCallSequence._diverseCallSequence);
	}

	public List<CGObject> getMainStack()
	{
		return _callSequence;
	}

	public List<IPrintableBlock> getDiverseStack()
	{
		return _diverseCallSequence;
	}
}
