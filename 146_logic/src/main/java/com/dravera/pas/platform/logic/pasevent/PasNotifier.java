package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * A notification system for PasEvents
 */
public class PasNotifier
{

    /**
     * Pairs a listener with its priority so that sorting a list gives the notification order.
     */
    private static class EventListenerWithPriority
        implements IPasEventListener, Comparable<EventListenerWithPriority>
    {

        private final IPasEventListener listener;
        private final Priority priority;

        public EventListenerWithPriority(
            IPasEventListener listener,
            Priority priority)
        {
            this.listener = listener;
            this.priority = priority;
        }

        public Priority getPriority()
        {
            return priority;
        }

        public IPasEventListener getInnerListener()
        {
            return listener;
        }

        @Override
        public void handleEvent(
            IPasEvent event)
        {
            listener.handleEvent(event);
        }

        // From highest priorty to lowest priority
        @Override
        public int compareTo(
            EventListenerWithPriority o)
        {
            // Arguments are swapped so Collections.sort puts HIGHEST first; the sort is stable, so
            // equal priorities keep registration order.
            return o.getPriority().compareTo(this.getPriority());
        }

        @Override
        public String toString()
        {
            // A lazy contributor prints type, priority and class, which the debug
            // notification-order log relies on.
            if (listener instanceof LazyContributor)
            {
                LazyContributor l = (LazyContributor)listener;
                return l.toString();
            }
            else
            {
                return super.toString();
            }
        }
    }

    /**
     * Comparison uses declaration order, so reordering these constants changes who is notified
     * first.
     */
    public enum Priority
    {
        LOWEST,
        LOWER,
        LOW,
        NORMAL,
        HIGH,
        HIGHER,
        HIGHEST;
    }

    /**
     * Fetched on first use rather than when the class loads.
     */
    private static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(PasNotifier.class);
        }
        return logger;
    }

    private static Logger logger = null;

    public static final String EXT_PT_PAS_EVENT_LISTENER = "com.dravera.pas.platform.logic.pasEventListener";
    private static final String ATTR_EVENT_SPEC = "eventSpecifier";
    private static final String ATTR_CLASS = "class";

    private static final PasNotifier INSTANCE = new PasNotifier();

    private final Map<String, List<EventListenerWithPriority>> eventTypeToListenerMap = new HashMap<String, List<EventListenerWithPriority>>();

    /**
     * Set only after every extension contribution is registered and the order is logged.
     */
    private boolean extensionPointsRead = false;

    /**
     * Get PasNotifier instance
     * 
     * @return PasNotifier instance
     */
    public static PasNotifier getInstance()
    {
        return INSTANCE;
    }

    private PasNotifier()
    {
        // Singleton class therefore constructor is private
    }

    /**
     * Call to fire a new event
     * 
     * @param event
     *            The event to send.
     */
    public void sendEvent(
        IPasEvent event)
    {
        String eventType = event.getType();
        if (eventType == null)
        {
            throw new IllegalArgumentException("Event type must have a value");
        }
        // Contributions are registered on the first event, so within one priority they run after
        // listeners added before that event.
        initialiseListenersFromExtensionPoint();

        // With no listeners for the type, the event is dropped without notice.
        List<EventListenerWithPriority> listeners = eventTypeToListenerMap.get(eventType);
        if (listeners != null)
        {
            // addListener and removeListener replace the list instead of changing it, so listeners
            // added or removed during handling do not affect this event.
            for (IPasEventListener listener : listeners)
            {
                // An exception from a listener propagates to the caller, and the remaining
                // listeners are not notified.
                listener.handleEvent(event);
            }
        }
    }

    /**
     * Add {@link IPasEventListener} so future events will be passed on to it
     * 
     * @param listener
     *            The listener to add.
     * @param eventType
     *            Only events of this PasEvent type will be sent to the
     *            listener.
     */
    public synchronized void addListener(
        IPasEventListener listener,
        String eventType)
    {
        addListener(listener, eventType, Priority.NORMAL);
    }

    /**
     * Add {@link IPasEventListener} so future events will be passed on to it
     * 
     * @param listener
     *            The listener to add.
     * @param eventType
     *            Only events of this PasEvent type will be sent to the
     *            listener.
     * @param priority
     *            Listeners with a higher priority are notified first.
     */
    public synchronized void addListener(
        IPasEventListener listener,
        String eventType,
        Priority priority)
    {
        // Duplicates are not detected; adding the same listener twice makes it get each event
        // twice.
        List<EventListenerWithPriority> listeners = eventTypeToListenerMap.get(eventType);
        if (listeners == null)
        {
            listeners = new ArrayList<EventListenerWithPriority>();
        }
        else
        {
            // Copied rather than modified in place, since sendEvent reads it without locking
            listeners = new ArrayList<EventListenerWithPriority>(listeners);
        }

        // Sorted with highest priority first
        listeners.add(new EventListenerWithPriority(listener, priority));
        // Re-sorting after every add keeps the list highest-priority first.
        Collections.sort(listeners);
        // Publishes the new list in place of any previous one.
        eventTypeToListenerMap.put(eventType, listeners);
    }

    /**
     * Add {@link IPasEventListener} so future events will be passed on to it
     * 
     * @param listener
     *            The listener to add.
     * @param eventTypes
     *            Multiple PasEvent types can be specified; only events of
     *            those types will be sent.
     */
    public synchronized void addListener(
        IPasEventListener listener,
        String... eventTypes)
    {
        // Every type is registered at NORMAL priority.
        for (String eventType : eventTypes)
        {
            addListener(listener, eventType, Priority.NORMAL);
        }
    }

    /**
     * Remove {@link IPasEventListener} so future events will not be passed on
     * to it
     * 
     * @param listener
     *            The listener to remove.
     * @param eventType
     *            The PasEvent type the listener is removed from.
     */
    public synchronized void removeListener(
        IPasEventListener listener,
        String eventType)
    {
        // An unknown type is a no-op.
        List<EventListenerWithPriority> listeners = eventTypeToListenerMap.get(eventType);
        if (listeners != null)
        {
            List<EventListenerWithPriority> newListeners = new ArrayList<EventListenerWithPriority>(listeners);
            boolean foundMatch = false;

            Iterator<EventListenerWithPriority> iter = newListeners.iterator();
            while (iter.hasNext())
            {
                EventListenerWithPriority el = iter.next();
                // Matched by identity, not equals, and every registration of the listener under
                // this type is removed, whatever its priority.
                if (el.getInnerListener() == listener)
                {
                    iter.remove();
                    foundMatch = true;
                }
            }
            if (foundMatch)
            {
                // The list is replaced rather than modified in place, since
                // sendEvent reads it without locking
                eventTypeToListenerMap.put(eventType, newListeners);
            }
        }
    }

    /**
     * Remove {@link IPasEventListener} so future events will not be passed on
     * to it
     * 
     * @param listener
     *            The listener to remove.
     * @param eventTypes
     *            Multiple PasEvent types can be specified; the listener is
     *            removed from each of them.
     */
    public synchronized void removeListener(
        IPasEventListener listener,
        String... eventTypes)
    {
        for (String eventType : eventTypes)
        {
            removeListener(listener, eventType);
        }
    }

    /**
     * Reads the extension point once and registers each element under every type in its
     * eventSpecifier.
     */
    private synchronized void initialiseListenersFromExtensionPoint()
    {
        if (extensionPointsRead == true)
        {
            return;
        }

        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(EXT_PT_PAS_EVENT_LISTENER);
        IConfigurationElement[] configElems = extensionPoint.getConfigurationElements();
        for (IConfigurationElement elem : configElems)
        {
            String eventTypes = elem.getAttribute(ATTR_EVENT_SPEC);
            // A missing or blank specifier is logged, and the element registers nothing.
            if ((eventTypes != null) && (eventTypes.trim().isEmpty() == false))
            {
                // Format: "type[:PRIORITY]|type[:PRIORITY]|..."
                StringTokenizer t = new StringTokenizer(eventTypes, "|");
                while (t.hasMoreTokens())
                {
                    // Limit 2 splits only at the first colon: "foo:high" gives type "foo" and
                    // priority HIGH, while "foo:HIGH:x" gives the invalid priority "HIGH:x".
                    String[] eventTypeWithPriority = t.nextToken().split(":", 2);
                    String eventType = eventTypeWithPriority[0].trim();
                    // A token without a colon gets NORMAL.
                    Priority priority = Priority.NORMAL;
                    if (eventTypeWithPriority.length == 2)
                    {
                        String priorityString = eventTypeWithPriority[1].trim().toUpperCase();

                        try
                        {
                            priority = Priority.valueOf(priorityString);
                        }
                        catch (Exception e)
                        {
                            getLogger().error(
                                priorityString + " is not a valid value for Priority",
                                e);
                            // Stops the rest of this element's tokens, not just the bad one: in
                            // "a:HIGH|b:BOGUS|c", only "a" is registered.
                            break;
                        }
                    }
                    // Each type gets its own contributor, so an element listed under two types
                    // creates two separate instances of its class.
                    LazyContributor contrib = new LazyContributor(elem, eventType, elem.getAttribute(ATTR_CLASS), priority);
                    addListener(contrib, eventType, priority);
                }
            }
            else
            {
                String clazz = elem.getAttribute(ATTR_CLASS);
                getLogger().error(
                    "Error in contributor to pasEventListener"
                        + " extension point. Contributer nust specify a value for the " + ATTR_EVENT_SPEC
                        + " attribute. Contributor has class " + clazz);
                String err = "Error in contributor to pasEventListener"
                    + " extension point. Contributer nust specify a value for the " + ATTR_EVENT_SPEC
                    + " attribute. Contributor has class "
                    + elem.getAttribute(ATTR_CLASS);
                PasNotifier.getLogger().error(err);
            }
        }

        // The debug log lists types alphabetically, each with its listeners in notification order.
        getLogger().debug("======================Pas Event Notification Order==========================");
        List<String> types = new ArrayList<String>(eventTypeToListenerMap.keySet());
        Collections.sort(types);
        for (String eventType : types)
        {
            List<EventListenerWithPriority> listeners = eventTypeToListenerMap.get(eventType);
            for (EventListenerWithPriority eventListenerWithPriority : listeners)
            {
                getLogger().debug(eventListenerWithPriority.toString());
            }
        }
        getLogger().debug("==================End Pas Event Notification Order==========================");
        extensionPointsRead = true;

    }

    /**
     * Defers loading the contributed class until the first event of its type arrives.
     */
    private static class LazyContributor
        implements IPasEventListener
    {

        private static final String ATTR_CLASS = "class";

        private final IConfigurationElement configElem;

        private IPasEventListener innerListener = null;
        private final String clazz;
        private final Priority priority;
        private final String eventType;

        public LazyContributor(
            IConfigurationElement elem,
            String eventType,
            String clazz,
            Priority priority)
        {
            super();
            configElem = elem;
            this.clazz = clazz;
            this.priority = priority;
            this.eventType = eventType;
        }

        @Override
        public void handleEvent(
            IPasEvent event)
        {
            lazyGetInnerListener().handleEvent(event);
        }

        public IPasEventListener lazyGetInnerListener()
        {
            if (innerListener == null)
            {
                try
                {
                    // On failure innerListener stays null, so the next event tries to create it
                    // again.
                    innerListener = (IPasEventListener)configElem.createExecutableExtension(ATTR_CLASS);
                }
                catch (CoreException e)
                {
                    ExceptionLogger.logException(e);
                    // The unchecked exception leaves sendEvent and skips the lower-priority
                    // listeners.
                    throw new RuntimeException(e);
                }
            }
            return innerListener;
        }

        @Override
        public String toString()
        {
            return eventType + ":" + priority + " -> " + clazz;
        }
    }

}
