/*
 * Holds a pair of endpoint strings that have no setters.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.walker;

public class Mapping {
	private String firstEndpoint;
	private String secondEndpoint;
	
	public Mapping(String firstEndpoint, String secondEndpoint) {
		super();
		this.firstEndpoint = firstEndpoint;
		this.secondEndpoint = secondEndpoint;
	}
	
	public String getFirstEndpoint() {
		return firstEndpoint;
	}

	public String getSecondEndpoint() {
		return secondEndpoint;
	}
	
	/**
	 * Renders the pair with an arrow, for example "A -> B".
	 */
	@Override
	public String toString() {
		return new StringBuilder().append(firstEndpoint)
				  				  .append(" -> ")
				  				  .append(secondEndpoint)
				  				  .toString();
	}
}
