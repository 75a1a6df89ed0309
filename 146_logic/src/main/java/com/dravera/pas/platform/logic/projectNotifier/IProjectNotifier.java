package com.dravera.pas.platform.logic.projectNotifier;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * The ProjectNotifier informs all registered Plugins about Changes done to the project.
 * <p>
 * A Plugin may register for Notification Events by using the extension point "projectNotification". The ProjectNotificationService informs all listeners about all
 * kind of project events, for instance: Opening, closing, activating, deleting, find loaded libraries ...
 * </p>
 */
public interface IProjectNotifier {

    /**
     * Event-ID for active-event.<br/>
     * This event will be fired after a project has been activated.
     * 
     */
    String EVENT_PROJECT_ACTIVATE = "com.dravera.pas.platform.logic.project.activate"; //$NON-NLS-1$

    /**
     * Event-ID for new-event.<br/>
     * This event will be fired after a new project has been created.
     * 
     */
    String EVENT_PROJECT_NEW = "com.dravera.pas.platform.logic.project.new"; //$NON-NLS-1$

    /**
     * Event-ID for close-event.<br/>
     * This event will be fired after a project has been closed.
     * 
     */
    String EVENT_PROJECT_CLOSE = "com.dravera.pas.platform.logic.project.close"; //$NON-NLS-1$

    /**
     * Event-ID for delete-event.<br/>
     * This event will be fired before a project has been deleted.
     * 
     */
    String EVENT_PROJECT_PREDELETE = "com.dravera.pas.platform.logic.project.predelete"; //$NON-NLS-1$

    /**
     * Event-ID for delete-event.<br/>
     * This event will be fired after a project has been deleted.
     * 
     */
    String EVENT_PROJECT_POSTDELETE = "com.dravera.pas.platform.logic.project.postdelete"; //$NON-NLS-1$

    /**
     * Event-ID for the inactive project finalisation.<br/>
     * Not activated models may release resources when this event is fired.
     * 
     */
    String EVENT_PROJECT_INACTIVEFINALISATION = "com.dravera.pas.platform.logic.project.inactivefinalisation"; //$NON-NLS-1$

    /**
     * Event-ID for open-event.<br/>
     * This event will be fired after a project has been opened on this machine.
     * 
     */
    String EVENT_PROJECT_OPEN = "com.dravera.pas.platform.logic.project.open"; //$NON-NLS-1$

    /**
     * Event-ID for login event.<br/>
     * This event will be fired every time when a user logs in.
     * 
     */
    String EVENT_USER_LOGGED_IN = "com.dravera.pas.platform.logic.project.login"; //$NON-NLS-1$

    /**
     * Event-ID for project compatibility version event.<br/>
     * This event will be fired immediately after the opening/activating of a project which indicates that project contents will be checked.
     * After this event could be completed additional dialogs could take place( e.g. Show dialog "Project was saved by a maybe more current version of PAS Designer"  followed by checking of the project A&P completeness)
     * 
     */
    String PROJECT_COMPATIBILITY_VERSION_CHANGE = "com.dravera.pas.platform.logic.project.compatibility_change";//$NON-NLS-1$


    /**
     * Event-ID for project property change event.<br/>
     * This event will be fired immediately after the project property changing. For example after restoring properties after activating project.
     * By default this event is not fired. This event will be send only if the parameter: property-name inside .parameters attribute is not empty
     * 
     */
    String PROJECT_PROPERTY_CHANGE = "com.dravera.pas.platform.logic.project.property_change";//$NON-NLS-1$



    /**
     * Extends IPasEvent with two flags about the activation. Listeners can read them through this
     * interface without knowing the concrete event class.
     */
    interface IActivateEvent extends IPasEvent{
        /**
         * Tells listeners whether error recalculation is needed for the activated project.
         * Listeners that recompute errors can use it to skip that work when it returns false.
         */
        boolean isErrorRecalculationNeeded();

        /**
         * Tells listeners whether the project has just been migrated. This lets them treat a
         * freshly migrated project differently from a normal activation.
         */
        boolean isJustMigrated();
    }

    /*
     * The project call-backs ProjectNotifierSource makes; a notifier overrides those it takes.
     */

    default void newProjectInitialisation(IPasProject pasProject) {
    }

    default void openProjectInitialisation(IPasProject pasProject) {
    }

    default void closeProjectFinalisation(IPasProject pasProject) {
    }

    default void activateProjectInitialisation(IPasProject pasProject) {
    }

    default void inactiveProjectFinalisation(IPasProject pasProject) {
    }

    default void prePasProjectDelete(IPasProject pasProject) {
    }
}
