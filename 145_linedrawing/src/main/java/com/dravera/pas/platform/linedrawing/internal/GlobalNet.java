/*
 * Groups the connections that share a source point with one conflict resolver; adding a connection
 * also points the connection back at this net.
 */
package com.dravera.pas.platform.linedrawing.internal;

import java.util.ArrayList;

public class GlobalNet{
	private ArrayList<GlobalConnection> connections = new ArrayList<GlobalConnection>();
	private GlobalNetConlictResolver resolver = new GlobalNetConlictResolver();
	
	
	public GlobalNet(){
	}
	
	protected final GlobalNetConlictResolver getResolver(){
		return resolver;
	}
	
	public void addConnection(GlobalConnection pConnection){
		pConnection.assignNet(this);
		connections.add(pConnection);
	}
	
	/**
	 * An overload, not an override of Object.equals, and true only for the same instance.
	 */
	public boolean equals(GlobalNet pOtherNet){
		if (this == pOtherNet){
			return true;
		} 
		return false;
	}
	
	public boolean isSingleGlobalConnectNet(){
		if (connections.size() ==1){
			return true;
		}
		return false;
	}
}
