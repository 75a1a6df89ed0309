package com.dravera.pas.services.core.logic.cycletimes;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * This class represents info on a single cycle time including location info (device name, source object) and the current
 * cycle time value.
 */
public class CycleTimeInfo {

    private IPasProject _pasProject;

    /**
     * Value for {@link #getCycleTime()} if the cycle time must be calculated automatically
     */
    public static final int AUTO = -1;

    /**
     * Value for {@link #getCycleTime()} if the cycle time set in the project is empty
     */
    public static final int EMPTY = -2;

    private final String _device;
    private final String _systemPart;
    private final String _name;
    private final int _cycleTime;
    private Object _sourceObject;

    public CycleTimeInfo(IPasProject pasProject, String device, String systemPart, String name, int cycleTime, Object source) {
        _pasProject = pasProject;
        _device = device;
        _systemPart = systemPart;
        _name = name;
        _cycleTime = cycleTime;
        _sourceObject = source;
    }

    /**
     * Returns the device of the system part
     */
    public String getDevice() {
        return _device;
    }

    /**
     * Returns the name of the system part
     */
    public String getSystemPart() {
        return _systemPart;
    }

    /**
     * Returns the name of the connection
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns the current cycle time value. If {@link #AUTO}, the cycle time will be calculated automatically. If
     * {@link #EMPTY}, the cycle time set in the project is empty.
     */
    public int getCycleTime() {
        return _cycleTime;
    }

    /**
     * Returns the object that corresponds to the cycle time
     */
    public Object getSourceObject() {
        return _sourceObject;
    }

    /**
     * Returns the project to which the cycle time belongs
     */
    public IPasProject getPasProject() {
        return _pasProject;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Device: ").append(getDevice()).append(", System part: ").append(getSystemPart())
                       .append(", Connection name: ").append(getName()).append(", Cycle time: ").append(getCycleTime())
                       .toString();
    }

}
