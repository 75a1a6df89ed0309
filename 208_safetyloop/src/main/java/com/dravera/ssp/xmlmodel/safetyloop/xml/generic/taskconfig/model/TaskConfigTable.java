/*
 * Holds one task configuration table: integer id, version, flags, size, offset, length and
 * priority, a description, and its rows in insertion order. The numeric fields default to zero and
 * the description to null until set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model;

import java.util.LinkedList;

public class TaskConfigTable {

    private int tableId;
    private int version;
    private int flags;
    private int size;
    private int offset;
    private int length;
    private int priority;
    private String description;
    /**
     * Kept as a raw list and cast to LinkedList<TaskConfigRow> by getRows, so only TaskConfigRow
     * objects may be added.
     */
    private LinkedList rows; // List<TaskConfigRow>

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Creates the list on the first call and returns it afterwards; handlers append with addLast
     * and read the current row with getLast.
     */
    @SuppressWarnings("unchecked")
    public LinkedList<TaskConfigRow> getRows() {
        if (rows == null) {
            rows = new LinkedList();
        }
        return rows;
    }
}
