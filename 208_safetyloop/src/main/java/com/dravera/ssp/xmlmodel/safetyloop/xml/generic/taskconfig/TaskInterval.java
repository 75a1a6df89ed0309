/*
 * Pairs an interval time with a watchdog time, both longs stored as given. Both start at zero
 * until set, and no unit is fixed here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig;

public class TaskInterval {
    private long intervalTime;
    private long watchdogTime;

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public long getWatchdogTime() {
        return watchdogTime;
    }

    public void setWatchdogTime(long watchdogTime) {
        this.watchdogTime = watchdogTime;
    }
}
