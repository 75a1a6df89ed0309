package com.dravera.pas.platform.communication.service;

/**
 * Hands out increasing ids, the first being 1. Shared by all threads of the process, so each call
 * gives a different value.
 */
public class Counter
{
	private int _count = 0;

	public synchronized int increment()
	{
		return ++_count;
	}
}
