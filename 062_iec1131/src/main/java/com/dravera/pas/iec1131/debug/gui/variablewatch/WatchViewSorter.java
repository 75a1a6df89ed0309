package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * A sorter which sorts watch lists on their name and
 * watched variables on either the name or the type
 *
 */
public class WatchViewSorter extends ViewerSorter {

	//sorter supports two columns either variable or type
	public static int VARIABLE = 0;
	public static int TYPE = 1;
	
	//default to sort on the variable name
	private int _column = VARIABLE;
	
	//default to sort ascending
	private int _direction = SWT.UP;
	
	/**
	 * Default sorting to be off
	 */
	private boolean _sortingOn = false;
	
	/**
	 * Default sorting to on or off
	 * @param sortingOn - default sorting mode
	 */
	public void setSortingOn(boolean sortingOn)
	{
		_sortingOn = sortingOn;
	}
	
	public void setColumn(int column, int direction)
	{
		_column = column;
		_direction = direction;
	}
	
	/**
	 * Lists compare by name and variables by name or type depending on the column; pairs of
	 * different kinds are passed to the superclass as they are.
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
	
		if(e1 instanceof WatchListImpl && e2 instanceof WatchListImpl)
		{
			e1 = ((WatchListImpl)e1).getListName();
			e2 = ((WatchListImpl)e2).getListName();
		} else if(e1 instanceof WatchedVariableImpl && e2 instanceof WatchedVariableImpl) {
			// A column other than 0 or 1 leaves the variables themselves as the compared values.
			switch(_column) {
				case 0: {
					e1 = ((WatchedVariableImpl)e1).getVarName();
					e2 = ((WatchedVariableImpl)e2).getVarName();
					break;
				}
				case 1: {
					e1 = ((WatchedVariableImpl)e1).getType();
					e2 = ((WatchedVariableImpl)e2).getType();
					break;
				}
			}
		}
		
		//return the normal action for super
		if(_direction == SWT.UP) {
			return super.compare(viewer, e1, e2);
		} else {
			return super.compare(viewer, e1, e2) * -1;
		}
	}
	
	/**
	 * With sorting off, elements keep the order the content provider gave them.
	 */
	public void sort(Viewer viewer, Object[] elements) {
		if(_sortingOn)
			super.sort(viewer, elements);
	}

}
