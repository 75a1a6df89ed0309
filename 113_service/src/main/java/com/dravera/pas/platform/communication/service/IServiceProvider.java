package com.dravera.pas.platform.communication.service;

/**
 * Services are retrieved from this factory
 *
 */
public interface IServiceProvider {
	/**
	 * Failure is reported by an unchecked exception; no checked exception is declared.
	 */
	IService getService(int id) throws RuntimeException;
}
