package com.dravera.pas.network.online.networkmanager.actions.logic;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.ValuesFactory;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * The FS checksum read of Download Project: a device that does not hold the checksum answers the
 * undefined type, which the watch hands over without a value.
 */
public class FSCheckSumVariableWatchSubscriberTest {

	@Test
	public void aValueOfTheUndefinedTypeIsLeftOutAndTheChecksumTaken() {
		CountDownLatch latch = new CountDownLatch(1);
		FSCheckSumVariableWatchSubscriber subscriber = new FSCheckSumVariableWatchSubscriber(latch);
		WatchedValues values = new WatchedValues();
		// as the watch's subscription server makes them of the runtime's type and text
		values.addValue(new WatchedValue("pss4000.net.PLC2.Device:DeviceProject:ChecksumFS", //$NON-NLS-1$
				ValuesFactory.getNewValue(SSPAnyTypes.SFW_ANY_1131_UNDEFINED, ""), null)); //$NON-NLS-1$
		values.addValue(new WatchedValue("pss4000.net.PLC1.Device:DeviceProject:ChecksumFS", //$NON-NLS-1$
				ValuesFactory.getNewValue(SSPAnyTypes.SFW_ANY_1131_UDINT, "305419896"), null)); //$NON-NLS-1$

		subscriber.handleNewValues(values);

		assertEquals("305419896", subscriber.getFsCrc()); //$NON-NLS-1$
		assertEquals(0, latch.getCount());
	}
}
