/*
 * Holds one task configuration row: number and flags, BigInteger lower and upper limits, a short
 * watchdog time, a long code index and program instance number, an interrupt setting, a safety
 * mask and the lists of production and consumption entries. The interrupt and both lists are
 * created on first access, while the limits and the safety mask stay null until set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model;

import java.math.BigInteger;
import java.util.LinkedList;

public class TaskConfigRow {

    private int rowNumber;
    private int rowFlags;
    private BigInteger lowerLimit;
    private BigInteger upperLimit;
    /**
     * As a short, this field is limited to values from -32768 through 32767.
     */
    private short watchdogTime;
    private long codeIndex;
    private long programInstanceNumber;
    private InterruptConfig interrupt;
    private SafetyMask safetyMask;
    /**
     * Raw lists that the getters cast to LinkedList<TaskInfo>; anything added must be a TaskInfo,
     * or later reads fail with ClassCastException.
     */
    private LinkedList productions; // <TaskInfo>
    private LinkedList consumptions; // <TaskInfo>

    public int getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public int getRowFlags() {
        return rowFlags;
    }

    public void setRowFlags(int rowFlags) {
        this.rowFlags = rowFlags;
    }

    public BigInteger getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(BigInteger lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public BigInteger getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(BigInteger upperLimit) {
        this.upperLimit = upperLimit;
    }

    public short getWatchdogTime() {
        return watchdogTime;
    }

    public void setWatchdogTime(short watchdogTime) {
        this.watchdogTime = watchdogTime;
    }

    public long getCodeIndex() {
        return codeIndex;
    }

    public void setCodeIndex(long codeIndex) {
        this.codeIndex = codeIndex;
    }

    public long getProgramInstanceNumber() {
        return programInstanceNumber;
    }

    public void setProgramInstanceNumber(long programInstanceNumber) {
        this.programInstanceNumber = programInstanceNumber;
    }

    public InterruptConfig getInterrupt() {
        if (interrupt == null) {
            interrupt = new InterruptConfig();
        }
        return interrupt;
    }

    public SafetyMask getSafetyMask() {
        return safetyMask;
    }

    public void setSafetyMask(SafetyMask safetyMask) {
        this.safetyMask = safetyMask;
    }

    /**
     * Returns the same list on every call, so entries added by callers stay in the row; getLast on
     * it throws NoSuchElementException while it is empty.
     */
    @SuppressWarnings("unchecked")
    public LinkedList<TaskInfo> getProductions() {
        if (productions == null) {
            productions = new LinkedList();
        }
        return productions;
    }

    @SuppressWarnings("unchecked")
    public LinkedList<TaskInfo> getConsumptions() {
        if (consumptions == null) {
            consumptions = new LinkedList();
        }
        return consumptions;
    }
}
