package com.dravera.pas.iec1131.debug.gui.common;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * File > Exit with a running watch list: the notifier plugin.xml registers at 128's pasNotifier point stops the
 * list before the workbench shuts down (its polls were formatted while the platform stopped).
 */
public class PASNotifierTest {

	@SuppressWarnings("unchecked")
	@Test
	public void theClosingProgramStopsTheRunningWatchLists() throws Exception {
		System.setProperty("eclipse.commands", "-data\n/tmp"); // set by the Eclipse launcher in the program //$NON-NLS-1$ //$NON-NLS-2$
		Element registered = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("pasNotifier").item(0); //$NON-NLS-1$
		IPasNotifier notifier = (IPasNotifier) Class.forName(registered.getAttribute("class")).getDeclaredConstructor().newInstance(); //$NON-NLS-1$
		notifier.notifyPasOpening(); // the program opens with no active project
		final CountDownLatch unsubscribed = new CountDownLatch(1);
		VariableWatchManager running = new VariableWatchManager("W1") { //$NON-NLS-1$
			@Override
			public boolean isWatching() {
				return true;
			}
		};
		running.setVariableWatchServer((IVariableWatchSubscriptionServer) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IVariableWatchSubscriptionServer.class }, (proxy, method, args) -> {
					if (method.getName().equals("unsubscribeWatchList")) { //$NON-NLS-1$
						unsubscribed.countDown();
					}
					return null;
				}));
		Field managers = WatchListFactory.class.getDeclaredField("_vwManagers"); //$NON-NLS-1$
		managers.setAccessible(true);
		((Map<String, VariableWatchManager>) managers.get(WatchListFactory.getInstance())).put("W1", running); //$NON-NLS-1$
		try {
			notifier.notifyPasClosingDown();
			assertTrue(unsubscribed.await(5, TimeUnit.SECONDS));
		} finally {
			((Map<String, VariableWatchManager>) managers.get(WatchListFactory.getInstance())).remove("W1"); //$NON-NLS-1$
		}
	}
}
