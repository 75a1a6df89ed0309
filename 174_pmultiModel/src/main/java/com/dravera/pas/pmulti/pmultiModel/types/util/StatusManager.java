package com.dravera.pas.pmulti.pmultiModel.types.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * SingletonFactory to create determined Status objects.
 */
public class StatusManager {

    private final String pluginID;

    /**
     * Numeric codes grouped by kind: 1xx for model and update errors, 2xx for others.
     */
    public static enum StatusType{
        UPDATE_ERROR(100), 
        VALIDATE_ERROR(101),
        RANGE_ERROR(102),
        PARAMETER_NOT_FOUND(104),
        ATTRIBUTE_VALUE_ERROR(103),
        ATTRIBUTE_NOT_FOUND(105),
        ATTRIBUTE_VALIDATION_ERROR(106),
        PARAMETER_VALIDATION_ERROR(107),
        INTERFACE_CONNECTED(108),
        INTERFACE_NOT_FOUND(109),
        UPDATE_NOT_ALLOWED(110),
        PROJECT_NOT_ACTIVE(111),
        // other errors
        INVALID_BLOCK_TYPE(200),
        ;
        /**
         * Stored with each constant. The status objects created here carry only the constant's
         * name or a given message.
         */
        int code;
        StatusType(int code){this.code = code;}
    }

    /* according to the singleton principle the field has to be initialized before the set instance() methode */
    private static final StatusManager INSTANCE = new StatusManager();

    private StatusManager(){
        this.pluginID = "com.dravera.pas.pmulti.model";
    }

    public static StatusManager getInstance(){
        return INSTANCE;
    }

    /**
     * Use this factory-methode for return if nothing should be done
     * The user have pressed cancel
     * @return the status object
     */
    public IStatus getCancelStatus(){
        // Returns the shared platform constant rather than a new object.
        return Status.CANCEL_STATUS;
    }

    public IStatus getOKStatus(){
        return Status.OK_STATUS;
    }

    /**
     * The message is the constant's name, e.g. "RANGE_ERROR".
     */
    public IStatus createErrorStatus(StatusType statusCode){
        return new Status(IStatus.ERROR, pluginID, statusCode.toString());
    }
    
    public IStatus createErrorStatus(StatusType statusCode, String errorMsg){
        return new Status(IStatus.ERROR, pluginID, errorMsg);
    }
    
    /**
     * The multi status starts with no children. Its message is the constant's name.
     */
    public MultiStatus createErrorMultiStatus(StatusType statusCode){
        return new MultiStatus(pluginID, IStatus.ERROR, statusCode.toString(), null);
    }
    
    /**
     * Writes to standard output, not to the platform log.
     */
    public void printStatus(IStatus status){
        System.out.println(status.toString());
    }

	/**
	 * The empty message and OK severity are the starting point. Adding children with a higher
	 * severity raises the overall severity.
	 */
	public MultiStatus createOKMultiStatus() {
		return new MultiStatus(pluginID, IStatus.OK, "", null);
	}
}
