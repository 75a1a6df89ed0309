/*
 * Holds the localized texts of the deployment GUI as public static String fields that Eclipse NLS
 * fills from a properties bundle when the class loads. Callers read a field directly, or pass it
 * to NLS.bind with values that replace its {0}, {1} placeholders. DeploymentMessageHandler does
 * this for the validation messages. Each field name is its bundle key, so a field renamed without
 * its key loses its text.
 */
package com.dravera.pas.platform.deployment.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS

{

    /**
     * Base name of the bundle. NLS looks up messages.properties in this package, plus any locale
     * variants of it, on the class path of this class.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.deployment.gui.internal.resources.messages"; //$NON-NLS-1$

    public static String MSG_Task_Interval_Time_Invalid_1;
    public static String CREATE_TASK_TITLE;

    public static String Task_Priority_LABEL;
    public static String Task_Priority_High_LABEL;
    public static String Task_Priority_Medium_LABEL;
    public static String Task_Priority_Low_LABEL;
    public static String Task_Priority_TOOLTIP;

    public static String Task_TYPE_LABEL;
    public static String Task_TYPE_TOOLTIP;

    // Value
    public static String Task_Value_LABEL;
    public static String Task_Value_TOOLTIP;

    // Comment
    public static String Task_Comment_LABEL;
    public static String Task_Comment_TOOLTIP;

    // State
    public static String Task_State_LABEL;
    public static String Task_State_TOOLTIP;

    public static String Task_Name_LABEL;
    public static String Task_Name_TOOLTIP;

    public static String Task_Device_Name_LABEL;
    public static String Task_Device_Name_TOOLTIP;

    public static String Task_Property_TITLE;

    public static String TaskDialog_Error_TITLE;

    public static String MSG_New_TaskDialog_Error;

    public static String PouTasksSection_POU_Update_Task_Comment_LABEL;

    public static String PouTasksSection_POU_Update_Task_Type_LABEL;

    public static String PouTasksSection_POU_Update_Task_Type_Text_LABEL;

    // Interval value must be an integer
    public static String MSG_Interval_Value_Must_Be_Integer;

    public static String MSG_ADetailsPage_Cannot_Be_Empty;

    public static String MSG_ADetailsPage_In_Range;

    public static String MSG_Task_Comment_Greater;

    public static String MSG_TaskDialog_Duplicate_Task_Long;

    public static String MSG_Validate_Task_Name_Greater;

    public static String MSG_Task_Name_Validation;

    public static String MSG_Task_Name_Valication_Duplicate;

    public static String DeployDialog_TITLE;

    public static String DeployDialog_DESCRIPTION;

    public static String DeployDialog_TABLE_DESCRIPTION_COLUMN;

    public static String DeployDialog_TABLE_TARGET_COLUMN;

    public static String DeployDialog_TABLE_SOURCE_COLUMN;

    /**
     * DeploymentMessageHandler returns this text unbound for result key "0", so any placeholder in
     * it is shown literally.
     */
    public static String MSG_Global_Variable_Rule_Broken;

    public static String MSG_Global_Variable_Conflict;

    public static String MSG_Max_Number_Of_Tasks_Exceeded;

    public static String MSG_Max_High_Priority_Tasks_Exceeded;

    public static String MSG_Max_Medium_Priority_Tasks_Exceeded;

    public static String MSG_Max_Low_Priority_Tasks_Exceeded;

    // Modifying and undeploying pou
    public static String MSG_Modifying_and_Undeploying_Pou;

    // parameter 1 --> Pou name
    // parameter 2 --> Device Name
    public static String MSG_Runtime_Program_Moved;

    // Parameter 1 --> Pou name
    // Parameter 2 --> Device name
    public static String MSG_Runtime_Program_Cannot_Be_Moved;

    // Parameter 1 --> Pou name
    // Parameter 2 --> Device name
    public static String MSG_Undeploying_Runtime_Program;

    /**
     * Bound with four values in this order: the task's text value, the target's display name
     * (empty when there is no target), and the minimum and maximum cycle times after integer
     * division by 1000.
     */
    public static String MSG_Task_Interval_Time_Invalid;

    /**
     * Bound with the deployable unit's display name and the minimum cycle time divided by 1000.
     */
    public static String MSG_Task_Interval_Time_Changed;

    /**
     * Takes one value, the device label built from the parent's name, a dot and the target's name.
     */
    public static String MSG_Duplicate_Interval_Own_Task;

    public static String IntervalTask_LABEL;
    public static String IntervalOwnTask_LABEL;

    public static String ClickOKToFinish_LABEL;

    /**
     * Runs once, when the class is first initialized, so any read of a field sees the loaded text.
     * NLS gives each field the entry whose key equals its name.
     */
    static
    {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
    }
}
