/*
 * Reads and writes the SHB cycle time, maximum delay, auto mode and migration-calculated values on
 * the project's NetworkContainer. Each write goes through executeNetworkEmfOperation, which wraps
 * the change in an undoable EMF operation on the project's transactional editing domain and can
 * send a NETWORK link change notification. Most user-facing setters then save the container's
 * resource. The string setters can first run the validate methods, which return an empty string
 * for a valid value or a localized error message; nothing is written when validation fails.
 */
package com.dravera.pas.network.logic.snpv2;

import com.dravera.pas.network.logic.Activator;
import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Provides functions to accessing the model element Network
 * 
 */
public class FsSafetyNetpHBTController {

    /**
     * Inclusive bounds checked by validateSHBCycleTime: 6 and 30000 pass, 5 and 30001 fail.
     */
    public static final int SHB_MAX_CYCLE_TIME = 30000; //ms
    public static final int SHB_MIN_CYCLE_TIME = 6; //ms
    /**
     * Inclusive bounds for validateSHBMaxDelay: 4 through 2000 pass.
     */
    public static final int SHB_MAX_DELAY_TIME = 2000; //ms
    public static final int SHB_MIN_DELAY_TIME = 4; //ms
    public static final int DEFAULT_SHB_CYCLETIME = 120; //ms
    public static final int DEFAULT_SHB_MAXDELAY = 12; //ms
    
    /**
     * Returns the validation message, which is empty when the value was stored. With validateFlag
     * false the string goes straight to Integer.parseInt, so it must already be a valid integer.
     * The change sends a NETWORK notification, and then the container is saved.
     */
    public static String setFsNETpSHBCycleTime(IPasProject pasProject, final String shbCycleTime, boolean validateFlag) {
    	
    	String errorMessage = "";
    	final NetworkContainer networkContainer = NetworkGroupUtils.getNetworkContainer(pasProject);
    	
    	if (validateFlag) {
    	
    		errorMessage = validateSHBCycleTime(networkContainer, shbCycleTime);
    		
    		if (!errorMessage.isEmpty()) {
    			return errorMessage;
    		}
    		
    	}
    	
    	executeNetworkEmfOperation(pasProject, new EMFExecutor() {
    		
    		public void executeNetworkOperation() {
    			
    			networkContainer.setSHBCycleTime(Integer.parseInt(shbCycleTime));
    			
    		}
    		
    	}, true);

    	PlatformLogicPlugin.getProjectManager().saveResourceOf(networkContainer);
    	
    	return errorMessage;
	
    }
    
    /**
     * Same flow as the cycle-time setter, but the change is made without a NETWORK notification.
     */
    public static String setFsNETpSHBMaxDelay(IPasProject pasProject, final String maxDelay, boolean validateFlag) {
    	
    	String errorMessage = "";
    	final NetworkContainer networkContainer = NetworkGroupUtils.getNetworkContainer(pasProject);
    	
    	if (validateFlag) {
    	
    		errorMessage = validateSHBMaxDelay(networkContainer, maxDelay);

    		if (!errorMessage.isEmpty()) {
    			return errorMessage;
    		}
    	
    	}
    	
    	executeNetworkEmfOperation(pasProject, new EMFExecutor() {
    		
    		public void executeNetworkOperation() {
    			networkContainer.setMaxSafetyNETDelay(Integer.parseInt(maxDelay));
    		}
    		
    	}, false);

    	PlatformLogicPlugin.getProjectManager().saveResourceOf(networkContainer);
    	
    	return errorMessage;
    
    }
    
    /**
     * Stores the computed auto value inside an undoable operation without notifying or saving the
     * resource; getFsNETpSHBCycleTime returns this value while auto mode is on.
     */
    public static void setFsNETpSHBCycleTimeAutoValue(IPasProject pasProject, final int autoSHBCycleTime) {
    	
    	final NetworkContainer networkContainer = NetworkGroupUtils.getNetworkContainer(pasProject);
    	executeNetworkEmfOperation(pasProject, new EMFExecutor() {
    		
    		public void executeNetworkOperation() {
    			networkContainer.setSHBCycleTimeAutoValue(autoSHBCycleTime);
    		}
    		
    	}, false);
    	
    }
    
    
    /**
     * Checks in this order: digits only, no leading zero, fits in an int, and lies within the
     * cycle-time bounds. E.g. "120" gives "", "0120" and "5" give the error text, and "12a" fails
     * the digits check.
     */
    public static String validateSHBCycleTime(NetworkContainer networkContainer, String SHBCycleTimeString) {
    	
    	String errorMessage = "";
    	
    	if(!FsSafetyNetpUtil.isNumeric(SHBCycleTimeString)) {
    		
    		errorMessage = Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID;
    		return errorMessage;
    		
    	}
    	
    	// Rejects "0" itself and padded values such as "007"; the digits-only check already
    	// ensures the string is non-empty, so charAt(0) cannot go out of bounds.
    	if(SHBCycleTimeString.charAt(0) == '0'){
    		
    		errorMessage = Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID;
    		return errorMessage;
    	
    	}
    	
    	// A digit string beyond int range, e.g. "99999999999", makes parseInt throw
    	// NumberFormatException, which is reported as an invalid value.
    	int SHBCycleTime;
    	try {
    		SHBCycleTime = Integer.parseInt(SHBCycleTimeString);
    	} catch (NumberFormatException e) {
    		return Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID;
    	}
    	if(SHBCycleTime < SHB_MIN_CYCLE_TIME || SHBCycleTime > SHB_MAX_CYCLE_TIME) {
    		
    		errorMessage = Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID;    		
    		return errorMessage;
    		
    	}
    	
    	return errorMessage;
    	
    }

    /**
     * Same checks as validateSHBCycleTime with the delay bounds; e.g. "3" and "2001" fail, "12"
     * passes.
     */
    public static String validateSHBMaxDelay(NetworkContainer networkContainer, String SHBMaxDelayString) {
    	
    	String errorMessage = "";
    	
    	if(!FsSafetyNetpUtil.isNumeric(SHBMaxDelayString)) {
    		
    		errorMessage = Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID;
    		return errorMessage;
    		
    	}
    	
    	if(SHBMaxDelayString.charAt(0) == '0'){
    		
    		errorMessage = Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID;
    		return errorMessage;
    	
    	}
    	
    	int SHBMaxDelay;
    	try {
    		SHBMaxDelay = Integer.parseInt(SHBMaxDelayString);
    	} catch (NumberFormatException e) {
    		return Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID;
    	}
    	if(SHBMaxDelay < SHB_MIN_DELAY_TIME || SHBMaxDelay > SHB_MAX_DELAY_TIME) {
    		
    			errorMessage = Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID;    		
    			return errorMessage;
    		
    	}
    	
    	return errorMessage;
    	
    }
    
    /**
     * Takes the auto value while auto mode is on, otherwise the user-entered cycle time.
     */
    public static int getFsNETpSHBCycleTime(IPasProject pasProject) {
        final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
        
        if (isFsNETpSHBCycleTimeAuto(pasProject)) {
        	return container.getSHBCycleTimeAutoValue();
        } else {
        	return container.getSHBCycleTime();
        }
    }
    
    /**
     * Shows "Auto" in auto mode. Otherwise a stored -1 becomes an empty string and any other
     * number is printed, e.g. 120 gives "120".
     */
    public static String getFsNETpSHBCycleTimeAsString(IPasProject pasProject) {
    	
    	if (isFsNETpSHBCycleTimeAuto(pasProject)) {
    		return "Auto";
    	} else {
    		int fsNETpSHBCycleTime = getFsNETpSHBCycleTime(pasProject);
	        if (fsNETpSHBCycleTime == -1) {
	            return "";
	        }
	        return String.valueOf(fsNETpSHBCycleTime);
    	}
    }
    
    public static boolean isFsNETpSHBCycleTimeAuto(IPasProject pasProject) {
    	final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
    	return container.isSHBCycleTimeAuto();	
    }
    
    /**
     * Toggling auto mode sends a NETWORK notification and saves the container's resource.
     */
    public static void setIsFsNETpSHBCycleTimeAuto(IPasProject pasProject, final boolean isAuto) {    
    	final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
    	executeNetworkEmfOperation(pasProject, new EMFExecutor() {
			@Override
			public void executeNetworkOperation() {
				container.setSHBCycleTimeAuto(isAuto);
			}
    	}, true);
    	
    	PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
    
    }
    
    /**
     * Returns the stored delay as it is; unlike the cycle time, the delay has no auto mode.
     */
    public static int getFsNETpSHBMaxDelay(IPasProject pasProject) {
        final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
        return container.getMaxSafetyNETDelay();
    }
    
    /**
     * A stored -1 is shown as an empty string.
     */
    public static String getFsNETpSHBMaxDelayAsString(IPasProject pasProject) {
        int fsNETpSHBMaxDelay = getFsNETpSHBMaxDelay(pasProject);
        if (fsNETpSHBMaxDelay == -1) {
            return "";
        }
        return String.valueOf(fsNETpSHBMaxDelay);
    }
    
    /**
     * Migration values are written without notification and without saving the resource, unlike
     * the user-facing setters.
     */
    public static void setFsNETpSHBCycleTimeCalculatedOnMigration(IPasProject pasProject, final long cycleTime) {
    	final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
    	executeNetworkEmfOperation(pasProject, new EMFExecutor() {
			@Override
			public void executeNetworkOperation() {
				container.setSHBCycleTimeCalculatedOnMigration(cycleTime);
			}
    	}, false);
    }
    
    public static void setFsNETpSHBMaxDelayCalculatedOnMigration(IPasProject pasProject, final long maxDelay) {
    	final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
    	executeNetworkEmfOperation(pasProject, new EMFExecutor() {
			@Override
			public void executeNetworkOperation() {
				container.setMaxSafetyNETDelayCalculatedOnMigration(maxDelay);
			}
    	}, false);
    	
    }
    
    public static long getFsNETpSHBCycleTimeCalculatedOnMigration(IPasProject pasProject) {
    	final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
    	return container.getSHBCycleTimeCalculatedOnMigration();
    }
    
    public static long getFsNETpSHBMaxDelayCalculatedOnMigration(IPasProject pasProject) {
    	final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
    	return container.getMaxSafetyNETDelayCalculatedOnMigration();
    }
    
    /**
     * Callback holding the model change that executeNetworkEmfOperation runs inside the EMF
     * transaction.
     */
    private interface EMFExecutor {
        public abstract void executeNetworkOperation();
    }
    
    /**
     * Runs the executor inside a PASAbstractEMFOperation so the change happens within the editing
     * domain's transaction. When the flag is set, the notification is sent from inside doExecute,
     * after the change, with a single link built from the project name in the NETWORK domain. An
     * ExecutionException is only logged, so callers go on to their save step even when the
     * operation failed.
     */
    private static void executeNetworkEmfOperation(final IPasProject fpasProject, final EMFExecutor fexecutor,
            final boolean fsendSCAEventNotification) {
        IUndoableOperation operation = new PASAbstractEMFOperation(fpasProject.getTransactionalEditingDomain(), "") {
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                fexecutor.executeNetworkOperation();

                if (fsendSCAEventNotification) {
                    LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.NETWORK);
                    linkBuilder.add(fpasProject.getName(), Link.Domain.NETWORK.getLinkClass());
                    PlatformLinkNotifier.getInstance().notifyObjectsChanged(fpasProject, Link.Domain.NETWORK,
                            Collections.singletonList(linkBuilder.toLink()));
                }

                return (Status.OK_STATUS);
            }
        };

        try {
            operation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e1) {
            Activator.getLogger().error(e1.getMessage(), e1);
        }
    }
    
}
