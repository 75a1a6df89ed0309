package com.dravera.pas.platform.uai.gui.util;

import java.util.HashMap;

/**
 * Class contains information about the columns of an object.
 *
 */
public class TableColumnController {

    /**
     * integer to hold the last column used.
     */
    private int colIndex = 0;

    /**
     * hashmap from column names to an index value.
     */
    private HashMap<String, Integer> columnNameToIndex = new HashMap<String, Integer>();

    /**
     * hashmap from column indexes to names.
     */
    private HashMap<Integer, String> columnIndexToName = new HashMap<Integer, String>();

    public TableColumnController() {
    }

    /**
     * add a colun to the table.
     * @param columnName - string, name of the column.
     */
    public void addColumn(String columnName) {
	// A repeated name is ignored and keeps its first index, so indexes stay 0..n-1 in order of
	// first appearance: adding A, B, A gives A=0, B=1.
	if (!columnNameToIndex.containsKey(columnName)) {
	    columnNameToIndex.put(columnName, Integer.valueOf(colIndex));
	    columnIndexToName.put(Integer.valueOf(colIndex), columnName);
	    colIndex++;
	}
    }

    public String getColumnNameFromIndex(Integer index) {
	return columnIndexToName.get(index);
    }

    /**
     * Returns the internal map itself, so changes made by the caller affect this controller.
     */
    public HashMap<Integer, String> getColumnIndexToNames() {
	return columnIndexToName;
    }
}
