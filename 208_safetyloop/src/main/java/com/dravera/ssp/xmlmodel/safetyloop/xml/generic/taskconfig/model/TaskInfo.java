/*
 * Holds one production or consumption entry of a task row: a string id and two long values,
 * minTime and maxTime, each zero until set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model;

public class TaskInfo {

    private String id;
    private long minTime;
    private long maxTime;

    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public long getMinTime() {
        return minTime;
    }
    
    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }
    
    public long getMaxTime() {
        return maxTime;
    }
    
    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }
}
