/*
 * Contract for a service: a numeric id, synchronous or listener-based send, listener registration,
 * and release.
 */
package com.dravera.pas.platform.communication.service;

/**
 * Services must implement this interface
 *
 */
public interface IService {
	int getId();

	IMessage send(IMessage message);

	IMessage send(IMessage message, IListener listener);

	void addListener(IListener listener);

	void release();
}
