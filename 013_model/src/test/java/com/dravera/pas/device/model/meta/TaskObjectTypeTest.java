/*
 * Builds a private extension registry holding the metaDataReaderProvider extension point and this
 * module's plugin.xml, and makes it the default. A fresh MetaDataReader is then created to check
 * that a Task's object type may be deleted. A finally block restores the previous reader and
 * reinstalls the previous provider if there was one.
 */
package com.dravera.pas.device.model.meta;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.IRegistryProvider;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.Test;

/**
 * The Project view enables Edit > Delete for an object whose object type the object types (153's
 * MetaDataReader, from the sspobjects files contributed at its metaDataReaderProvider point) let be deleted
 * (127's PlatformDeleteTester): a task of a resource has one in this part's file.
 */
public class TaskObjectTypeTest {

	@Test
	public void aTaskMayBeDeleted() throws Exception {
		IRegistryProvider previousProvider = RegistryProviderFactory.getDefault();
		MetaDataReader previousTypes = MetaDataReader.INSTANCE;
		// The same token is the registry's master key and goes with each contribution, which the
		// registry requires before it accepts them.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				try {
					// The strategy creates any executable extension a contribution names by
					// loading the class and calling its no-argument constructor, with no bundle
					// involved.
					return Class.forName(className).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}, token, null);
		// The point is contributed under the platform model's contributor name, so extensions to
		// com.dravera.pas.platform.model.metaDataReaderProvider attach to it.
		String point = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"metaDataReaderProvider\" name=\"m\"/></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.dravera.pas.platform.model"), false, "153", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		// plugin.xml is opened relative to the working directory, so the test must run from the
		// module folder.
		try (InputStream in = new FileInputStream("plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.device.model"), false, "plugin.xml", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The current default provider is released first, because setDefaultRegistryProvider
		// refuses a new one while a default is set.
		RegistryProviderFactory.releaseDefault();
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		try {
			Constructor<MetaDataReader> reader = MetaDataReader.class.getDeclaredConstructor();
			reader.setAccessible(true);
			// The private constructor builds a new reader while the new registry is the default,
			// and the shared INSTANCE is replaced so canBeDeleted runs on that reader.
			MetaDataReader.INSTANCE = reader.newInstance();
			Task t1 = DeploymentFactory.eINSTANCE.createTask();

			assertTrue(MetaDataReader.INSTANCE.canBeDeleted(t1.getObjectType()));
		} finally {
			MetaDataReader.INSTANCE = previousTypes;
			RegistryProviderFactory.releaseDefault();
			if (previousProvider != null) {
				// With no earlier provider the default stays released.
				RegistryFactory.setDefaultRegistryProvider(previousProvider);
			}
		}
	}
}
