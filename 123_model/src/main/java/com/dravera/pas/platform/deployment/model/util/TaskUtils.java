/*
 * Turns a task's numeric priority into its localized label from PASMessages, logging an error and
 * returning an empty string for any value it does not know.
 */
package com.dravera.pas.platform.deployment.model.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.resources.PASMessages;

import org.apache.log4j.Logger;

public class TaskUtils {
    private static Logger _logger = null;

    /**
     * Creates the logger on first use and reuses it from the static field after that.
     */
    private static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(TaskUtils.class);
        }
        return _logger;
    }

    /**
     * The task must be non-null, because its priority is read directly.
     */
    public static String getPriorityText(Task task) {
        return getPriorityText(task.getPriority());
    }

    public static String getPriorityText(int priority) {
        // Any priority other than 1, 4 or 7 keeps this empty default; for example, 2 logs an error
        // and returns "".
        String priorityStr = "";

        // priority values: 1 = high, 4 = medium, 7 = low
        switch (priority) {
            case 1:
            priorityStr = PASMessages.TASK_HIGH;
            break;

            case 4:
            priorityStr = PASMessages.TASK_MED;
            break;

            case 7:
            priorityStr = PASMessages.TASK_LOW;
            break;

            default:
                getLogger().error("TaskUtils:Task priority not found");

        }

        return priorityStr;
    }

}
