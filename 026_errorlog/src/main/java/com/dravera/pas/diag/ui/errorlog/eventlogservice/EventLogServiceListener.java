package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;

import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Merges received entries into the shared set and tracks counts for waitEvents. Counters are never
 * reset, so one instance serves one subscription.
 */
final class EventLogServiceListener implements IListener
{

	/**
	 * waitEvents gives up once no message has arrived for this long.
	 */
	private static final long	TIMEOUT_MILLIS	= 2000;

	private static final long	SLEEP_TIME_MILLIS	= 50;

	/** Logger. */
	private final Logger LOGGER = Logger.getLogger(getClass());
	
	/** External listeners. */
	private final transient List<IEventLogListener> listeners;

	/** Number of events received. */
	private final transient AtomicInteger currentCount = new AtomicInteger(0);

	/** Total event count */
	private final transient AtomicInteger totalCount = new AtomicInteger(0);

	/** Processing state. */
	private final transient AtomicInteger outstandingCount = new AtomicInteger(0);
	
	/** Nanos when last event set was received. */
	private final transient AtomicLong lastReceivedNanoTime = new AtomicLong(0);

	/** Events received. */
	protected final transient SortedSet<EventLogEntry> events;

	/** Count-down latch for synchronization. */
	private CountDownLatch responseLatch;

	/**
	 * Create the service listener instance.
	 * 
	 * @param events
	 * @param listeners
	 * @param responseLatch
	 */
	EventLogServiceListener(
			final SortedSet<EventLogEntry> events, 
			final List<IEventLogListener> listeners, 
			final CountDownLatch responseLatch)
	{
		this.listeners = listeners;
		this.events = events;
		this.responseLatch = responseLatch;
	}
	
	public void setResponseLatch(CountDownLatch responseLatch) {
		
		this.responseLatch = responseLatch;
	}
	
    @Override
	public final void receive(final IMessage message)
	{
				
		// Both reply types use the same list and total key strings, so one handler serves both.
		switch ( message.getID() ) {
			
			case EventLogServiceMessages.EVENT_EVENTLOG_GET_LOG_EVENTS_RESP:
				
				eventsReceived(message);
				break;
				
			case EventLogServiceMessages.EVENT_EVENTLOG_NOTIFY_RESP:
				
				eventsReceived(message);
				break;
				
			default:
				
				break;
		}
		
	}
    
    /**
     * Polls every 50 ms until currentCount reaches totalCount, or until 2000 ms pass without a new
     * message. Before the first message there is no time limit. expected is only logged.
     */
    public void waitEvents( final int expected ) {
    	
    	try {
    		
	    	//wait until all messages are received.
	    	do {
	    		
	    		if (!withinTimeout()) {
	    			
	    			return;
	    		}
	    		
				Thread.sleep(SLEEP_TIME_MILLIS);
				
			}
	    	while ( hasOutstandingEvents() );
	    	
			if (LOGGER.isDebugEnabled()) {
				
				LOGGER.debug(String.format("Finished waiting for %d events", expected));
			}
    	}
    	catch (InterruptedException ex) {

    		Thread.currentThread().interrupt();

    		if (LOGGER.isDebugEnabled()) {
    			
    			LOGGER.debug("waitEvents interrupted");
    		}
    	}
    }
    
    /**
     * Returns true if the service has received events recently.
     * 
     * @return
     */
	private boolean withinTimeout() {

		final long lastNano = lastReceivedNanoTime.get();
		
		if ( lastNano == 0 ) {
			
			/* at the start of the wait, no events may have been received yet,
			 * so keep waiting.
			 */
			return true;
		}
		
		// Example: last message at t, now t + 2.5 s gives 2500 ms, which is not below 2000, so the
		// wait ends.
		final long timeSpentInMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - lastNano);
		
		if ( timeSpentInMillis < TIMEOUT_MILLIS ) {
			
			/* we consider the service is still active if events have been
			 * received recently.
			 */
			return true;
		}
		
		return false;
	}

    /**
     * Converts the received message into an {@link EventLogEntry} and triggers
     * processing.
     * 
     * @param message
     */
	private void eventsReceived(final IMessage message) {
		
		int eventCount = 0;
		int processed = 0;
		int totalNumberOfElementsToExpect = 0;
		
		/* reset idle period of this service, since we're now actively processing
		 * events.
		 */
		lastReceivedNanoTime.set(System.nanoTime());

		try {
			
			final JSONObject jobj = new JSONObject(message.getContents());

			if (!jobj.isNull(EventLogServiceMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST)) {

				final JSONArray logEvents = jobj.getJSONArray(
						EventLogServiceMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST);  
				
				eventCount = logEvents.length();
				totalNumberOfElementsToExpect = jobj.getInt(EventLogServiceMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_TOTAL_NUMBER_OF_ELEMENTS);
				
				// Only the first non-zero total is kept. Totals in later messages are ignored.
				if ( totalCount.get() == 0 ) {
					
					// update the total count
					totalCount.set( totalNumberOfElementsToExpect );
				}
				
				// Added up front and reduced for each stored entry; the finally block subtracts
				// the rest. Example: 10 in the list, 8 stored: +10, -8, then -2, net 0.
				outstandingCount.addAndGet(eventCount);

				JSONObject jsonEvent = null;
				for (int i = 0; i < eventCount; i++) {

					jsonEvent = logEvents.getJSONObject(i);
					
					// A conversion exception ends the loop. The remaining entries count as
					// unprocessed in the finally block.
					if ( eventLogReceived(JsonSupport.convertJsonToEventLog(jsonEvent)) ) {
						
						// decrement the processing count
						outstandingCount.decrementAndGet();
						
						// successfully parsed and received
						currentCount.incrementAndGet();
						processed++;
					}
				}

				if ( LOGGER.isDebugEnabled() ) {
					
					LOGGER.debug(String.format(
						"Received %d events from %d total events, current event size: %d. Duplicated events are ignored.",
						eventCount,
						totalCount.get(),
						events.size()
					));
				}
			}
		}
		catch (final Exception ex) {

			LOGGER.error("Problem receiving event from message: "
					+ message.getID() 
					+ " " + message.toStringLimitMemory(), ex);
		}
		finally {
			
			/* events of this message that were not processed are no longer
			 * outstanding.
			 */
			outstandingCount.getAndAdd(-1 * (eventCount - processed));
			
			if ( LOGGER.isDebugEnabled() ) {
				
				LOGGER.debug(String.format("Outstanding events now: %d.", outstandingCount.get()));
			}
			
			notifyListeners();
			
			// Counted down once per message that announced a positive total, even if none of its
			// entries were stored.
			if ( responseLatch != null
				&& totalNumberOfElementsToExpect > 0 ) {
				
				responseLatch.countDown();
			}
		}
		
	}

	/**
	 * Returns true if this service has outstanding events.
	 * @return
	 */
	public boolean hasOutstandingEvents() {

		boolean result = true;
		
		if ( LOGGER.isDebugEnabled() ) {

			LOGGER.debug("expected = " 
					+ totalCount.get() 
					+ " ; total recevied : " 
					+ currentCount.get());
		}
		
		// currentCount includes replaced duplicates, so re-sent entries also move it toward the
		// total.
		if ( totalCount.get() == 0 ) {
			
			/* total is not yet known, so, we don't know how many events to
			 * expect, must assume it has outstanding events.
			 */
			result = true;
		}
		else {

			/* events are outstanding as long as fewer events than the
			 * announced total have been received.
			 */
			result = currentCount.get() < totalCount.get();
		}

		LOGGER.debug("Still has outstanding events: " + result);
		
		return result;
	}

	/**
	 * Notifies all listeners that messages have been received.
	 */
	private void notifyListeners() {

		for (final IEventLogListener l: listeners) {

			l.messagesReceived();
		}
	}
	
	/**
	 * Adds the given event to the set. If already exists, updates the copy
	 * contained in the set.
	 * 
	 * @param eventLogEntry
	 * @return true if the event was added
	 */
	private boolean eventLogReceived(final EventLogEntry eventLogEntry) {
		
		// Remove then add, so the newer copy replaces an entry equal under the set's ordering. add
		// then returns true, so a duplicate is counted as received.
		if ( events.contains(eventLogEntry) ) {
			
			events.remove(eventLogEntry);
		}
		
		return events.add(eventLogEntry);
	}
}
