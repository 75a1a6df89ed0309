/*
 * Builds a private Eclipse extension registry and contributes to it the namespace-retrieval
 * extension point plus service extensions that name test domain classes. It then makes that
 * registry the default, so that NamespaceRetrievalService.getNamespaceBeans reads it. Each domain
 * returns one bean whose PAS namespace is its own name. The list of names therefore shows which
 * contributions were created and in what order.
 */
package com.dravera.pas.services.namespace.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.Test;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.Element;

import edu.uci.ics.jung.graph.Graph;

public class NamespaceRetrievalServiceTest {

	/** A domain contributing one bean whose PAS namespace is the domain's name. */
	public abstract static class Domain implements INamespaceRetrievalService {
		private final String name;

		Domain(String name) {
			this.name = name;
		}

		public List<NamespaceBean> getAllNamespaceItems() {
			NamespaceBean bean = new NamespaceBean();
			bean.setPasNamespace(name);
			return Collections.singletonList(bean);
		}

		public void updateNamespaceGraph(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> graph, IOPCDevice.OPCType opcType) {
		}

		public String getPasNamespaceForProjectCRC(Element elem, IPasProject project) {
			return null;
		}

		public String getPasNamespaceForLink(Link link, IPasProject project) {
			return null;
		}

		public INamespaceInfoResolver getNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph) {
			return null;
		}

		public NSDomain getDomain() {
			return null;
		}
	}

	public static class Program extends Domain {
		public Program() {
			super("program");
		}
	}

	public static class Network extends Domain {
		public Network() {
			super("network");
		}
	}

	private static void contribute(IExtensionRegistry registry, Object token, String contributor, String body) {
		// Wraps the extension XML in a plugin document; the eclipse version instruction marks it
		// as plugin.xml content in the 3.2 format.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" + body + "</plugin>";
		// The stream, a contributor made from the name, no persistence, the contributor name as
		// bundle name, no translation bundle, and the token the registry was created with.
		// assertTrue checks that the contribution was accepted.
		assertTrue(registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(contributor), false, contributor, null, token));
	}

	private static String service(String className) {
		// Uses the service's own extension point id, so these contributions are the ones it looks
		// up.
		return "<extension point=\"" + NamespaceRetrievalService.NAMESPACE_RETRIEVAL_EXTENSION_POINT_ID + "\"><service class=\""
				+ className + "\"/></extension>";
	}

	private static List<String> namespaces() {
		List<String> names = new ArrayList<String>();
		for (NamespaceBean bean : NamespaceRetrievalService.getNamespaceBeans()) {
			names.add(bean.getPasNamespace());
		}
		return names;
	}

	/** Beans of every contributed domain in registry order; a contribution that cannot be created ends the gathering. */
	@Test
	public void gathersBeansOfEveryDomainUntilOneFails() throws Exception {
		Object token = new Object();
		// A registry with no storage directories and no read-only flags, keyed by the token.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		// The extension point comes from a contributor named like the service plug-in, added
		// before the extensions that use it.
		contribute(registry, token, "com.dravera.pas.services.logic",
				"<extension-point id=\"" + NamespaceRetrievalService.NAMESPACE_RETRIEVAL_EXTENSION_POINT_ID + "\" name=\"ns\"/>");
		contribute(registry, token, "test.program", service(Program.class.getName()));
		contribute(registry, token, "test.network", service(Network.class.getName()));
		// From here on, getNamespaceBeans reads this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		// Program, then Network: the order in which they were contributed.
		assertEquals(java.util.Arrays.asList("program", "network"), namespaces());

		// test.NoSuchDomain names no class, so it cannot be created. The Program contribution
		// after it is not reached, and the list stays as it was.
		contribute(registry, token, "test.broken", service("test.NoSuchDomain"));
		contribute(registry, token, "test.late", service(Program.class.getName()));
		assertEquals(java.util.Arrays.asList("program", "network"), namespaces());
	}
}
