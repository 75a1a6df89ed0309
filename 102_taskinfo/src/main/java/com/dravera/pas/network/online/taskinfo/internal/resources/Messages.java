/*
 * Holds the localized strings for the task info feature. The static initializer has NLS fill each
 * public static String field from the messages bundle entry whose key matches the field name, so
 * renaming a field needs the same key renamed in the properties file.
 */
package com.dravera.pas.network.online.taskinfo.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages {
    
    
    
    /**
     * Base name of the properties bundle that NLS loads for these fields.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.network.online.taskinfo.internal.resources.messages"; //$NON-NLS-1$

    /**
     * Private so the class is never instantiated; only its static fields are used.
     */
    private Messages() {
    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
        
    // Task Info Dialog
    public static String Online_Task_Dialog_COLUMN_TaskIdentifier;    
    public static String Online_Task_Dialog_COLUMN_TaskDevice;
    public static String Online_Task_Dialog_COLUMN_TaskResource;
    public static String Online_Task_Dialog_COLUMN_TaskState;
    public static String Online_Task_Dialog_COLUMN_TaskType;
    public static String Online_Task_Dialog_COLUMN_TaskIntervalTime;
    public static String Online_Task_Dialog_COLUMN_TaskCurrProcessingTime;
    public static String Online_Task_Dialog_COLUMN_TaskMinProcessingTime;
    public static String Online_Task_Dialog_COLUMN_TaskMaxProcessingTime;
    
    /**
     * Also used as the title of the FS mode login dialog that the action opens.
     */
    public static String Online_Task_Dialog_TITLE;
    public static String Online_Task_Dialog_TaskInformationMessage;
    
    public static String taskRunning;
    public static String taskTerminated;
    public static String taskStopped;
    public static String taskBroken;
	public static String interval;
	public static String intervalOnly;
    
    /**
     * Used by RetrieveTaskInfoProgress for the progress text and for the error dialog shown when
     * no response arrives in time.
     */
    public static String taskInfoRetrievelProgress_PROGRESS_DIALOG_MESSAGE;
    public static String taskInfoRetrievel_ERROR_DIALOG_TITLE;
    public static String taskInfoRetrievel_ERROR_DIALOG_MESSAGE;
    
    public static String Online_task_dialog_FS_Resource;
    public static String Online_task_dialog_ST_Resource;
    
    public static String localProjectNotInSync_MESSAGE_TEXT;
}
