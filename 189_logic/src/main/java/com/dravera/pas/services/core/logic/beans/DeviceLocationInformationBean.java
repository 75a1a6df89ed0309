package com.dravera.pas.services.core.logic.beans;

public class DeviceLocationInformationBean extends LocationInformationBean {
	
	private String testPulse = "";
	
	/**
	 * Parameterized constructor
	 * @param equipmentId
	 *            the equipment ID
	 * @param textFor
	 *            the textfor of the Module
	 * @param locationDescription
	 *            the location description of the Module
	 * @param physicalLocation
	 *            the phys address of the Module
	 * @param testPulse
	 * 			  the test pulse emitted
	 */
	public DeviceLocationInformationBean(String equipmentId, String textFor,
			String locationDescription, String physicalLocation, String testPulse) {
		super(equipmentId, textFor, locationDescription, physicalLocation);
		
		setTestPulses(testPulse);
		
	}

	/**
	 * returns the test pulse emitted
	 * @return String representing the test pulse emitted
	 */
	public String getTestPulse(){
		return testPulse;
	}
	
	private void setTestPulses(String testPulse){
		// A null or blank test pulse becomes an empty string, not the "---" placeholder the base
		// fields use.
		this.testPulse = (testPulse != null && !testPulse.trim().isEmpty()) ? testPulse : "";
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append("\nTest pulse : " + getTestPulse());
		
		return builder.toString();
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two device beans are equal only if the base fields and the test pulse all match.
		if(obj != null && obj instanceof DeviceLocationInformationBean) {
			DeviceLocationInformationBean incoming = (DeviceLocationInformationBean)obj;

				if(!(super.equals(obj)) || !(incoming.getTestPulse().compareTo(this.getTestPulse()) == 0)) {
					return false;
				}
				else {
					return true;
				}
		}
		else {
			// Any other object, including a plain LocationInformationBean, is compared by the base
			// rules, which ignore the test pulse.
			return super.equals(obj);
		}
	}
}
