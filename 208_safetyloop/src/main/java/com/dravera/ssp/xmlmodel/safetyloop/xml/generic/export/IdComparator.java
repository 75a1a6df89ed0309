/*
 * Orders TaskInfo objects by their id strings so lists held as raw Object collections can be
 * sorted.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.export;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskInfo;

import java.util.Comparator;

public class IdComparator implements Comparator {

    public int compareIds(TaskInfo task1, TaskInfo task2) {
        int rc = 0;
        String id1 = task1.getId();
        String id2 = task2.getId();
        rc = id1.compareTo(id2);
        return rc;
    }


    @Override
    public int compare(Object arg0, Object arg1) {
        // Both arguments are cast to TaskInfo, and the order is lexicographic, not numeric: ids
        // "10" and "9" sort with "10" first.
        return this.compareIds((TaskInfo) arg0, (TaskInfo) arg1);
    }
}
