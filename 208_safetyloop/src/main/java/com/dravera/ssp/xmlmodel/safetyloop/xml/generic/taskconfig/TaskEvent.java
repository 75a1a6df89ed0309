/*
 * Plain holder for a task's number, priority and label, stored as given with no range checks. The
 * number and priority are longs, and the label may be null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig;

public class TaskEvent {
    private long taskNumber;
    private long priority;
    private String label;

    public long getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(long taskNumber) {
        this.taskNumber = taskNumber;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
