/*
 * Tests the location service through LocationServiceWrapper against two domain providers added
 * once for the class to LocationService.getInstance(). One claims device names from "Press" and
 * HW_CONFIG links, the other names from "PressLine" and IEC1131 links, and both claim every
 * get-all operation. Because each domain answers with known beans and maps, the tests can trace
 * merging, ambiguity, missing answers and link routing back to one domain or both.
 */
package com.dravera.pas.services.diag.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.ProviderPriority;
import org.junit.BeforeClass;
import org.junit.Test;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation.LocationKey;
import com.dravera.pas.services.core.logic.node.adapters.AbstractLocationInfoAdapter;
import com.dravera.pas.services.diag.location.IGetAllLocationOperation;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;
import com.dravera.pas.services.diag.location.ILocationDeviceOperation;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

public class LocationServiceTest {

	private static final Project PROJECT = FrameworkFactory.eINSTANCE.createProject();
	private static final ILocationInformation SERVICE = new LocationServiceWrapper();

	/** A domain's provider as the device, hardware and program parts register them. */
	private static class Domain extends AbstractLocationInfoAdapter {
		private final String deviceName;
		private final Link.Domain linkDomain;
		private final Map<String, LocationInformationBean> all;

		Domain(String deviceName, Link.Domain linkDomain, Map<String, LocationInformationBean> all) {
			this.deviceName = deviceName;
			this.linkDomain = linkDomain;
			this.all = all;
		}

		public boolean provides(IOperation operation) {
			if (operation instanceof ILocationDeviceOperation) {
				// startsWith lets "PressLine2" be claimed by both domains, since it also starts
				// with "Press", while "Press1" is claimed only by the first.
				return ((ILocationDeviceOperation) operation).getDeviceName().startsWith(deviceName);
			}
			if (operation instanceof IGetLocationInformationLinkOperation) {
				// An enum constant is compared by identity, so a NETWORK link matches neither
				// domain.
				return ((IGetLocationInformationLinkOperation) operation).getLink().getDomain() == linkDomain;
			}
			// Every domain claims the get-all operation; any other kind of operation is declined.
			return operation instanceof IGetAllLocationOperation;
		}

		@Override
		public LocationInformationBean getLocationInformation(Project project, LocationKey key, String name) {
			// Answers only the HARDWARE key for the test's own project, with the domain's device
			// name as physical location. So the POU lookup of "Press1" gets null even though one
			// domain claims it.
			return key == LocationKey.HARDWARE && project == PROJECT ? new LocationInformationBean("EQ", name, "desc", deviceName) : null;
		}

		@Override
		public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link target) {
			// Puts the link's domain name where the text goes and the key's name as physical
			// location, so a test can see which link and key reached the provider.
			return new LocationInformationBean(null, target.getDomain().name(), null, key.name());
		}

		@Override
		public Map<String, LocationInformationBean> getAllLocationInformation(Project project, PilzDevice device) {
			// Returns the same map object on each call, so the merge test can compare entries by
			// identity.
			return all;
		}
	}

	private static final LocationInformationBean A = new LocationInformationBean("1", "a", null, "A");
	private static final LocationInformationBean B = new LocationInformationBean("2", "b", null, "B");

	@BeforeClass
	public static void registerDomains() {
		Map<String, LocationInformationBean> first = new HashMap<String, LocationInformationBean>();
		first.put("{Press}_DEV", A);
		first.put("{Press}_MODh", A);
		// The first map gives A for both keys; the second domain's map gives B for "{Press}_MODh",
		// and the merge test expects B to replace A there.
		LocationService.getInstance().addProvider(ProviderPriority.HIGH, new Domain("Press", Link.Domain.HW_CONFIG, first));
		LocationService.getInstance().addProvider(ProviderPriority.LOW,
				new Domain("PressLine", Link.Domain.IEC1131, Collections.singletonMap("{Press}_MODh", B)));
	}

	/** The diagnostic build's path: every domain's map merged, a later domain winning a shared key. */
	@Test
	public void allLocationInformationMergesDomains() {
		Map<String, LocationInformationBean> all = SERVICE.getAllLocationInformation(PROJECT, ModelFactory.eINSTANCE.createPilzDevice());
		// Two distinct keys: "{Press}_DEV" only from the first domain, "{Press}_MODh" from both.
		assertEquals(2, all.size());
		assertSame(A, all.get("{Press}_DEV"));
		assertSame(B, all.get("{Press}_MODh"));
	}

	/** A device location is returned only when exactly one domain answers it. */
	@Test
	public void deviceLocationNeedsExactlyOneAnswer() {
		// Only the first domain claims "Press1", and it answers HARDWARE for PROJECT with physical
		// location "Press".
		LocationInformationBean bean = SERVICE.getLocationInformation(PROJECT, LocationKey.HARDWARE, "Press1");
		assertEquals("Press", bean.getPhysicalLocation());
		// the old form by name is the hardware lookup
		assertEquals("Press", SERVICE.getLocationInformation(PROJECT, "Press1").getPhysicalLocation());
		// both domains answer: ambiguous
		assertNull(SERVICE.getLocationInformation(PROJECT, LocationKey.HARDWARE, "PressLine2"));
		// domains asked, but none has an answer for the key
		assertNull(SERVICE.getLocationInformation(PROJECT, LocationKey.POU, "Press1"));
		// no domain provides
		assertNull(SERVICE.getLocationInformation(PROJECT, LocationKey.HARDWARE, "Robot"));
	}

	/** A link goes to the domain that claims it, with its key. */
	@Test
	public void linkGoesToItsDomain() {
		// Only the IEC1131 domain claims this link; its bean echoes the domain name and the POU
		// key.
		LocationInformationBean bean = SERVICE.getLocationInformation(PROJECT, LocationKey.POU, new Link(Link.Domain.IEC1131));
		assertEquals("IEC1131", bean.getTextFor());
		assertEquals("POU", bean.getPhysicalLocation());
		// No domain claims a NETWORK link, so the answer is null.
		assertNull(SERVICE.getLocationInformation(PROJECT, LocationKey.POU, new Link(Link.Domain.NETWORK)));
	}

	/** No domain provides code mappings: null, not an empty map. */
	@Test
	public void codeMappingsWithoutProviderAreNull() {
		assertNull(SERVICE.getAllCodeMappings(PROJECT, null));
	}
}
