/*
 * Checks that OnlineChangeCompilerBackend, built with empty frontend output lists, records a
 * backend output handed to its storeOutputs method for CHANNEL_A. Afterwards, the output's
 * instance table must be found under that channel, and CHANNEL_A must be the only channel ID.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class OnlineChangeCompilerBackendTest {

	/** A channel's stored output gives its instance table and its channel ID, as CompilerBackend's does. */
	@Test
	public void aStoredChannelOutputKeepsItsInstanceTable() throws Exception {
		OnlineChangeCompilerBackend backend = new OnlineChangeCompilerBackend(new ArrayList<IFrontendOutput>(),
				new ArrayList<IFrontendOutput>(), "out", Boolean.FALSE, 1, new HashMap<String, Long>());
		backend.tempDir.delete();
		IMscInstanceTable table = (IMscInstanceTable) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IMscInstanceTable.class }, (proxy, method, args) -> method.getName().equals("toString") ? "table" : null);
		// Returns the table for getInstanceTable, an empty map for any method whose name ends in
		// "Map", and null otherwise.
		IBackendOutput output = (IBackendOutput) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IBackendOutput.class }, (proxy, method, args) -> method.getName().equals("getInstanceTable")
						? table : method.getName().endsWith("Map") ? Collections.emptyMap() : null);

		// getDeclaredMethod finds only a method declared on OnlineChangeCompilerBackend itself,
		// not an inherited one.
		Method storeOutputs = OnlineChangeCompilerBackend.class.getDeclaredMethod("storeOutputs", EChannelIDs.class, IBackendOutput.class);
		storeOutputs.setAccessible(true);
		storeOutputs.invoke(backend, EChannelIDs.CHANNEL_A, output);

		// assertSame requires the very same table object, not an equal one.
		assertSame(table, backend.getInstanceTable().get(EChannelIDs.CHANNEL_A));
		// The singleton set means no other channel was registered.
		assertEquals(Collections.singleton(EChannelIDs.CHANNEL_A), backend.getChannelIDs());
	}
}
