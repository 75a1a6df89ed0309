package com.dravera.pas.iec1131.logic.library;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.model.util.IDeploymentValidator;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.Test;

/**
 * 080's CommonDeploymentValidator, which every deployment of a program asks, creates the "class" of each
 * contribution to IDeploymentValidator.DEPLOYMENT_VALIDATOR_EXTENSION, the point 080's plugin.xml declares;
 * this part's plugin.xml puts the library restriction and the FS checksum validators there.
 */
public class DeploymentValidatorRegistrationTest {

	private static void contribute(IExtensionRegistry registry, Object token, String bundle, String file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, file, null, token);
		}
	}

	@Test
	public void everyDeploymentAsksTheLibraryAndFsChecksumValidators() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, token, "com.dravera.pas.iec1131.model", "../080_model/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		contribute(registry, token, "com.dravera.pas.iec1131.logic", "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		List<Class<?>> validators = new ArrayList<Class<?>>();
		for (IConfigurationElement element : registry.getConfigurationElementsFor(IDeploymentValidator.DEPLOYMENT_VALIDATOR_EXTENSION)) {
			validators.add(((IDeploymentValidator) element.createExecutableExtension("class")).getClass()); //$NON-NLS-1$
		}
		assertEquals(Arrays.asList(LibraryElementDeploymentValidator.class, ReadFsCrcDeploymentValidator.class), validators);
	}
}
