/*
 * Subscribes one variable through the fake debugger's watch feature with the fake poll strategy.
 * The test waits until three non-empty value batches arrive, then checks the last value's name and
 * type. It then unsubscribes and checks that the confirmation arrives and that the server no
 * longer lists the variable. The latches let the test thread wait for the callbacks.
 */
package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger.FeatureType;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The fake debugger's variable watch: a subscribed variable gets boolean values polled back to
 * back until the watch is unsubscribed.
 */
public class FakeVWFeatureTest {

	@Test
	public void watchedVariablesGetValuesUntilUnsubscribed() throws Exception {
		// Three batches rather than one show that polling repeats after the first answer.
		final CountDownLatch values = new CountDownLatch(3);
		final CountDownLatch unsubscribed = new CountDownLatch(1);
		// A one-element array lets the anonymous listener store the value, since a captured local
		// variable cannot be reassigned.
		final WatchedValue[] last = new WatchedValue[1];
		FakeVWFeature debugger = new FakeVWFeature();
		assertTrue(debugger.isSupportedFeature(FeatureType.VariableWatchFeature));
		assertNull(debugger.getVariableForceFeature());
		IVariableWatchSubscriptionServer server = debugger.getVariableWatchFeature()
				.addVariableWatchSubscriptioner(new IVariableWatchSubscriptioner() {
					@Override
					public void handleNewValues(WatchedValues watched) {
						// Empty batches are not counted, so only batches that carry the watched
						// variable move the latch.
						if (!watched.getValues().isEmpty()) {
							last[0] = watched.getValues().iterator().next();
							values.countDown();
						}
					}

					@Override
					public void handleSubscribeResponse(DebugError error, List<VariableError> errors) {
					}

					@Override
					public void handleUnsubscribeResponse(DebugError error) {
						unsubscribed.countDown();
					}
				});
		WatchRequest request = new WatchRequest("prj::Demo.exec:R.var_global:X", "PC1", "PSS", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// A null result means the subscription raised no error.
		assertNull(server.subscribeWatchList(Arrays.asList(request), new FakeDebuggerPollStrategy()));
		// Fails if fewer than three batches arrive within ten seconds.
		assertTrue(values.await(10, TimeUnit.SECONDS));
		assertEquals("prj::Demo.exec:R.var_global:X", last[0].getFullyQualifiedVariableName()); //$NON-NLS-1$
		assertTrue(last[0].getValue() instanceof BoolValue);
		server.unsubscribeWatchList();
		assertTrue(unsubscribed.await(1, TimeUnit.SECONDS));
		// The count is zero after unsubscribing because the server cleared its names.
		assertEquals(0, server.getVariables().length);
	}
}
