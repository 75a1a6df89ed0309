package com.dravera.pas.platform.interaspect.services.logicaladdress.util;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * One deployment as a project migration writes it out: the deployed unit's logical address and
 * the task (name, priority, interval, type), resource safety type and device it runs on, all as
 * the attribute strings read from the file.
 */
public class DeploymentCreationTransferObject
{
    private final String unitLink;
    private final String taskName;
    private final String priority;
    private final String interval;
    private final String taskType;
    private final String safetyType;
    private final String deviceName;

    public DeploymentCreationTransferObject(String unitLink, String taskName, String priority, String interval,
            String taskType, String safetyType, String deviceName)
    {
        this.unitLink = unitLink;
        this.taskName = taskName;
        this.priority = priority;
        this.interval = interval;
        this.taskType = taskType;
        this.safetyType = safetyType;
        this.deviceName = deviceName;
    }

    /**
     * @return the logical address of the deployed unit; an empty address is refused by Link
     */
    public Link getUnitLink()
    {
        return new Link(unitLink);
    }

    public String getTaskName()
    {
        return taskName;
    }

    public String getPriority()
    {
        return priority;
    }

    public String getInterval()
    {
        return interval;
    }

    public String getTaskType()
    {
        return taskType;
    }

    public String getSafetyType()
    {
        return safetyType;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    @Override
    public String toString()
    {
        return unitLink + " -> " + deviceName + "/" + safetyType + "/" + taskName + " (priority " + priority
                + ", interval " + interval + ", type " + taskType + ")";
    }
}
