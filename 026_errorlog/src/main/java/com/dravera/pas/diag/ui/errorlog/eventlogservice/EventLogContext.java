package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;

import java.util.List;
import java.util.Optional;
import java.util.SortedSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.log4j.Logger;

/**
 * Binds one EventLogServiceListener to the service ID_SERVICE and keeps the destination name. The
 * constructor registers the listener; dispose releases the service.
 */
final class EventLogContext
{

	private static final Logger	LOGGER	= Logger.getLogger( EventLogContext.class );

	/**
	 * Shared by all contexts: the last non-empty destination name. It stays null until one is
	 * given.
	 */
	private static final AtomicReference<String>	lastDestinationName = new AtomicReference<String>();

	/** The remote service. */
	private final transient IService	service	;

	/** The service listener. */
	private final transient EventLogServiceListener listener;



	private final String destinationName;

	/**
	 * Creates a new context instance.
	 * 
	 * @param events
	 * @param listeners
	 * @param destinationName
	 * @param responseLatch
	 * @return
	 */
	public static EventLogContext newContext( final SortedSet<EventLogEntry> events, 
			final List<IEventLogListener> listeners, String destinationName, final CountDownLatch responseLatch )
	{
		// A null or empty name falls back to the last one seen, which may still be null. A
		// non-empty name becomes the new fallback.
		if (destinationName == null || destinationName.isEmpty()) {

			destinationName = lastDestinationName.get();

			LOGGER.warn( "Empty destination name. Using last one instead: " + destinationName );
		}
		else {

			lastDestinationName.set( destinationName );
		}

		return new EventLogContext( new EventLogServiceListener( events, listeners, responseLatch ), destinationName );
	}

	/**
	 * Creates a new context instance
	 * 
	 * @param destinationName
	 * @param listener
	 */
	private EventLogContext( final EventLogServiceListener listener, final String destinationName )
	{
		super();

		this.service = ServiceProvider.getInstance().getService( EventLogServiceMessages.ID_SERVICE );
		this.listener = listener;

		service.addListener( listener );

		this.destinationName = destinationName;
	}

	/**
	 * Sends the given message to this instance.
	 * 
	 * @param message
	 * @param responseLatch
	 * @return
	 */
	public IMessage send(final Message message, final CountDownLatch responseLatch)
	{
		// Replaces the listener's latch on every send. Passing null stops count-downs for later
		// replies.
		listener.setResponseLatch(responseLatch);
		return service.send( message, listener );
	}

	/**
	 * Returns the destination name of this service.
	 * 
	 * @return
	 */
	public String getDestinationName() {
		// Checked again at read time, so a context created before any name was known reports one
		// set later.
		return Optional.ofNullable(destinationName)
				.filter(s -> !s.isEmpty())
				.orElseGet(() -> lastDestinationName.get());
	}

	/**
	 * Returns true if this context has anything outstanding.
	 * @return
	 */
	public boolean hasOutstandingEvents()
	{
		return listener.hasOutstandingEvents();
	}

	/**
	 * Disposes this listener.
	 */
	public void dispose() {

		service.release();
	}
	
	/**
	 * Waits for activity to cease.
	 * 
	 * @param expected
	 */
	public void waitEvents(final int expected) {
		
		listener.waitEvents(expected);
	}

}
