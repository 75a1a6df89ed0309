/*
 * Read-only view of a device's state codes as ints, covering force, run and diagnostic states and
 * the state of several field buses and network links.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

public interface IDeviceStatusInfo {

	public int getForceStateFS();

	public int getForceStateST();

	public int getSTResourceState();

	public int getFSResourceState();

	public int getDiagnosticState();

	public int getSafetyNetpFSState();

	public int getSafetyNetpSTState();

	public int getModulebusState();

	public int getMediaState();

	public int getProfibusSystemFailure();

	public int getProfibusBusFailure();

	public int getProfisafeSOState();

	public int getMSEthernetIPState();

	public int getNSEthernetIPState();

}
