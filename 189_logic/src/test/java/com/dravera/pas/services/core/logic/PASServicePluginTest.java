/*
 * Checks the service lookup of PASServicePlugin against an extension registry built by
 * TestRegistry from plugin.xml and test-contributions.xml. The tests cover: a service contributed
 * once is returned, and the same instance comes back whether looked up by class or by name; a
 * service contributed twice is not returned. They also check that cycle times are collected from
 * all providers and sent to the first handler that accepts them, that parameter placements skip a
 * provider that returns null, and that entity names are chosen by channel count.
 */
package com.dravera.pas.services.core.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IPasCycleTimeService;
import com.dravera.pas.services.core.logic.cycletimes.internal.PasCycleTimeService;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;
import com.dravera.pas.services.core.logic.interfaces.IMultiProjectService;
import com.dravera.pas.services.core.logic.parameterPlacement.ParameterPlacementService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The services other parts obtain from this part, found through the extension points of its
 * plugin.xml.
 */
public class PASServicePluginTest {

	/**
	 * Runs once for the class. install returns early if a registry already exists, so other test
	 * classes in the same run reuse it.
	 */
	@BeforeClass
	public static void registry() throws Exception {
		TestRegistry.install();
	}

	@Test
	public void serviceIsTheOneContributionAndIsKept() {
		IMultiProjectService service = PASServicePlugin.getPASService(IMultiProjectService.class);
		assertTrue(service.isMultiProject("multi")); //$NON-NLS-1$
		// Looking up by class name gives the same object as looking up by Class, so the service is
		// created once and kept.
		assertSame(service, PASServicePlugin.getPASService(IMultiProjectService.class.getName()));
	}

	@Test
	public void serviceContributedTwiceIsNone() {
		// Firmware is contributed twice, so the lookup gives null rather than picking one of them.
		assertNull(PASServicePlugin.getPASService(IFirmwareManager.class));
	}

	@Test
	public void cycleTimesOfAllProvidersAndGoToTheFirstHandlerThatCan() {
		IPasCycleTimeService service = PASServicePlugin.getPASService(IPasCycleTimeService.class);
		// The cycle time service is the plugin's own PasCycleTimeService, which combines the
		// contributed providers.
		assertTrue(service instanceof PasCycleTimeService);

		List<String> names = new ArrayList<String>();
		for (CycleTimeInfo info : service.getCycleTimeInfos(null)) {
			names.add(info.getName() + "=" + info.getCycleTime()); //$NON-NLS-1$
		}
		// The order follows the providers: the device provider gives a, then the network provider
		// gives b and c, with c marked AUTO.
		assertEquals(Arrays.asList("a=10", "b=20", "c=" + CycleTimeInfo.AUTO), names); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// WENT_TO is static and shared, so it is cleared before this test records handler calls.
		TestContributions.WENT_TO.clear();
		// b has system part "net", so NetworkGoTo accepts it and AnyGoTo is not called. a has
		// system part "io", so only AnyGoTo takes it. The expected list therefore requires
		// NetworkGoTo to be asked first.
		service.goToCycleTimeSource(new CycleTimeInfo(null, "dev2", "net", "b", 20, null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		service.goToCycleTimeSource(new CycleTimeInfo(null, "dev1", "io", "a", 10, null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(Arrays.asList("network:b", "any:a"), TestContributions.WENT_TO); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void parameterPlacementsOfAllDomainsSkippingNonLists() {
		// With true, ModbusPlacements returns "pc.1". BrokenPlacements returns null and adds
		// nothing, so one placement is left.
		List<ParameterPlacement> placements = ParameterPlacementService.getInstance().getAllParameterPlacement(true);
		assertEquals(1, placements.size());
		assertEquals("pc.1", placements.get(0).getParameterPlacementID()); //$NON-NLS-1$
		// empty engineering data shows as a placeholder
		assertEquals("---", placements.get(0).getEngineeringData()); //$NON-NLS-1$
	}

	@Test
	public void entityNamesFromThePropertiesByChannelCount() {
		// The name depends only on the channel count, here 1 for the Snet manager and 2 for the
		// ICC manager.
		assertEquals("NetworkManagerSnetST", SystemEntityNames.getNetworkManagerEntityName(1)); //$NON-NLS-1$
		assertEquals("NetworkManagerIccFS", SystemEntityNames.getNetworkManagerICCEntityName(2)); //$NON-NLS-1$
	}
}
