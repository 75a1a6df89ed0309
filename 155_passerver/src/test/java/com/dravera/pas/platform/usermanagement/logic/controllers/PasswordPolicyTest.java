/*
 * Sets up just enough EMF to run two PAS API commands outside a running platform, then checks that
 * a stored password policy is enforced. An extension registry is created if none exists, the EMF
 * transaction and validation plug-ins are started against proxy bundle contexts, and a Project
 * sits in an in-memory XMI resource of a transactional editing domain. Proxies answer as the
 * active project and its project manager, so the commands find this model. Every model change goes
 * through run, and the finally block undoes the global settings.
 */
package com.dravera.pas.platform.usermanagement.logic.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.PAS_createUserForCDU;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.PAS_setPasswordPolicy;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/**
 * PAS_setPasswordPolicy stores its limits in the password policy of the active project's user
 * database (as the migration creates it), and a user created afterwards must meet them.
 */
public class PasswordPolicyTest {

	@Test
	public void storedPolicyRefusesAWeakPasswordOfANewUser() throws Exception {
		// the validation plug-in reads the extension registry: an empty one, given back at the end
		boolean ownRegistry = RegistryFactory.getRegistry() == null;
		// Only when no registry exists does the test create one and make it the default;
		// ownRegistry remembers this so the finally block releases that registry and no other.
		if (ownRegistry) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, this, this);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Each plug-in singleton is started only if it is absent; start receives a BundleContext
		// proxy whose bundle reports the plug-in's symbolic name.
		if (org.eclipse.emf.transaction.internal.EMFTransactionPlugin.getPlugin() == null) {
			new org.eclipse.emf.transaction.internal.EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (org.eclipse.emf.validation.internal.EMFModelValidationPlugin.getPlugin() == null) {
			new org.eclipse.emf.validation.internal.EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		Project model = FrameworkFactory.eINSTANCE.createProject();
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/Demo.xmi"));
		domain.getResourceSet().getResources().add(resource);
		// Adding to the resource goes through run because writes on a transactional editing domain
		// must happen inside a command or transaction.
		run(domain, () -> resource.getContents().add(model));
		// The project proxy answers getModel and getTransactionalEditingDomain with the objects
		// above, and adds children through a recorded command. It returns false for any other
		// boolean method and null for the rest.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, m, args) -> {
					switch (m.getName()) {
					case "getModel":
						return model;
					case "getTransactionalEditingDomain":
						return domain;
					case "addChildToModel":
						run(domain, () -> model.getChildren().add((PBaseObject) args[0]));
						return null;
					default:
						return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
		// Only getActivePasProject returns something, the project proxy, so code that looks up the
		// active project reaches this model.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (proxy, m, args) -> "getActivePasProject".equals(m.getName()) ? project : null));
		try {
			ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
			// The policy object is created first, as the migration does, so that
			// PAS_setPasswordPolicy has a policy to fill in.
			run(domain, () -> database.eSet(UserManagementPackage.PROJECT_PASSWORD_POLICY,
					EcoreUtil.create(UserManagementPackage.PASSWORD_POLICY)));

			Map<String, Object> policy = new HashMap<>();
			policy.put("minPasswordLength", 6);
			policy.put("minNumberCount", 1);
			policy.put("minSpecialCharCount", 1);
			assertEquals(Boolean.TRUE, start(new PAS_setPasswordPolicy(), policy).get("MethodResult"));
			assertNotNull(database.getPasswordPolicy());
			// The command stores the minimum length as text, so the value 6 comes back as "6".
			assertEquals("6", database.getPasswordPolicy().getMinLength());

			Map<String, Object> user = new HashMap<>();
			user.put("userName", "Op1");
			user.put("password", "abc1!");
			user.put("userGroupName", "ST_UserGroup");
			// "abc1!" has a digit and a special character but only 5 characters, so only the
			// length rule fails. "abcd1!" has 6 characters and meets all three limits.
			assertEquals("The password of Op1 must have at least 6 characters.", start(new PAS_createUserForCDU(), user).get("MethodMessage"));
			user.put("password", "abcd1!");
			assertEquals(Boolean.TRUE, start(new PAS_createUserForCDU(), user).get("MethodResult"));
		} finally {
			// Resets the global project manager so that later tests do not see the proxy.
			PlatformLogicPlugin.setProjectManager(null);
			if (ownRegistry) {
				org.eclipse.core.internal.registry.RegistryProviderFactory.releaseDefault();
			}
		}
	}

	/**
	 * The command must be initialised with its parameter map before startCommand. The map it
	 * returns holds "MethodResult" and "MethodMessage".
	 */
	private static Map<String, Object> start(BasePASAPICommand command, Map<String, Object> parameters) {
		command.initialise(parameters, null);
		return command.startCommand();
	}

	private static void run(TransactionalEditingDomain domain, Runnable change) {
		// The RecordingCommand runs the change inside the domain's write transaction when the
		// command stack executes it.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				change.run();
			}
		});
	}

	/**
	 * Both proxies answer a single method, getSymbolicName and getBundle respectively, and return
	 * null for every other call.
	 */
	private static org.osgi.framework.BundleContext context(String symbolicName) {
		org.osgi.framework.Bundle bundle = (org.osgi.framework.Bundle) Proxy.newProxyInstance(PasswordPolicyTest.class.getClassLoader(),
				new Class<?>[] { org.osgi.framework.Bundle.class }, (proxy, m, args) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return (org.osgi.framework.BundleContext) Proxy.newProxyInstance(PasswordPolicyTest.class.getClassLoader(),
				new Class<?>[] { org.osgi.framework.BundleContext.class }, (proxy, m, args) -> "getBundle".equals(m.getName()) ? bundle : null);
	}
}
