/*
 * Plain holder for one watchdog setting: counter, limit, threshold, watchdog period and timeout as
 * longs, plus a name. Values are stored exactly as set, with no check that threshold lies within
 * limit or on any other relation between fields.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig;

public class WatchdogConfig {
    /**
     * All numeric fields default to zero and the name to null until their setters run.
     */
    private long counter;
    private long limit;
    private long threshold;
    private long watchdogPeriod;
    private long timeout;
    private String name;

    public long getCounter() {
        return counter;
    }

    public void setCounter(long counter) {
        this.counter = counter;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public long getThreshold() {
        return threshold;
    }

    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    public long getWatchdogPeriod() {
        return watchdogPeriod;
    }

    public void setWatchdogPeriod(long watchdogPeriod) {
        this.watchdogPeriod = watchdogPeriod;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
