/*
 * Links a code string to a list of ConfigRoot entries; the list is created empty on first access
 * and returned by reference.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig;

import java.util.LinkedList;

public class TaskItem {
    private String code;
    private LinkedList entries;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<ConfigRoot> getEntries() {
        if (this.entries == null) this.entries = new LinkedList();
        return entries;
    }
}
