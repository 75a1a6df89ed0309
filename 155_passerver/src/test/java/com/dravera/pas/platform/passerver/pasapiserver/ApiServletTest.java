/*
 * Drives ApiServlet directly with Proxy-made request and response objects. Before all tests, a
 * private extension registry gets the command providers and becomes the default one, and the
 * servlet is put into test mode. post wraps a namespace and its raw XML-RPC members in a
 * PASAPI.startCommand call and fails if the servlet sends an HTTP error. Tests that need a project
 * swap PlatformLogicPlugin's project manager for a proxy and reset it to null in finally, so later
 * tests do not see it.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.PASHeadlessPASAPICommandsProvider;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.PAS_getRTSDirectory;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.PAS_setProjectCompatibilityVersion;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The /pasapi servlet as Jetty calls it: a GET tells whether the API runs, a POST carries an
 * XML-RPC call to the PASAPI handler, which runs the contributed command of the namespace.
 */
public class ApiServletTest
{
	/**
	 * Serves as both master and user token of the registry; addContribution must be given the same
	 * object.
	 */
	private static final Object TOKEN = new Object();
	/**
	 * Static, so the provider lambda given to setDefaultRegistryProvider hands every test the same
	 * registry.
	 */
	private static IExtensionRegistry registry;

	/** A provider contributed to the command extension point, as a plug-in does in its plugin.xml. */
	public static class RtsDirProvider implements IPASAPICommandProvider
	{
		@Override
		public List<IPASAPICommand> getPASAPICommand()
		{
			// The explicit type argument makes the list a List<IPASAPICommand> rather than a list
			// of the two commands' common type.
			return Arrays.<IPASAPICommand> asList(new PAS_getRTSDirectory(), new PAS_setProjectCompatibilityVersion());
		}
	}

	@BeforeClass
	public static void setUpRegistry() throws Exception
	{
		registry = RegistryFactory.createRegistry(null, TOKEN, TOKEN);
		// The contributor name given below, joined with "." and the declared point id, must equal
		// the extension's point attribute, or the providers would not be found; each provider
		// element names its class in pasAPICommandNotifierClass.
		String plugin = "<plugin><extension-point id=\"pasAPICommandProvider\" name=\"p\"/>"
		        + "<extension point=\"com.dravera.pas.platform.passerver.pasAPICommandProvider\">"
		        + "<provider pasAPICommandNotifierClass=\"" + RtsDirProvider.class.getName() + "\"/>"
		        + "<provider pasAPICommandNotifierClass=\"" + PASHeadlessPASAPICommandsProvider.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes(StandardCharsets.UTF_8)),
		        ContributorFactorySimple.createContributor("com.dravera.pas.platform.passerver"), false, null, null, TOKEN);
		// From here on, code that asks RegistryFactory for the default registry sees these
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		ApiServlet.setTestMode(true);
	}

	@AfterClass
	public static void tearDown()
	{
		ApiServlet.setTestMode(false);
	}

	@Test
	public void getAnswersThatTheApiRuns() throws Exception
	{
		StringWriter body = new StringWriter();
		// A GET sends no body; the status array is not checked here.
		new ApiServlet().doGet(request("GET", ""), response(body, new int[1]));
		assertTrue(body.toString().contains("PAS API Running"));
	}

	@Test
	public void postRunsTheCommandOfTheNamespace() throws Exception
	{
		// No members gives an empty struct as the second parameter.
		String answer = post("pas.server.api.offline.getrtsdir");
		assertTrue(answer, answer.contains("<name>MethodResult</name>"));
		// Both a found RTS path and the error text are accepted, so the test only shows that the
		// command ran and answered a MethodResult.
		assertTrue(answer, answer.contains("<name>RtsPath</name>") || answer.contains("Error getting the location of the RTS"));
	}

	@Test
	public void postOfAnUnknownNamespaceAnswersMethodResultFalse() throws Exception
	{
		String answer = post("pas.server.api.no.such.command");
		// In XML-RPC, "<boolean>0</boolean>" is false.
		assertTrue(answer, answer.contains("<boolean>0</boolean>"));
		assertTrue(answer, answer.contains("Unknown PAS API command: pas.server.api.no.such.command"));
	}

	/** A project of the program (146's PasProject) made the active one; the command changes it through its editing domain. */
	@Test
	public void postSetsTheCompatibilityVersionOfTheActiveProject() throws Exception
	{
		startEmfPlugins();
		// Only getName and getLocation get real answers; boolean methods answer false, and
		// everything else null, so a method with another primitive return would throw when the
		// proxy unboxes null.
		IProject eclipseProject = (IProject) Proxy.newProxyInstance(ApiServletTest.class.getClassLoader(),
		        new Class<?>[] { IProject.class }, (proxy, m, args) -> {
			        switch (m.getName())
			        {
			        case "getName":
				        return "Demo";
			        case "getLocation":
				        return new Path(System.getProperty("java.io.tmpdir")).append("Demo");
			        default:
				        return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
			        }
		        });
		PasProject project = new PasProject(eclipseProject);
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		// No logged-in manager is needed for this command, so null is passed.
		PlatformLogicPlugin.setProjectManager(manager(project, domain, null));
		try
		{
			String answer = post("pas.server.api.project.setProjectCompatibilityVersion",
			        "<member><name>compatibilityVersion</name><value><int>2</int></value></member>");
			assertTrue(answer, answer.contains("<boolean>1</boolean>"));
			assertEquals(Integer.valueOf(2), ProjectCompatibilityManager.getCurrentVersion(project));

			// 7 is refused, and the stored version stays 2, so a refusal leaves the earlier value
			// in place.
			answer = post("pas.server.api.project.setProjectCompatibilityVersion",
			        "<member><name>compatibilityVersion</name><value><int>7</int></value></member>");
			assertTrue(answer, answer.contains("<boolean>0</boolean>"));
			assertEquals(Integer.valueOf(2), ProjectCompatibilityManager.getCurrentVersion(project));
		}
		finally
		{
			// Reset even on failure so that other tests do not use this proxy.
			PlatformLogicPlugin.setProjectManager(null);
		}
	}

	/**
	 * The user commands of the program's provider on a project without a user database: creating a user gives the
	 * project its predefined database and the user, who then logs in with that password only; a second user of
	 * the same name is refused, and the FS user keeps its name. A group's comment is set under the namespace the command gives.
	 */
	@Test
	public void postCreatesAUserThatThenLogsIn() throws Exception
	{
		startEmfPlugins();
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		Project model = FrameworkFactory.eINSTANCE.createProject();
		// The resource has a "memory:" URI and is never written: the manager proxy answers null
		// for every save call.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/Demo.xmi"));
		domain.getResourceSet().getResources().add(resource);
		// A transactional editing domain allows changes to its resources only inside a write
		// transaction, so the model is added through a command.
		run(domain, () -> resource.getContents().add(model));
		// addChildToModel is answered by adding the child inside a command of the same domain, so
		// the predefined user database can be attached to the model.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(ApiServletTest.class.getClassLoader(),
		        new Class<?>[] { IPasProject.class }, (proxy, m, args) -> {
			        switch (m.getName())
			        {
			        case "getName":
				        return "Demo";
			        case "getModel":
				        return model;
			        case "getTransactionalEditingDomain":
				        return domain;
			        case "isEclipseProjectOpen":
				        return Boolean.TRUE;
			        case "addChildToModel":
				        run(domain, () -> model.getChildren().add((PBaseObject) args[0]));
				        return null;
			        default:
				        return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
			        }
		        });
		// A real logged-in manager, so the test can read who is logged in after each login.
		ProjectUserLoggedInManager loggedIn = new ProjectUserLoggedInManager();
		PlatformLogicPlugin.setProjectManager(manager(project, domain, loggedIn));
		try
		{
			String user = "<member><name>userName</name><value><string>Op1</string></value></member>"
			        + "<member><name>password</name><value><string>pw1</string></value></member>"
			        + "<member><name>userGroupName</name><value><string>ST_UserGroup</string></value></member>";
			// The project has no user database yet; creating the user first creates the predefined
			// one with its FS and ST groups.
			String answer = post("pas.server.api.offline.createUserForCDU", user);
			assertTrue(answer, answer.contains("<boolean>1</boolean>"));
			// The same call again is refused by UserController's duplicate-name check.
			assertTrue(post("pas.server.api.offline.createUserForCDU", user).contains("A user named Op1 already exists."));
			// FS_User exists in the predefined database, so the rename gets past the existence
			// check and is refused by the FS check.
			assertTrue(post("pas.server.api.offline.modifyUserNameInCDU", "<member><name>oldUserName</name><value><string>FS_User</string></value></member>"
			        + "<member><name>newUserName</name><value><string>Op2</string></value></member>").contains("The FS user cannot be renamed."));

			String login = "<member><name>projName</name><value><string>Demo</string></value></member>"
			        + "<member><name>loginUserName</name><value><string>Op1</string></value></member>";
			// A wrong password answers "Login Failed" and records no user for the project.
			answer = post("pas.server.api.offline.logInUser", login + "<member><name>password</name><value><string>pw2</string></value></member>");
			assertTrue(answer, answer.contains("Login Failed"));
			assertEquals(null, loggedIn.get(project));
			answer = post("pas.server.api.offline.logInUser", login + "<member><name>password</name><value><string>pw1</string></value></member>");
			assertTrue(answer, answer.contains("<boolean>1</boolean>"));
			assertEquals("Op1", loggedIn.get(project));

			answer = post("pas.server.api.offline.modifyUserGroupeCommentInCDU", "<member><name>groupName</name><value><string>ST_UserGroup</string></value></member>"
			        + "<member><name>comment</name><value><string>Line operators</string></value></member>");
			assertTrue(answer, answer.contains("<boolean>1</boolean>"));
			// The comment is read back through the controllers from the same database the command
			// changed.
			assertEquals("Line operators", UserGroupController.searchForUserGroup(ProjectUserManagementController.getProjectDatabase(project), "ST_UserGroup").getDescription());
		}
		finally
		{
			PlatformLogicPlugin.setProjectManager(null);
		}
	}

	/**
	 * Runs a change as a recording command, the only way this domain accepts model writes.
	 */
	private static void run(TransactionalEditingDomain domain, Runnable change)
	{
		domain.getCommandStack().execute(new RecordingCommand(domain)
		{
			@Override
			protected void doExecute()
			{
				change.run();
			}
		});
	}

	/**
	 * All three project lookups return the one project. Every other method, the save call among
	 * them, answers null and does nothing.
	 */
	private static IProjectManager manager(IPasProject project, TransactionalEditingDomain domain, ProjectUserLoggedInManager loggedIn)
	{
		return (IProjectManager) Proxy.newProxyInstance(ApiServletTest.class.getClassLoader(),
		        new Class<?>[] { IProjectManager.class }, (proxy, m, args) -> {
			        switch (m.getName())
			        {
			        case "getActivePasProject":
			        case "getCurrentPasProject":
			        case "getProjectByName":
				        return project;
			        case "getWorkspaceEditingDomain":
				        return domain;
			        case "getProjectUserLoggedInManager":
				        return loggedIn;
			        default:
				        return null;
			        }
		        });
	}

	private static void startEmfPlugins() throws Exception
	{
		// the 2007 EMF transaction and validation libraries read their plug-in ids from their running bundles: start
		// their activators with a context naming each
		if (org.eclipse.emf.transaction.internal.EMFTransactionPlugin.getPlugin() == null)
		{
			new org.eclipse.emf.transaction.internal.EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (org.eclipse.emf.validation.internal.EMFModelValidationPlugin.getPlugin() == null)
		{
			new org.eclipse.emf.validation.internal.EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
	}

	/**
	 * The bundle answers only getSymbolicName, and the context only getBundle; that is all the
	 * activators read here.
	 */
	private static org.osgi.framework.BundleContext context(String symbolicName)
	{
		org.osgi.framework.Bundle bundle = (org.osgi.framework.Bundle) Proxy.newProxyInstance(ApiServletTest.class.getClassLoader(),
		        new Class<?>[] { org.osgi.framework.Bundle.class }, (proxy, m, args) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return (org.osgi.framework.BundleContext) Proxy.newProxyInstance(ApiServletTest.class.getClassLoader(),
		        new Class<?>[] { org.osgi.framework.BundleContext.class }, (proxy, m, args) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	private static String post(String namespace) throws Exception
	{
		return post(namespace, "");
	}

	/**
	 * Members are raw XML spliced into the struct without escaping, so callers must pass
	 * well-formed member elements.
	 */
	private static String post(String namespace, String members) throws Exception
	{
		String call = "<?xml version=\"1.0\"?><methodCall><methodName>PASAPI.startCommand</methodName><params>"
		        + "<param><value><string>" + namespace + "</string></value></param>"
		        + "<param><value><struct>" + members + "</struct></value></param></params></methodCall>";
		StringWriter body = new StringWriter();
		int[] status = new int[1];
		new ApiServlet().doPost(request("POST", call), response(body, status));
		// The status stays 0 unless the servlet called sendError.
		assertEquals(0, status[0]);
		return body.toString();
	}

	private static HttpServletRequest request(String method, String content)
	{
		ByteArrayInputStream in = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
		// Serves the body bytes and is finished once none are left; isReady is always true, so no
		// read listener is ever needed.
		ServletInputStream stream = new ServletInputStream()
		{
			@Override
			public int read() throws IOException
			{
				return in.read();
			}

			@Override
			public boolean isFinished()
			{
				return in.available() == 0;
			}

			@Override
			public boolean isReady()
			{
				return true;
			}

			@Override
			public void setReadListener(ReadListener listener)
			{
			}
		};
		// Only getMethod and getInputStream are answered; headers, content type and all else come
		// back null.
		return (HttpServletRequest) Proxy.newProxyInstance(ApiServletTest.class.getClassLoader(),
		        new Class<?>[] { HttpServletRequest.class }, (proxy, m, args) -> {
			        switch (m.getName())
			        {
			        case "getMethod":
				        return method;
			        case "getInputStream":
				        return stream;
			        default:
				        return null;
			        }
		        });
	}

	private static HttpServletResponse response(StringWriter body, int[] status)
	{
		// This PrintWriter adds no buffer in front of the StringWriter, so the body can be read
		// without a flush.
		PrintWriter writer = new PrintWriter(body);
		return (HttpServletResponse) Proxy.newProxyInstance(ApiServletTest.class.getClassLoader(),
		        new Class<?>[] { HttpServletResponse.class }, (proxy, m, args) -> {
			        if (m.getName().equals("getWriter"))
			        {
				        return writer;
			        }
			        if (m.getName().equals("sendError"))
			        {
				        // Records the status of either sendError form, since both take it as their
				        // first argument.
				        status[0] = (Integer) args[0];
			        }
			        return null;
		        });
	}
}
