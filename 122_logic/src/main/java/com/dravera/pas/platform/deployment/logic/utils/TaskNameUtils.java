package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskNameUtils {
	
	private static final String DEFAULT_TASK_NAME = ResourceMessages.TaskName;

	/**
	 * Get the name of the next unique default task. The name is constructed by a prefix and a sequential number.
	 * @param target - The {@link ITaskContainingDeploymentTarget} for which the name is created.
	 * @return String - The name of the next task.
	 */
	public static String getNextTaskName(ITaskContainingDeploymentTarget target){
		
		int i = 0;
		int j = 0;
		boolean found = false;
		
		String retVal = "";

		List<Task> tasks = new ArrayList<Task>();
		tasks = target.getTasks();
		j = tasks.size();
		// Tries suffixes 1, 2, 3 and so on, and returns the first name that no task holds,
		// compared with exact equals. For example, with prefix1 and prefix3 taken, the result is
		// prefix2. The loop ends because the existing tasks can block only finitely many suffixes.
		do {
			i++;
			retVal = DEFAULT_TASK_NAME + i;
			
			// check if task exist
			found = false;
			for(int k = 0; k < j ;k++){
				if(retVal.equals(tasks.get(k).getName())){
					found = true;
					break;
				}
			}
		} while (found);
		return retVal;
	}
	
}
