/*
 * Holds a period value and four lists, whose element types the getters declare as task events,
 * task headers, watchdog configs and task intervals.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig;

import java.util.LinkedList;

public class ConfigRoot {
    private long period;
    private LinkedList tasks;
    private LinkedList producers;
    private LinkedList consumers;
    private LinkedList outputs;

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    /**
     * Each list getter creates an empty list on its first call and returns that same instance
     * afterwards, so it never returns null and callers add to it directly.
     */
    public LinkedList<TaskEvent> getTasks() {
        if (this.tasks == null) this.tasks = new LinkedList();
        return tasks;
    }

    public LinkedList<TaskHeader> getProducers() {
        if (this.producers == null) this.producers = new LinkedList();
        return producers;
    }

    public LinkedList<WatchdogConfig> getConsumers() {
        if (this.consumers == null) this.consumers = new LinkedList();
        return consumers;
    }

    public LinkedList<TaskInterval> getOutputs() {
        if (this.outputs == null) this.outputs = new LinkedList();
        return outputs;
    }
}
