/*
 * List-style container of IIcode entries that also carries the listing metadata of
 * ICodeListingBase and can be iterated directly in for-each loops.
 */
package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;

import java.util.Collection;
import java.util.LinkedList;

/**
 * List of AICode partials. Special return and special parameter for iterator.
 */
public interface IICodeListing extends ICodeListingBase, Iterable<IIcode>
{
	public boolean add( IIcode o );
	public void add( int index, IIcode element );
	public void clear();
	public IIcode get(int index);
	public boolean isEmpty();
	public boolean remove(IIcode o);
	public IIcode remove(int index);
	public int size();
	boolean addAll(Collection<? extends IIcode> icodes);
	/**
	 * Exposes the entries as a LinkedList; whether that is the backing list or a copy is up to the
	 * implementation.
	 */
	public LinkedList<IIcode> getIcodes();
}
