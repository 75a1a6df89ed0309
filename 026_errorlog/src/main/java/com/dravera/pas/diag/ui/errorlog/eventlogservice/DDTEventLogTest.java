/*
 * Drives EventLogServiceImpl through subscribe and direct getLogEvents scenarios against a
 * destination name built from the local device. Each test method puts a new service into the
 * shared field, so no call relies on state from an earlier test. Subscribe results are only
 * reported by printing a failure line, never asserted.
 */
package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import com.dravera.pas.platform.communication.service.RuntimeUtils;

public class DDTEventLogTest {

	private EventLogServiceImpl _eventLogService;


	/**
	 * Computed once per instance, so every test uses the same per-device destination; the
	 * wrong-destination tests append a suffix to it.
	 */
	private final String DESTINATION_NAME = "ssp.dynamic.platform.dsrv.entity.hwaddr." + RuntimeUtils.getLocalDeviceName();
	
	public void testSubscribeEventLogWithOneEvent() {
	
		_eventLogService = new EventLogServiceImpl();
		
		// The second argument is 10 here and 0 in the zero-event test, which is the only
		// difference between the two scenarios.
		boolean status = _eventLogService.subscribe(DESTINATION_NAME, 10);
		
		if(!status) {
			System.out.println("->subscribe FAILED");
		}
		
		_eventLogService.unsubscribe();
	}

	public void testSubscribeEventLogWithZeroEvents() {
			
	   _eventLogService = new EventLogServiceImpl();
		
		_eventLogService.subscribe(DESTINATION_NAME, 0);
		
		_eventLogService.unsubscribe();
	}
	

	public void testSubscribeEventLogWithWrongDestinationServer() {
		
		_eventLogService = new EventLogServiceImpl();
		
		boolean status = _eventLogService.subscribe(DESTINATION_NAME + "rubbish", 0);
		
		if(!status) {
			System.out.println("->subscribe FAILED");
		}
	}
	

	public void testGetLogEventsForEmptyList() {

	    _eventLogService = new EventLogServiceImpl();
		
		_eventLogService.getLogEvents(false, DESTINATION_NAME, 1, 2, 2, 3);		
	}
	

	public void testGetLogEvents() {
			
	    _eventLogService = new EventLogServiceImpl();
		
		_eventLogService.getLogEvents(false, DESTINATION_NAME, 1, 0, 0, 1);
	}
	

	public void testGetLogEventsWithWrongDestination () {
		
		_eventLogService = new EventLogServiceImpl();
		
		_eventLogService.getLogEvents(false, DESTINATION_NAME + "rubbish", 1, 2, 2, 3);
	}
	
	

}
