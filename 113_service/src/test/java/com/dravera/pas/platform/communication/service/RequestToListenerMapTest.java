/*
 * Checks how RequestToListenerMap evicts entries. A map of size 4 that gets a fifth entry drops
 * the two entries used longest ago, and an odd size is refused.
 */
package com.dravera.pas.platform.communication.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RequestToListenerMapTest
{
	private static IListener listener()
	{
		return new IListener()
		{
			@Override
			public void receive(IMessage message)
			{
			}
		};
	}

	@Test
	public void whenFullTheOlderHalfGoesAndALookedUpEntryStays()
	{
		RequestToListenerMap map = new RequestToListenerMap(4);
		IListener[] listeners = new IListener[6];
		for (int id = 1; id <= 4; id++)
		{
			listeners[id] = listener();
			map.put(listeners[id], id);
		}
		// 1 moves to the head, so 2 and 3 are now the oldest
		assertSame(listeners[1], map.getListenerForRequest(1));
		listeners[5] = listener();
		// Before this put, the order from newest is 1, 4, 3, 2. Putting 5 evicts 2 and 3 and keeps
		// 1 and 4.
		map.put(listeners[5], 5);

		assertSame(listeners[1], map.getListenerForRequest(1));
		assertSame(listeners[4], map.getListenerForRequest(4));
		assertSame(listeners[5], map.getListenerForRequest(5));
		assertNull(map.getListenerForRequest(2));
		assertNull(map.getListenerForRequest(3));
	}

	@Test(expected = IllegalArgumentException.class)
	public void anOddSizeIsRefused()
	{
		new RequestToListenerMap(5);
	}
}
