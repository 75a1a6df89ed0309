/*
 * Runtime service variant that carries one configuration id string.
 */
package com.dravera.pas.sspbuildsystem.model;

public interface ILNSService extends IRuntimeService {
	String getConfigID();
	void setConfigID(String configID);
}
