package com.dravera.pas.network.logic.snpv2;

import com.dravera.pas.network.logic.Activator;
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

/**
 * Holds the same wait-time constants and logic as FsSafetyNetpUtil. Limits changed in one class
 * must be changed in the other to stay consistent.
 */
public class FsSafetyNetpWaitTimeUtil {
    public static final String NUMERIC_WAIT_TIME_PATTERN = "[0-9]+";
    public static final String AUTO_WAIT_TIME_PATTERN = "[Aa][Uu][Tt][Oo]";
    public static final long MAX_WAIT_TIME_MILLI_SECONDS = 60 * 1000;
    public static final long ABSOLUTE_MIN_WAIT_TIME_MILLI_SECONDS = 14;
    public static final long SNPV1_WAIT_TIME_MILLI_SECONDS = 1000;

    /**
     * Stores the string without validation. The save runs only when execute does not throw, and
     * the error is only logged.
     */
    public static void setFsNETpWaitTime(IPasProject pasProject, final String wait) {
        final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);

        IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                container.setFsSafetyNetpWaitTime(wait);
                
                return Status.OK_STATUS;
            }
        };
        try {
            operation.execute(new NullProgressMonitor(), null);
            PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
        } catch (ExecutionException e) {
            Activator.getLogger().error(e.getMessage(), e);
        }
    }
    
    /**
     * Alphabetical only describing Auto.
     * 
     * @param waitTimeSetting
     */
    public static boolean isAuto(String waitTimeSetting) {
        // The whole string must be "auto" in any letter case, so "AUTO" passes and "Automatic"
        // does not.
        return waitTimeSetting.matches(AUTO_WAIT_TIME_PATTERN);
    }

    /**
     * Numeric time value in milliseconds(ms).
     * 
     * @param waitTimeSetting
     */
    @SuppressWarnings ("restriction")
    public static boolean isNumeric(String waitTimeSetting) {
        // Needs at least one digit and allows no sign or spaces, so "" and "-5" give false.
        return waitTimeSetting.matches(NUMERIC_WAIT_TIME_PATTERN);
    }

    /**
     * Checks if given waitTime is in the supported range i.e., between (include) minimum and maximum
     * SafetyNetP V2 Time.
     * 
     * @param waitTime
     */
    public static boolean isRangeValid(long waitTime) {
        // Uses 14 ms as the lower bound, with 60000 ms as the upper bound, both inclusive.
        return isRangeValid(waitTime, ABSOLUTE_MIN_WAIT_TIME_MILLI_SECONDS);
    }

    /**
     * Checks if given waitTime is in the supported range i.e., between (include) minimum and maximum
     * SafetyNetP V2 Time.
     * 
     * @param waitTime
     */
    @SuppressWarnings ("restriction")
    public static boolean isRangeValid(long waitTime, long minimumWaitTime) {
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
        // Long.parseLong accepts a leading sign, so values rejected by isNumeric can still parse
        // here.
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
        // Projects at compatibility version 1 or lower always get 1000 ms, whatever value is
        // stored.
        if (ProjectCompatibilityManager.getCurrentVersion(pasProject) > 1) {
            waitTime = FsSafetyNetpWaitTimeUtil.getFsNETpWaitTime(pasProject);
        }
        return waitTime;
    }
    
}
