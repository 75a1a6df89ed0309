package com.dravera.ssp.xmlmodel.safetyloop.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The EntrySink backed by an ArrayList. It keeps insertion order and duplicates.
 */
public class EntryBuffer  implements EntrySink
	{
	private List entries = new ArrayList();

	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.EntrySink#add(ValueEntry)
	 */
	@Override
	public void add(ValueEntry entry) 
		{
		this.entries.add(entry);
		}
	
	/**
	 * adds the entries in the <code>Collection</code> 
	 * of {@link ValueEntry}s to the list 
	 * @param entriesCollection the entries to add
	 */
	@Override
	public void addAll(Collection entriesCollection)
		{
		// A null collection throws NullPointerException, as ArrayList.addAll does.
		this.entries.addAll(entriesCollection);
		}
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.EntrySink#getList()
	 */
	@Override
	public List getList()
		{
		// Returns the live backing list. Later adds show through it, and changes made by callers
		// affect this buffer.
		return this.entries;
		}

	
	
	}
