/*
 * Runs the safety loop's MappingWalker against an IPasProject proxy, outside OSGi. setUp installs
 * an extension registry whose only contribution answers the link-provider point with a proxy. It
 * then starts the EMF transaction and workspace plug-ins, and builds a project proxy whose model
 * holds an IAMDefinition with a connection root. Each walk passes an empty network runtime and the
 * same project as both original and shadow. The test adds a mapping whose datatypes have the safe
 * flag unset and expects the walk to pass. It then adds one with the flag set and expects a
 * SafetyLoopException.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.services.IAMDefinition;
import com.dravera.pas.platform.interaspect.services.ServicesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.walker.MappingWalker;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The safety loop's mapping walker over the mappings of a build's project (its mapper, as the build
 * hands it): a standard mapping, such as the PROFIBUS automap's, is no safe connection; a safe one
 * must be found among the safe connections of the runtime, of which this one has none.
 */
public class MappingWalkerTest {

	/**
	 * Both fields are set once in setUp. map() keeps adding to connections, so a later walk in the
	 * same test also sees every earlier mapping.
	 */
	private static ConnectionModelRoot connections;
	private static IPasProject project;

	/**
	 * Creates a dynamic proxy that implements all the given interfaces and sends every call to the
	 * handler. The unchecked cast gives the caller the type it assigns to.
	 */
	private static <T> T proxy(InvocationHandler handler, Class<?>... types) {
		@SuppressWarnings("unchecked")
		T proxy = (T) Proxy.newProxyInstance(MappingWalkerTest.class.getClassLoader(), types, handler);
		return proxy;
	}

	/** Outside OSGi the EMF plug-ins are started with a context naming their bundle. */
	private static BundleContext context(String symbolicName) {
		// The bundle answers only getSymbolicName, and the context answers only getBundle. Every
		// other call returns null.
		Bundle bundle = proxy((p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null, Bundle.class);
		return proxy((p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null, BundleContext.class);
	}

	@BeforeClass
	public static void setUp() throws Exception {
		// each domain interface's link is its name
		Object links = proxy((p, m, a) -> "getLink".equals(m.getName()) && !(a[1] instanceof ICMInterface)
				? new Link(((IMInterface) a[1]).getInterfaceName()) : null, IGetLinkForIMInterface.class);
		// The same token object is passed to createRegistry and to addContribution, because the
		// registry accepts a contribution only with a matching key.
		Object token = new Object();
		// The strategy returns the links proxy for every executable extension, whatever class name
		// is asked for. The "links" class in the contribution is therefore never loaded.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) throws CoreException {
				return links;
			}
		}, token, null);
		String point = "com.dravera.pas.platform.interaspect.services.logicaladdress.getLinkForIMInterfaceProvider";
		// The in-memory plugin XML declares the extension point and one extension of it whose
		// element names class "links". The registry reads this element to create the provider.
		registry.addContribution(new ByteArrayInputStream(("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + point + "\" name=\"l\"/><extension point=\""
				+ point + "\"><p class=\"links\"/></extension></plugin>").getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("fixtures"), false, "fixtures", null, token);
		// Any default provider already present is released first, so the new one can be installed.
		if (RegistryFactory.getRegistry() != null) {
			RegistryProviderFactory.releaseDefault();
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Each plug-in is started only if it has no instance yet, so running setUp again in the
		// same JVM does not start it twice.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}

		Project model = FrameworkFactory.eINSTANCE.createProject();
		IAMDefinition definition = ServicesFactory.eINSTANCE.createIAMDefinition();
		connections = ConnectionFactory.eINSTANCE.createConnectionModelRoot();
		definition.setConnectionModel(connections);
		model.getChildren().add(definition);
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// Every folder the project is asked for reports this temporary directory as its location.
		Path interfaceModels = new Path(Files.createTempDirectory("NonCRC").toString());
		// mapObject stores an object under its class, and getMappedObject looks up its argument
		// directly. For example, after mapObject(x) with x of class C, getMappedObject(C.class)
		// returns x.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		project = proxy((p, m, a) -> {
			switch (m.getName()) {
			case "getModel": return model;
			case "getTransactionalEditingDomain": return domain;
			case "getFolder": return proxy((fp, fm, fa) -> "getLocation".equals(fm.getName()) ? interfaceModels : null, IFolder.class);
			case "getMappedObject": return mapped.get(a[0]);
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			// Identity-based hashCode and equals let the proxy serve as a map key and compare
			// equal only to itself.
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: return null;
			}
		}, IPasProject.class);
	}

	@AfterClass
	public static void tearDown() {
		RegistryProviderFactory.releaseDefault();
	}

	/** A mapping of two variables of the given safety; its sides wrap the variables, as the automap's do. */
	private static void map(String one, String two, boolean safe) {
		// The mapping's left and right sides are built the same way and share the same safe flag.
		IACVarToVarConnection mapping = ConnectionFactory.eINSTANCE.createIACVarToVarConnection();
		mapping.setLeft(side(one, safe));
		mapping.setRight(side(two, safe));
		connections.getConnections().add(mapping);
	}

	private static ICMInterface side(String link, boolean safe) {
		// A boolean-returning method gets false rather than null, because returning null there
		// would fail when Java unboxes the result. Through the links proxy set up in setUp, this
		// variable's link is the link string itself.
		IMVariable variable = proxy((p, m, a) -> "getInterfaceName".equals(m.getName()) ? link
				: m.getReturnType() == boolean.class ? (Object) false : null, IMVariable.class);
		ICMInterface side = InterfaceModelFactory.eINSTANCE.createICMInterface();
		side.setContainedDomainObject(variable);
		AIfaceDataType type = DatatypesFactory.eINSTANCE.createIfaceDataTypeBool();
		type.setSafe(safe);
		side.setDatatype(type);
		return side;
	}

	private static void walk() throws SafetyLoopException {
		// The mapper comes from MapperFactory for the proxied project. The checksum map stays
		// empty, and the walked runtime has no devices.
		BuildContext<IMapper> context = new BuildContext<IMapper>(project);
		context.setMappingRegistry(MapperFactory.getMapper(project));
		Map<PilzDevice, Integer> crcs = new HashMap<PilzDevice, Integer>();
		MappingWalker walker = new MappingWalker();
		walker.walkRuntime(ModelFactory.eINSTANCE.createNetworkRuntime());
		walker.populateAndCompareMappings(project, project, crcs, context);
	}

	@Test
	public void standardMappingsAreNoSafeConnectionsAndSafeOnesAreLookedFor() throws Exception {
		// The first mapping's datatypes have the safe flag unset, and this walk is expected to
		// complete without an exception.
		map("device:-/PLC1:device/hwconfig:-/ModuleBus:mb/I0:BOOL", "device:-/PLC1:device/profibus:-/8IX:m/InputData_4:BOOL", false);
		walk();

		// The second mapping's datatypes have the safe flag set. The connection root now holds
		// both mappings, and the next walk must throw with exactly the message asserted below.
		map("1131:-/P1:PROGRAM/s:SAFEBOOL", "device:-/PLC1:device/hwconfig:-/ModuleBus:mb/FI0:SAFEBOOL", true);
		try {
			walk();
			fail("a safe mapping without its safe connection passed");
		} catch (SafetyLoopException e) {
			assertEquals("Logical Address reverse elements not found : 0 -> 1", e.getMessage());
		}
	}
}
