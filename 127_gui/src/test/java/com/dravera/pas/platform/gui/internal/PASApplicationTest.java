/*
 * Calls private methods of a fresh PASApplication through reflection to check the startup rules.
 * These rules are the -pasapi switch, the API port read through PlatformUIPlugin's bundle context,
 * an HTTP probe of a local server, and the workspace version read from version.ini in
 * METADATA_FOLDER. The TemporaryFolder rule gives each test its own empty folders.
 */
package com.dravera.pas.platform.gui.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.dravera.pas.platform.gui.PlatformUIPlugin;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;

/**
 * The rules PASApplication.run decides on before any window opens: the mode switch, the check for
 * a PAS API already serving, and the workspace version check. They are private, so they are
 * called by reflection, the way run calls them.
 */
public class PASApplicationTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final PASApplication app = new PASApplication();

	/**
	 * Looks up the method by its exact parameter types, so the types must match the declaration.
	 * The target's own exception is unwrapped so that tests see, for example, the
	 * NumberFormatException itself.
	 */
	private Object call(String name, Class<?>[] types, Object... args) throws Exception
	{
		Method m = PASApplication.class.getDeclaredMethod(name, types);
		m.setAccessible(true);
		try
		{
			return m.invoke(app, args);
		} catch (InvocationTargetException e)
		{
			throw (Exception) e.getTargetException();
		}
	}

	private boolean validWorkspace(File workspace) throws Exception
	{
		// The Shell is null, so only paths that open no dialog can be tested through this helper.
		return (Boolean) call("checkValidWorkspace", new Class<?>[] { Shell.class, URL.class }, null, workspace.toURI().toURL());
	}

	private void writeVersionFile(File workspace, String content) throws IOException
	{
		File meta = new File(workspace, PASApplication.METADATA_FOLDER);
		// mkdir must create the folder here, which proves the folder did not exist before the file
		// is written.
		assertTrue(meta.mkdir());
		try (FileOutputStream out = new FileOutputStream(new File(meta, "version.ini")))
		{
			out.write(content.getBytes(StandardCharsets.UTF_8));
		}
	}

	@Test
	public void pasApiModeIsChosenByTheSwitchInAnyCaseOnlyFromAStringArray() throws Exception
	{
		// The method is declared with an Object parameter, so the argument is passed cast to
		// Object and the array is not spread into varargs.
		Class<?>[] types = { Object.class };
		assertTrue((Boolean) call("isPASAPI", types, (Object) new String[] { "-data", "ws", "-pasapi" }));
		assertFalse((Boolean) call("isPASAPI", types, (Object) new String[] { "-data", "ws" }));
		// A plain String is not a String array, so even this spelling of the switch gives false.
		assertFalse((Boolean) call("isPASAPI", types, "-PASAPI"));
	}

	@Test
	public void thePasApiPortIs7430UnlessTheFrameworkPropertyNamesAnother() throws Exception
	{
		Map<String, String> properties = new HashMap<String, String>();
		// The proxy reads the live map, so values put into it later are seen by the next port
		// lookup.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> "getProperty".equals(method.getName()) ? properties.get(args[0]) : null);
		PlatformUIPlugin plugin = new PlatformUIPlugin();
		// Started as the framework starts it; stopping needs the running platform, so it is left out.
		plugin.start(context);
		assertEquals(7430, call("getPASAPIPort", new Class<?>[0]));
		// A blank value counts as absent and falls back to 7430.
		properties.put("pas_api_port", "  ");
		assertEquals(7430, call("getPASAPIPort", new Class<?>[0]));
		properties.put("pas_api_port", "8080");
		assertEquals(8080, call("getPASAPIPort", new Class<?>[0]));
	}

	@Test
	public void aRunningPasApiIsOnlyAnAnswerInThe2xxRangeFromPasapi() throws Exception
	{
		// Port 0 makes the system pick a free port on loopback, read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pasapi", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		// Any path other than /pasapi gets 404, standing in for another server on the port.
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		try
		{
			int port = server.getAddress().getPort();
			Class<?>[] types = { int.class };
			// A 200 from /pasapi counts as a running PAS API.
			assertTrue((Boolean) call("isPASServerRunningOnPort", types, port));
			// Another server on the port (here: no /pasapi) does not count as a running PAS API.
			server.removeContext("/pasapi");
			// Once /pasapi is removed, the request falls to the root context's 404, which does not
			// count.
			assertFalse((Boolean) call("isPASServerRunningOnPort", types, port));
		} finally
		{
			server.stop(0);
		}
	}

	@Test
	public void aNewWorkspaceIsValidAndTheCheckCreatesNothing() throws Exception
	{
		File workspace = tmp.newFolder("ws");
		assertTrue(validWorkspace(workspace));
		// The check reads the workspace but must not create the metadata folder.
		assertFalse(new File(workspace, PASApplication.METADATA_FOLDER).exists());
	}

	@Test
	public void aWorkspaceOfTheSameVersionIsValidAndOneWithoutTheKeyCountsAsNew() throws Exception
	{
		File same = tmp.newFolder("same");
		// A version file whose org.eclipse.core.runtime value is 1 is accepted.
		writeVersionFile(same, "org.eclipse.core.runtime=1");
		assertTrue(validWorkspace(same));
		File noKey = tmp.newFolder("nokey");
		// A version file without that key is treated like a new workspace.
		writeVersionFile(noKey, "other.key=7");
		assertTrue(validWorkspace(noKey));
	}

	@Test
	public void aNonNumericWorkspaceVersionIsNotCaught() throws Exception
	{
		File workspace = tmp.newFolder("bad");
		writeVersionFile(workspace, "org.eclipse.core.runtime=abc");
		try
		{
			validWorkspace(workspace);
		} catch (NumberFormatException e)
		{
			// The exception propagates unchanged out of the check, carrying the number parser's
			// message.
			assertEquals("For input string: \"abc\"", e.getMessage());
			return;
		}
		// Reached only if the check returned without throwing.
		throw new AssertionError("NumberFormatException expected");
	}
}
