/*
 * Document state holding TaskItem objects in a list created on first access, so getItems never
 * returns null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.DocumentState;

import java.util.LinkedList;

public class TaskList extends DocumentState {
    private LinkedList items;

    public LinkedList<TaskItem> getItems() {
        if (this.items == null) items = new LinkedList();
        return items;
    }
}
