/*
 * Passes model changes that the subclass's filter lets through to the active project's controller,
 * using a transactional command. Before a commit, the relevant notifications are wrapped in a
 * command that the transaction runs, and every notification of the event is recorded in a shared
 * set. After the commit, recorded notifications are dropped and only unrecorded ones are handled,
 * asynchronously on the display thread. In both paths a SET counts only when the controller calls
 * it an interface setter notification. A static flag can make the command skip the controller.
 */
package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.workspace.EMFOperationCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.widgets.Display;

public abstract class IAMServicesAbstractResourceSetListener extends ResourceSetListenerImpl
{
   
	
	
    public static boolean isSafetyLoopModeOn() {
        return safetyLoopModeOn;
    }

    public static void setSafetyLoopModeOn(boolean safetyLoopModeOn) {
        IAMServicesAbstractResourceSetListener.safetyLoopModeOn = safetyLoopModeOn;
    }
	/**
	 * Shared by all listener instances. While it is true, MyCommand returns null without calling
	 * the controller, but notifications are still collected and recorded.
	 */
	static boolean safetyLoopModeOn = false; 

	/**
	 * Holds notifications seen before a commit until resourceSetChanged meets them again.
	 * Insertion order is kept, and adding an equal notification twice keeps one entry.
	 */
	private final Set<Notification> notificationsList = new LinkedHashSet<Notification>();

	

    private static Logger logger = null;
    
    // Getter
    public static Logger getLogger() {
        // The logger is fetched from the core plugin on the first call and reused afterwards.
        if ( logger == null ) {
            logger = PlatformCorePlugin.getLogger( IAMServicesAbstractResourceSetListener.class );
        }
        return logger;
    }
    
    public IAMServicesAbstractResourceSetListener(NotificationFilter filter) 
	{
		super(filter);
	}
		

	
	/* Called before the transaction commits. Collects the relevant notifications,
	 * remembers them so resourceSetChanged does not handle them again, and returns
	 * a command processing them, or null if there is none. */
    @Override
	public Command transactionAboutToCommit(final ResourceSetChangeEvent event) throws RollbackException
	{
        // SET notifications count only if they are interface setter notifications
        List<Notification> nots = new  ArrayList<Notification>();
        // Example: an event holding a SET that the controller does not treat as an interface
        // setter, plus an ADD, keeps only the ADD in nots. With no active controller every SET is
        // dropped.
        for (Iterator iterator = event.getNotifications().iterator(); iterator.hasNext();) {
            Notification notification = (Notification) iterator.next();
            if (notification.getEventType() == Notification.SET) {
                IAMServicesControllerImpl controller = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstanceForActiveProject(); 
                if(controller != null && controller.isIMInterfaceSetterNotification(notification)) {
                    nots.add(notification);
                }
            } else {
                nots.add(notification);
            }
                
        }
        
		// All event notifications are recorded here, including SETs filtered out above, so
		// resourceSetChanged skips each of them and not only those in nots. In the example, both
		// the SET and the ADD are recorded.
		notificationsList.addAll(event.getNotifications());
			
		if(nots!=null && !nots.isEmpty()){
	      
	        // Wrapping MyCommand in an EMFOperationCommand lets the transaction run it as a
	        // trigger before the commit completes, so its changes join the same transaction.
	        EMFOperationCommand op = new EMFOperationCommand(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
	                new MyCommand(nots));
	        
	        return op;
		}
		// no changes needed
		return null;

	}

    @Override
    public void resourceSetChanged(final ResourceSetChangeEvent event) {
        super.resourceSetChanged(event);

        // notifications already handled before the commit are forgotten once seen after it
        if (notificationsList.containsAll(event.getNotifications())) {
            List<Notification> notifications = event.getNotifications();
            for (Notification notification : notifications) {
                notificationsList.remove(notification);
            }
            return;
        }

        List<Notification> notifications = new ArrayList<Notification>();
        for (Iterator iterator = event.getNotifications().iterator(); iterator.hasNext();) {
            Notification notification = (Notification) iterator.next();

            // skip notifications already handled before the commit
            if (notificationsList.remove(notification)) {
                continue;
            }

            notifications.add(notification);
        }
        
        // SET notifications count only if they are interface setter notifications
        List<Notification> checkedNotifications = new  ArrayList<Notification>();
        // Applies the same SET filter as transactionAboutToCommit, but only to notifications that
        // were not handled before the commit.
        for (Iterator iterator = notifications.iterator(); iterator.hasNext();) {
            Notification notification = (Notification) iterator.next();
            if (notification.getEventType() == Notification.SET) {
                IAMServicesControllerImpl controller = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstanceForActiveProject(); 
                if(controller != null && controller.isIMInterfaceSetterNotification(notification)) {
                    checkedNotifications.add(notification);
                }
            } else {
                checkedNotifications.add(notification);
            }
                
        }


        //execute the command to trigger the automatic actions
        if(!checkedNotifications.isEmpty()){
            final MyCommand  mycommand = new MyCommand(checkedNotifications);
            // Runs later on the display thread, outside this listener call, with a null monitor
            // and info. An ExecutionException is logged rather than thrown.
            Runnable r = new Runnable(){
                public void run(){
                    try {
						mycommand.execute(null, null);
					} catch (ExecutionException e) {
            		    ExceptionLogger.logException((Exception)e);
			            e.printStackTrace();
					}
                 }
            };
            Display.getDefault().asyncExec(r);
        }
    }

	
    /**
     * Marks this listener as an aggregate pre-commit listener.
     */
    public boolean isAggregatePrecommitListener() {
        // As an aggregate pre-commit listener, transactionAboutToCommit receives the notifications
        // of the whole transaction, nested ones included, in one call at its end.
        return true;
    }
    
    /**
     * When executed, passes a fixed notification list to the controller of the active project. It
     * is built on the workspace editing domain with an empty label and no affected files.
     */
    class MyCommand extends AbstractTransactionalCommand
	{
    	
    	List<Notification> _notifications ;
    	public MyCommand(List<Notification> notifications)
    	{
    		
    		super(PlatformTransactionUtils.getWorkspaceEditingDomain(), "",null);
    		_notifications=notifications;
    	}

    	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
    	{

    		NotificationHelper.logNotifications(_notifications);
    		
	    	PlatformLogicPlugin.getProjectManager().getActivePasProject();
    		
    		// With no active project the command handles nothing and still reports an OK result.
    		if(PlatformLogicPlugin.getProjectManager().getActivePasProject()!=null)
    		{
    			//check for safety mode on
    			if(IAMServicesAbstractResourceSetListener.isSafetyLoopModeOn())
    				return null;
    		
    			IAMServicesControllerImpl instanceForActiveProject = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstanceForActiveProject();
    			NotificationHelper.logNotifications(_notifications);
    			instanceForActiveProject.handleNotifications(_notifications);
    		}
    		
    		return CommandResult.newOKCommandResult();


    	}
	}


}
