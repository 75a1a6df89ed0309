package com.dravera.pas.platform.logic;

import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class PlatformLogicPlugin extends AbstractUIPlugin {

    /**
     * The constants for declaration of the property listener.</br>
     * 1) the names of the property. 2) the scope (actually - class) of
     * listeners
     */
    public static final String EDITED_PASPROJECT_PROPERTY = "EDITED_PASPROJECT_PROPERTY";
    /** Edited device property*/
    public static final String EDITED_DEVICE_PROPERTY = "EDITED_DEVICE_PROPERTY";
    
    /** PC device*/
    public static final String PSS4000_PC = "PC";
    /** The plug-in ID*/
    public static final String PLUGIN_ID = "com.dravera.pas.platform.logic";

    /** The shared instance*/
    private static PlatformLogicPlugin plugin;
    /** Project Manager*/
    private static IProjectManager manager;

    /**
     * Creates a ProjectManager lazily on first use. It is synchronized so that concurrent first
     * calls share one instance. A manager passed to setProjectManager is returned instead.
     */
    public static synchronized IProjectManager getProjectManager() {
        if (manager == null) {
            manager = new ProjectManager();
        }
        return manager;
    }

    /**
     * Sets Project Manager.
     * @param projectManager {@link IProjectManager}
     */
    public static synchronized void setProjectManager(final IProjectManager projectManager) {
        // Passing null makes the next getProjectManager call create a fresh default
        // ProjectManager.
        manager = projectManager;
    }

    /**
     * The constructor.
     */
    public PlatformLogicPlugin() {
        super();
        // The shared instance is published on construction and returned by getDefault until stop
        // clears it.
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(final BundleContext context) throws Exception {
        super.start(context);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(final BundleContext context) throws Exception {
        // Cleared before super.stop, so getDefault returns null from this point on. Callers
        // running during or after shutdown must allow for that.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     * @return
     */
    public static PlatformLogicPlugin getDefault() {
        return plugin;
    }

    /**
     * Logs a status, or a throwable or an object as warning, to the log.
     * @param logEntry the log entry - can be status, throwable or an object.
     */
    public void log(Object logEntry) {
        if (logEntry instanceof IStatus) {
            IStatus status = (IStatus) logEntry;
            getLog().log(status);
        } else {
            // A null entry becomes a RuntimeException, so the log still gets a warning with a
            // stack trace pointing at this call.
            if (logEntry == null) {
                logEntry = new RuntimeException("NullLogEntryException").fillInStackTrace(); //$NON-NLS-1$
            }

            if (logEntry instanceof Throwable) {
                /** Throwable will always have a stack trace info*/
                Throwable throwable = (Throwable) logEntry;
                String message = throwable.getLocalizedMessage();
                // An empty message is used when the throwable has none, so the Status never
                // receives a null message.
                if (message == null) {
                    message = "";
                }
                getLog().log(new Status(IStatus.WARNING, getBundle().getSymbolicName(),
                                        0, message, throwable));
            } else {
                // Any other object is logged as a warning using its toString, with no throwable
                // attached.
                getLog().log(new Status(IStatus.WARNING, getBundle().getSymbolicName(),
                                        0, logEntry.toString(), null));
            }
        }
    }

    /**
     * Listener list.
     */
    ListenerList _listeners = new ListenerList();

    /**
     * Add property change listener.
     * @param listener {@link IPropertyChangeListener}
     */
    public void addPropertyChangeListener(final IPropertyChangeListener listener) {
        _listeners.add(listener);
    }

    /**
     * Remove property change listener.
     * @param listener {@link IPropertyChangeListener}
     */
    public void removePropertyChangeListener(final IPropertyChangeListener listener) {
        _listeners.remove(listener);
    }

    /**
     * The actual notification after pritable project property (pasProject
     * itself or name:version or both editable) was changed.
     */
    public void notifyPASProjectPropertyUpdate() {
        // Notification iterates over a snapshot array, so a listener may add or remove listeners
        // during propagation.
        Object[] listeners = _listeners.getListeners();
        // Old and new values are always null, so listeners can only rely on the property name.
        for (final Object listener : listeners) {
            ((IPropertyChangeListener) listener).propertyChange(new PropertyChangeEvent(this,
                                                                                        EDITED_PASPROJECT_PROPERTY,
                                                                                        null, null));
        }
    }

    /** The actual notification after one or more of devices' properties were changed*/
    public void notifyDevicePropertyUpdate() {
        Object[] listeners = _listeners.getListeners();
        for (final Object listener : listeners) {
            ((IPropertyChangeListener) listener).propertyChange(new PropertyChangeEvent(this,
                                                                                        EDITED_DEVICE_PROPERTY,
                                                                                        null, null));
        }
    }
}
