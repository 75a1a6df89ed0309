/*
 * Describes one block read from the document: its type and channel strings, a label and its task
 * configuration table.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model;

public class SafetyBlock {

    private String blockType;
    private String channelId;
    private String label;
    private TaskConfigTable taskTable;

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }
    
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    
    /**
     * Creates the table on the first call and returns the same instance afterwards; with no
     * setter, callers add rows through this getter.
     */
    public TaskConfigTable getTaskTable() {
        if (taskTable == null) {
            taskTable = new TaskConfigTable();
        }
        return taskTable;
    }

}
