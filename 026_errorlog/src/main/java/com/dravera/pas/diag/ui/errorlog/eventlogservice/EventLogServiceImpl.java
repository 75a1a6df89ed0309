package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.log4j.Logger;
import org.json.JSONStringer;

/**
 * Keeps at most one active context in contextRef. All contexts write into the same events set,
 * which is never cleared here and is sorted in reverse of EventLogEntry's natural order.
 */
public class EventLogServiceImpl {

	/** External event log listeners */
	private final transient List<IEventLogListener> externalListeners = new CopyOnWriteArrayList<IEventLogListener>();

	public static final int SEEK_BEGIN = 0;

	public static final int	BEGIN_ABSOLUTE	= 1;
	
	public static final int SEEK_END = 2;

	@Deprecated
	public static boolean isOnline = false;

	private final transient AtomicReference<EventLogContext> contextRef = new AtomicReference<EventLogContext>();

	/** Logger. */
	private final Logger LOGGER = Logger.getLogger(getClass());
	
	/** Events received so far. */
	private final transient SortedSet<EventLogEntry> events = new ConcurrentSkipListSet<EventLogEntry>(Collections.reverseOrder());
	
	/**
	 * Add event listener
	 * 
	 * @param listener
	 */
	public void addEventLogListener(final IEventLogListener listener) {
		
		externalListeners.add(listener);
	}

	/**
	 * Returns the duration in millis since the given start time in nanos
	 * 
	 * @param startInNanos
	 * @return
	 */
	private long durationInMillis(final long startInNanos) {
		
		final long time = TimeUnit.NANOSECONDS
				.toMillis(System.nanoTime() - startInNanos);
		
		return time;
	}
	
	/**
	 * Always installs a fresh context and disposes the previous one. On a non-zero reply id or any
	 * exception, the new context is discarded and false is returned.
	 */
	public boolean subscribe(String destinationName, int numberOfElements) {

		final long start = System.nanoTime();
		
		final JSONStringer params = new JSONStringer();

		EventLogContext context = null;

		boolean status = false;

		try {
			//create a brand new context object (inside the try: without the runtime's service it throws)
			context = replaceActiveContext(destinationName);

			JsonSupport.fillParameters(params, destinationName, numberOfElements);

			final IMessage sendStatus = context.send(new Message(EventLogServiceMessages.MSG_SUBSCRIBE, params),
					null );

			// A reply id of 0 is taken as success.
			if (sendStatus.getID() == 0 ) {

				status = true;
			}
			else {

				//invalidate the context
				discardActiveContext(context);
			}
		}
		catch (Exception ex) {

			ExceptionLogger.logException(ex);
			//discard the context
			discardActiveContext(context);
		}
		finally {

			if ( LOGGER.isDebugEnabled() ) {

				LOGGER.debug(String.format("subscribe(destinationName=%s, numberOfElements=%d)=%b took %d millis",
						  destinationName,
						  numberOfElements,
						  status,
						  durationInMillis(start)
					));
			}
		}

		// isOnline mirrors the subscribe result.
		isOnline = status;
		
		return status;
	}
	
	public boolean unsubscribe() {
	
		boolean status = false;

		try {

			// With no active context, this creates one under the last known destination name just
			// to send the unsubscribe.
			final EventLogContext context = getOrCreateContext(null);

			JSONStringer params = JsonSupport.fillUnsubscribeParameter(context.getDestinationName());

			IMessage result = context.send(new Message(
				EventLogServiceMessages.MSG_UNSUBSCRIBE,
				params),
			null);

			if (result.getID() == 0) {

				status = true;
			}

			// Reached whatever the reply id is. An exception before this line leaves the context
			// active.
			discardActiveContext(context);
		}
		catch (Exception ex) {

			ExceptionLogger.logException(ex);
		}

		// A successful unsubscribe sets isOnline to false. Any failure sets it to true.
		isOnline = !status;
		
		return status;
	}

	public Collection<EventLogEntry> getLogEvents() {

		return events;
	}

	/**
	 * Asks the event log of the destination for events from a seek position (SEEK_BEGIN,
	 * BEGIN_ABSOLUTE or SEEK_END, with the absolute identifier and the offset); they join the
	 * events as the replies arrive.
	 * 
	 * @param waitForEvents
	 *            true to return only once every announced event has arrived, or the replies stop
	 * @return true when the service accepted the request (reply id 0)
	 */
	public boolean getLogEvents(boolean waitForEvents, String destinationName, int seekOrigin, int absoluteSeekId,
			int seekOffset, int numberOfElements) {

		boolean status = false;

		try {

			final EventLogContext context = getOrCreateContext(destinationName);

			final JSONStringer params = new JSONStringer();
			JsonSupport.fillGetLogEventsParameters(params, destinationName, seekOrigin, absoluteSeekId, seekOffset,
					numberOfElements);

			final IMessage sendStatus = context.send(new Message(EventLogServiceMessages.MSG_GET_LOG_EVENTS, params),
					null);

			status = sendStatus.getID() == 0;

			if (status && waitForEvents) {

				context.waitEvents(numberOfElements);
			}
		}
		catch (Exception ex) {

			ExceptionLogger.logException(ex);
		}

		return status;
	}

	public String getDestinationName( ) {

		// Creates and installs a context as a side effect when none is active.
		final EventLogContext context = getOrCreateContext(null);

		String result = null;

		if (context != null) {

			result = context.getDestinationName();
		}

		return result;
	}

	/**
	 * Returns either a previous active context, or creates a new context with
	 * the given destination name.
	 * 
	 * @param destinationName
	 * @return
	 */
	private EventLogContext getOrCreateContext(final String destinationName) {

		EventLogContext activeRef = contextRef.get();

		while (activeRef == null) {

			final EventLogContext created = EventLogContext.newContext(events, externalListeners, destinationName, null);

			if (contextRef.compareAndSet(null, created)) {

				activeRef = created;
			}
			else {

				created.dispose();
				activeRef = contextRef.get();
			}
		}

		return activeRef;
	}

	/**
	 * Returns true if there are any outstanding events.
	 * @return
	 */
	public boolean hasOutstandingEvents() {

		// Without an active context nothing is outstanding.
		final EventLogContext context = contextRef.get();
		return context != null && context.hasOutstandingEvents();
	}

	/**
	 * Replaces the current context with a new one and returns the new context.
	 * 
	 * @param destinationName
	 * @return
	 */
	private EventLogContext replaceActiveContext(final String destinationName) {

		EventLogContext newContext = EventLogContext.newContext(events, externalListeners, destinationName, null);

		// getAndSet swaps atomically, so each old context is disposed by exactly one caller.
		final EventLogContext oldContext = contextRef.getAndSet(newContext);

		if (oldContext != null) {

			// dispose the current active context
			oldContext.dispose();
		}

		return newContext;
	}

	/**
	 * Discards the context from this service, and disposes the service.
	 * 
	 * @param context
	 */
	private void discardActiveContext(final EventLogContext context) {

		LOGGER.debug("Discarding context");

		// Clears the slot only if it still holds this context, so a newer context installed
		// meanwhile stays. The given context is disposed either way.
		contextRef.compareAndSet(context, null);

		if ( context != null ) {
			
			context.dispose();
		}
	}

}
