package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeLocation;

import java.util.LinkedList;

/**
 * Keeps locations in insertion order. get and remove throw IndexOutOfBoundsException outside 0 to
 * size minus 1.
 */
public class MCodeLocationTable {

	private final LinkedList<IMCodeLocation> _locationTable;

	/**
	 * Constructor of the MCodeLocationTable
	 */
	public MCodeLocationTable()
	{
		_locationTable = new LinkedList<IMCodeLocation>();
	}

	/**
	 * Adds an entry to the MCodeLocationTable
	 * 
	 * @param point IMCodeLocation which is added to the table
	 * @return true if entry can be added 
	 */
	public boolean add(IMCodeLocation point)
	{
		// Always returns true, and accepts null and duplicates. The table stores the given object
		// itself, so later setOffset or setLength calls on it show through the table.
		return _locationTable.add(point);
	}

	/**
	 * Clears the table removing all elements within the Table
	 */
	public void clear() {
		_locationTable.clear();		
	}

	/**
	 * Returns the MCodeLocation entry at the specified position in the table
	 * 
	 * @param index index of the element to return
	 * @return the element at the specified position in the table
	 */
	public IMCodeLocation get(int index) {
		// Index access walks the linked list, so each call takes time linear in the index.
		return _locationTable.get(index);
	}

	/**
	 * Returns true if the list is empty, false if not
	 * 
	 * @return true is the list is empty, otherwise false
	 */
	public boolean isEmpty() {
		return _locationTable.isEmpty();
	}

	/**
	 * Removes the IMCodeLocation at the specified position in the table
	 * 
	 * @param index index of the element to remove
	 * @return the removed element
	 */
	public IMCodeLocation remove(int index) 
	{
		return _locationTable.remove(index);
	}

	/**
	 * Returns the size of the table
	 * 
	 * @return the size of the table
	 */
	public int size() {
		return _locationTable.size();
	}

}
