/*
 * Helpers for the SafetyNetP wait time, which the NetworkContainer keeps as a string. The setter
 * stores the string unchanged in an undoable EMF operation and saves the container's resource only
 * when the operation did not throw. validateWaitTime returns an empty string or the
 * INVALID_WAIT_TIME_RANGE message. isAuto, isNumeric, getNumeric and isRangeValid let callers
 * classify and check a setting step by step. getCurrentSNpWaitTime returns a fixed 1000 for
 * projects at compatibility version 1 or lower.
 */
package com.dravera.pas.network.logic.snpv2;

import com.dravera.pas.network.logic.Activator;
import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

public class FsSafetyNetpUtil {
    public static final String NUMERIC_WAIT_TIME_PATTERN = "[0-9]+";
    public static final String AUTO_WAIT_TIME_PATTERN = "[Aa][Uu][Tt][Oo]";
    /**
     * Upper bound used by isRangeValid; MAX_WAIT_TIME carries the same 60000 as an int for
     * validateWaitTime.
     */
    public static final long MAX_WAIT_TIME_MILLI_SECONDS = 60 * 1000;
    /**
     * Default lower bound for the one-argument isRangeValid.
     */
    public static final long ABSOLUTE_MIN_WAIT_TIME_MILLI_SECONDS = 14;
    /**
     * Returned as text by getCurrentSNpWaitTime when the project's compatibility version is 1 or
     * lower.
     */
    public static final long SNPV1_WAIT_TIME_MILLI_SECONDS = 1000;
    public static final int MAX_WAIT_TIME = 60000;
    public static final int MIN_WAIT_TIME = 14;
    public static final String SNP_AUTO_TEXT = "Auto";
    
    public static void setFsNETpWaitTime(IPasProject pasProject, final String wait) {
        final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
        IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                container.setFsSafetyNetpWaitTime(wait);                
                return Status.OK_STATUS;
            }
        };
        // The save sits inside the try, so a failed operation skips saving the resource.
        try {
            operation.execute(new NullProgressMonitor(), null);
            PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
        } catch (ExecutionException e) {
            Activator.getLogger().error(e.getMessage(), e);
        }
    }
    
    /**
     * Same checks as the SHB validators, with bounds 14 to 60000 inclusive: "14" and "60000" pass,
     * while "13", "060" and "Auto" fail, so a caller that accepts Auto must test isAuto first.
     */
    public static String validateWaitTime(NetworkContainer networkContainer, String WaitTimeString) {
        
        String errorMessage = "";
        
        if(!FsSafetyNetpUtil.isNumeric(WaitTimeString)) {
            
            errorMessage = Messages.INVALID_WAIT_TIME_RANGE;
            return errorMessage;
            
        }
        
        if(WaitTimeString.charAt(0) == '0'){
            
            errorMessage = Messages.INVALID_WAIT_TIME_RANGE;
            return errorMessage;
        
        }
        
        int WaitTime;
        try {
            WaitTime = Integer.parseInt(WaitTimeString);
        } catch (NumberFormatException e) {
            errorMessage = Messages.INVALID_WAIT_TIME_RANGE;
            return errorMessage;
        }
        if(WaitTime < FsSafetyNetpUtil.MIN_WAIT_TIME || WaitTime > FsSafetyNetpUtil.MAX_WAIT_TIME) {
            
                errorMessage = Messages.INVALID_WAIT_TIME_RANGE;            
                return errorMessage;
            
        }
        
        return errorMessage;
        
    }    
    
    /**
     * Alphabetical only describing Auto.
     * 
     * @param waitTimeSetting
     */
    public static boolean isAuto(String waitTimeSetting) {
        // Whole-string match made case-insensitive only by the pattern: "AUTO" and "aUtO" match,
        // "Auto " with a trailing space does not; a null argument throws NullPointerException.
        return waitTimeSetting.matches(AUTO_WAIT_TIME_PATTERN);
    }
    
    /**
     * Numeric time value in milliseconds(ms).
     *  
     * @param waitTimeSetting     
     */
    
    @SuppressWarnings ("restriction")
    public static boolean isNumeric(String waitTimeSetting) {
        // Whole-string match of one or more digits, so "", "-5" and "1.5" are false; leading zeros
        // still pass here.
        return waitTimeSetting.matches(NUMERIC_WAIT_TIME_PATTERN);
    }

    
    public static boolean isRangeValid(long waitTime) {
        return isRangeValid(waitTime, ABSOLUTE_MIN_WAIT_TIME_MILLI_SECONDS);
    }

    @SuppressWarnings ("restriction")
    public static boolean isRangeValid(long waitTime, long minimumWaitTime) {
        // Both ends are inclusive; e.g. with the default minimum, 14 and 60000 are valid and 13 is
        // not.
        boolean isValid = (waitTime >= minimumWaitTime) && (waitTime <= MAX_WAIT_TIME_MILLI_SECONDS);
        return isValid;
    }

    /**
     * Parses the wait time setting and returns corresponding wait time in milliseconds(ms).
     * A NumberFormatException is thrown if the parse fails.
     * 
     * @param waitTimeSetting
     */
    @SuppressWarnings ("restriction")
    public static long getNumeric(String waitTimeSetting) throws NumberFormatException {
        long waitTime = 0;
        // A digit string too long for a long also throws NumberFormatException, so a true
        // isNumeric alone does not ensure this succeeds.
        waitTime = Long.parseLong(waitTimeSetting);
        return waitTime;
    }
    
	public static String getFsNETpWaitTime(IPasProject pasProject) {
		final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
		return container.getFsSafetyNetpWaitTime();
	}

	
    /**
     * Retrieves the current wait time from the model. If SafetyNetP V2 Time setting is
     * unsupported for the compatibility version of the project, the default wait time
     * (1000ms) is returned.
     * 
     * @param pasProject
     *            the project
     * @return String currentSnpV2wait time setting
     */
    public static String getCurrentSNpWaitTime(IPasProject pasProject) {
        @SuppressWarnings ("restriction")
        String waitTime = Long.toString(SNPV1_WAIT_TIME_MILLI_SECONDS);
        // Versions above 1 return the model's string as stored instead of the fixed value.
        if (ProjectCompatibilityManager.getCurrentVersion(pasProject) > 1) {
            waitTime = FsSafetyNetpUtil.getFsNETpWaitTime(pasProject);
        }
        return waitTime;
    }
    
}
