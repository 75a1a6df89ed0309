/*
 * Runs the six DDTEventLogTest scenarios in a fixed order when subscribe() is called, printing a
 * labelled banner before each one. Between scenarios, snooze prints a separator and blocks for
 * 5000 ms. The last scenario is not followed by a pause.
 */
package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.headless.interfaces.IEventLog;

public class EventLogTest implements IEventLog {

	public void subscribe() {
		
		System.out.println("");
		System.out.println("===============  EVENT LOG TEST  ================");

		DDTEventLogTest ddt = new  DDTEventLogTest();
		
		System.out.println("");
		System.out.println("==== dsv_log_direct_01 DIRECT event log 10 Events");
		ddt.testGetLogEvents();
		snooze(5000);
		
		System.out.println("==== dsv_log_direct_02 DIRECT event log 0 Events");
		ddt.testGetLogEventsForEmptyList();
		snooze(5000);
		
		System.out.println("==== dsv_log_event_01 SUBSCRIBE event log 0 Events");
		ddt.testSubscribeEventLogWithZeroEvents();
		snooze(5000);
		
		System.out.println("==== dsv_log_event_02 SUBSCRIBE event log 10 Events");
		ddt.testSubscribeEventLogWithOneEvent();
		snooze(5000);
		
		System.out.println("==== dsv_log_event_03 SUBSCRIBE event log - Wrong dest Server");
		ddt.testSubscribeEventLogWithWrongDestinationServer();
		snooze(5000);
		
		System.out.println("==== dsv_log_direct_03 DIRECT event log - Wrong dest Server");
		ddt.testGetLogEventsWithWrongDestination();
		
	}
	


	/**
	 * Sleeps on the calling thread, so subscribe() blocks for about 25000 ms across its five
	 * pauses. An interruption is logged and printed, and the method then returns without
	 * rethrowing.
	 */
	private void snooze(int millies) {
		
        System.out.println("==================================================");
		System.out.println("");
		try {

			Thread.currentThread();
			Thread.sleep(millies);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
        System.out.println("");
        System.out.println("");
	}


	

}
