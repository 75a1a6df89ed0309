/*
 * Plain holder for one task header: a string id and name, a long offset and interval, and a short
 * type. Setters store values without checks, and the id stays null until setId is called.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig;

public class TaskHeader {
    private String id;
    private long offset;
    /**
     * Type is a short, unlike the other numeric fields, which are longs.
     */
    private short type;
    private long interval;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
