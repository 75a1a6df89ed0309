package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of system function list
 */
public class SystemFunctionList implements ISystemFunctionList
{

	private static final long				serialVersionUID	= 590620470539238480L;
	// created lazily on first insertion
	private List<ISystemFunctionEntry>		_functionList		= null;

	/** 
	 * Adds the specified element to the end of the table
	 * 
	 * @param entry
	 * @return true if the list is changed
	 */
	@Override
	public boolean add(ISystemFunctionEntry entry)
	{
		if (_functionList == null)
		{
			_functionList = new ArrayList<ISystemFunctionEntry>(1);
		}
		return _functionList.add(entry);
	}

	/**
	 * Appends all of the elements in the specified ISystemFunctionList to the end of this table, in the order that
	 * they are included in the systemFunctionList.
	 * @param entryList
	 * @return true if this table changed as a result of the call, or if the given list is empty
	 */
	@Override
	public boolean addAll(ISystemFunctionList entryList)
	{
		// Checked first so that an empty source never creates the backing list.
		if (entryList.getSystemFunctionList().isEmpty())
			return true;

		if (_functionList == null)
		{
			_functionList = new ArrayList<ISystemFunctionEntry>(1);
		}
		return _functionList.addAll(entryList.getSystemFunctionList());
	}

	public void clear()
	{
		if (_functionList != null)
			_functionList.clear();
	}

	@Override
	public ISystemFunctionEntry get(int index)
	{
		// Before the first insertion, this throws NullPointerException for any index. After that,
		// a bad index throws IndexOutOfBoundsException.
		if (_functionList != null)
			return _functionList.get(index);
		else
			throw new NullPointerException("get - FunctionList is empty");
	}

	public boolean isEmpty()
	{
		if (_functionList != null)
			return _functionList.isEmpty();
		else
			return true;
	}

	public ISystemFunctionEntry remove(int index)
	{
		// Same rule as get: NullPointerException before the first insertion.
		if (_functionList != null)
			return _functionList.remove(index);
		else
			throw new NullPointerException("remove - FunctionList is empty");
	}

	@Override
	public int size()
	{
		// The size is 0 until the first insertion, and also after clear.
		return (_functionList == null)
				? 0
				: _functionList.size();
	}

	/**
	 * get ISystemfunction List
	 * @return ISystemFunction list
	 */
	@Override
	public List<ISystemFunctionEntry> getSystemFunctionList()
	{
		// Before the first insertion, this returns a fresh empty list that this object does not
		// hold, so adding to it leaves this list unchanged. After that, it returns the live
		// backing list.
		if (_functionList == null)
		{
			return new ArrayList<ISystemFunctionEntry>(1);
		}
		return _functionList;
	}
}
