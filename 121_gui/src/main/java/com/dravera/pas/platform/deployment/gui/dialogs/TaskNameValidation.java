package com.dravera.pas.platform.deployment.gui.dialogs;

import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.logic.validation.ANameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * This class is responsible for finding if the task name is a valid task name or not, should be maximum 256 characters
 * and applies 1131 validation for the names   
 *
 */
public class TaskNameValidation extends ANameValidation 
{   

	/**
	 * Validate if the name is unique in the whole application, in this case as
	 * the task validation is local to the target we always return false;
	 */
	@Override
	public boolean isNameUniqueAtProjectLevel(PBaseObject pastedObject) 
	{
		  return false;
	}

	/**
	 * To perform validation of task name string, non empty and should also be not exceeding
	 * the maximum size (256)
	 * @param name - String representing the task name text
	 * @return
	 */
	@Override
    public boolean isValid(String name)
    {
		String theTaskName = name;
        // Null and empty names are rejected before the length check, so length() is never called
        // on null.
        if (isTextNullOrEmpty(theTaskName))
        {
            setErrorText(ResourceMessages.MSG_Task_Name_Validation);
            return false;
        }

        // 256 characters are accepted and 257 are rejected, matching the text limit of the name
        // field in NewTaskDialog.
        if( theTaskName.length() > 256 ) {
            final String errorMsg = String.format(ResourceMessages.MSG_Validate_Task_Name_Greater, Integer.valueOf(256));
            setErrorText(errorMsg);
            return false;
        }

        // Success clears any error text left by an earlier check.
        setErrorText(null);
        return true;        
    }

    /**
     * Performs task name validation according to PAS rules, task names should not be empty, should be unique 
     * within a target and of maximum 256 characters long, should also be compliant with 1131 naming rules   
     */
	@Override
    public boolean isValid(PObject objectCopy, String name)
    {
		//methods to compare new name with existing for the target, return a boolean and set an error test
        boolean isValid = true;
        // Objects that are not a Task pass without any check. For a Task, the checks run in order:
        // basic, unique within the target, then the 1131 rule and syntax checks. The first failure
        // keeps its error text and stops the rest.
        if( objectCopy instanceof Task )
        {
            //perform basic task name validation
            isValid = isValid(name);
            if (!isValid)
            {
                return isValid;
            }
            isValid =  isNameUniqueForTarget(name, (ITaskContainingDeploymentTarget)objectCopy.eContainer());
            
            if( isValid )
            {
                isValid = isName1131RuleCompliant(name);
            }
            
            if( isValid )
            {
                isValid = isName1131SyntaxCompliant(name);
            }   
        }
        return isValid;
    }   
	
	/**
	 * Check if the name is already used for some other task
	 * @param name
	 * @param task
	 * @return boolean value (true or false)
	 */
    public boolean isNameUniqueForTarget(String name, ITask task)
    {
    	// A task without a container has nothing to clash with.
    	if(task.eContainer() == null){
    		return true;
    	}
        PObject pobj = null;
        for (final Object obj : ((ITaskContainingDeploymentTarget)task.eContainer()).getTasks())
        {
            if (obj instanceof PObject)
            {
                pobj = (PObject)obj;
                // The task itself is skipped by id, so keeping its current name does not count as
                // a duplicate.
                if (pobj.getId().equals(task.getId())){
                	continue;
                }
                // The comparison ignores case, so "Task1" and "TASK1" clash.
                if (pobj.getName().compareToIgnoreCase(name) == 0)
                {
                    final String errorMessage = NLS.bind(ResourceMessages.MSG_Task_Name_Valication_Duplicate, name);
                    setErrorText(errorMessage);
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Check if the name is already used for some other task
     * @param name
     * @param parentObject
     * @return boolean value (true or false)
     */
    public boolean isNameUniqueForTarget(String name, ITaskContainingDeploymentTarget parentObject)
    {
        // A null target has no tasks to clash with.
        if (parentObject == null)
        {
        	return true;
        }
        PObject pobj = null;
        for (final Object obj : parentObject.getTasks())
        {
            if (obj instanceof PObject)
            {
                pobj = (PObject)obj; 
                // Every task in the list is compared, including one with the same id as the task
                // being named.
                if (pobj.getName().compareToIgnoreCase(name) == 0)
                {
                    final String errorMessage = NLS.bind(ResourceMessages.MSG_Task_Name_Valication_Duplicate, name);
                    setErrorText(errorMessage);
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * To check if the task name conforms to the 1131 naming rules
     * @param identifier
     * @return boolean value (true or false)
     */
    public boolean isName1131RuleCompliant(String identifier)
    {
        // NamingObjectsValidator returns null for a compliant name and otherwise the message to
        // show.
        final String errorMessage = NamingObjectsValidator.isName1131RuleCompliant(identifier); 
        if (errorMessage != null)
        {
            setErrorText(errorMessage);
            return false;
        }
        return true;
    }   
    
    /**
     * To check if the task name syntax conforms to the 1131 syntax rules
     * @param identifier
     * @return boolean value (true or false)
     */
    public boolean isName1131SyntaxCompliant(String identifier)
    {
        final String errorMessage = NamingObjectsValidator.isName1131SyntaxCompliant(identifier); 
        if (errorMessage != null)
        {
            setErrorText(errorMessage);
            return false;
        }
        return true;
    }
}
