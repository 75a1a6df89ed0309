package com.dravera.pas.network.online.runtimeinterface.scan;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The fake scanner that the program's start argument -FakeScanner=name chooses among the scanners
 * registered at the fake scanner extension point.
 */
public class FakeScannerManagerTest {

	/** a fake scanner that finds no device */
	public static class Demo extends AScanner {
		@Override
		public ArrayList<NetworkOnlineDeviceEntry> commenceScanning(CountDownLatch latch) {
			return new ArrayList<NetworkOnlineDeviceEntry>();
		}
	}

	@AfterClass
	public static void releaseTheRegistry() {
		RegistryProviderFactory.releaseDefault();
	}

	/** A scanner element that names no class is passed over, and the named scanner is found. */
	@Test
	public void theNamedScannerIsFoundBesideAnElementWithoutAScanner() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" //$NON-NLS-1$
				+ "<extension-point id=\"com.dravera.pas.network.onlineview.fakeScannerProvider\" name=\"f\"/>" //$NON-NLS-1$
				+ "<extension point=\"com.dravera.pas.network.onlineview.fakeScannerProvider\" name=\"Empty\"><scanner/></extension>" //$NON-NLS-1$
				+ "<extension point=\"com.dravera.pas.network.onlineview.fakeScannerProvider\" name=\"Demo\">" //$NON-NLS-1$
				+ "<scanner aScanner=\"" + Demo.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.scanners"), false, "test", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		RegistryProviderFactory.releaseDefault();
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		String commands = System.getProperty("eclipse.commands"); //$NON-NLS-1$
		System.setProperty("eclipse.commands", "-FakeScanner=demo"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			assertTrue(new FakeScannerManager().getCurrentFakeScanner() instanceof Demo);
		} finally {
			System.setProperty("eclipse.commands", commands == null ? "" : commands); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
