/*
 * Holds one table row as a map from column name to cell text. UAITableContentProvider fills it,
 * and GenericTableLabelProvider reads it. It is a HashMap, so getColumnNames returns the names in
 * no set order.
 */
package com.dravera.pas.platform.uai.gui.util;

import java.util.HashMap;

public class TableInfo {
    private HashMap<String, String> columnNameToData = new HashMap<String, String>();

    /**
     * TableInfo DefaultConstructor.
     */
    public TableInfo() {
    }

    /**
     * Get ColumnNames.
     */
    public Object[] getColumnNames() {
        return this.columnNameToData.keySet().toArray();
    }

    /**
     * Get Column Total number.
     */
    public int getColumnCount() {
        return this.columnNameToData.size();
    }

    /**
     * Add a TableColumn to a Table.
     */
    public void addColumnNameToData(String colName, String colData) {
        // The same column name added twice keeps only the later value.
        this.columnNameToData.put(colName, colData);
    }

    /**
     * Get Data.
     */
    public String getData(String colName) {
        // A column that is absent, or was stored as null, reads as an empty string.
        String data = this.columnNameToData.get(colName);
        if (data == null) {
            data = "";
        }

        return data;
    }

}
