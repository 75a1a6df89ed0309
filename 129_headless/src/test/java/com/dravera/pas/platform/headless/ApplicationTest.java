/*
 * Tests that drive the headless Application three ways: as an XML-RPC server queried over HTTP,
 * through executeTest with a listener that collects failure messages, and through start with an
 * incomplete command line. A one-time setup installs an extension registry that declares the
 * command extension point but contributes no command, so every command name sent to the server is
 * unknown. The context helper supplies each command line as a proxy context, and post is the HTTP
 * client for the server test.
 */
package com.dravera.pas.platform.headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.equinox.app.IApplicationContext;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The headless application as Equinox starts it: its command line comes in the context's
 * "application.args".
 */
public class ApplicationTest {

	/**
	 * Used as both the master and the user token of the registry, and passed again to
	 * addContribution, which needs one of them.
	 */
	private static final Object TOKEN = new Object();

	/**
	 * The default provider is installed only when no registry exists yet, so a registry already in
	 * place in this JVM is kept.
	 */
	@BeforeClass
	public static void setUpRegistry() throws Exception {
		// the command extension point of 155_passerver, with no command contributed
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, TOKEN, TOKEN);
		// The contributor name is the namespace, so the point's full id is
		// com.dravera.pas.platform.passerver.pasAPICommandProvider.
		String plugin = "<plugin><extension-point id=\"pasAPICommandProvider\" name=\"p\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.dravera.pas.platform.passerver"), false, null, null, TOKEN);
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	@Test
	public void serverModeServesThePasApiOverXmlRpc() throws Exception {
		// Binding port 0 lets the system pick a free port; the socket is closed so the server can
		// bind that port itself.
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// The server runs on its own daemon thread so the test can act as client meanwhile and the
		// JVM can still exit when the test ends.
		Thread server = new Thread(() -> {
			try {
				new Application().start(context("-XMLRPC_SERVER=" + port));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		server.setDaemon(true);
		server.start();

		// An XML-RPC call of PAS.startCommand with a command name no contribution provides and an
		// empty parameter struct.
		String call = "<?xml version=\"1.0\"?><methodCall><methodName>PAS.startCommand</methodName><params>"
				+ "<param><value><string>pas.server.api.no.such.command</string></value></param>"
				+ "<param><value><struct></struct></value></param></params></methodCall>";
		String answer = null;
		// A ConnectException means the server is not listening yet; up to 50 tries 200 ms apart
		// wait about 10 s. Other exceptions end the test, and if every try fails answer stays null
		// and the next assertion throws.
		for (int attempt = 0; attempt < 50 && answer == null; attempt++) {
			try {
				answer = post(new URL("http://127.0.0.1:" + port + "/"), call);
			} catch (java.net.ConnectException notYet) {
				Thread.sleep(200);
			}
		}
		// The unknown command must come back as a normal reply with false and the message, not as
		// an HTTP error.
		assertTrue(answer, answer.contains("<boolean>0</boolean>"));
		assertTrue(answer, answer.contains("Unknown PAS API command: pas.server.api.no.such.command"));

		// a client that closes without sending a request line leaves the server serving
		new Socket("127.0.0.1", port).close();
		// The same call again proves the server survived the bare connect and close.
		answer = post(new URL("http://127.0.0.1:" + port + "/"), call);
		assertTrue(answer, answer.contains("Unknown PAS API command"));
	}

	/**
	 * The failure is expected once through the listener rather than as an exception.
	 */
	@Test
	public void buildXmlOnlyWithDownloadFailsTheTest() throws Exception {
		List<String> failures = new ArrayList<String>();
		String out = Files.createTempDirectory("headless").toString();
		new Application(failures::add).executeTest(out, "missing.xml", true, false, true, false, null, null,
				Collections.<String> emptyList(), false, null, null, false);
		assertEquals(1, failures.size());
		assertTrue(failures.get(0), failures.get(0).contains("Cannot download when only runtime xml is generated"));
	}

	@Test
	public void missingRuntimeOutputPathEndsTheRun() throws Exception {
		// Only the engineering xml is given, so start is expected to return null.
		assertNull(new Application().start(context("-XML_ENG=plant.xml")));
	}

	/**
	 * getInputStream throws on an HTTP error status, so only a successful reply reaches the
	 * return.
	 */
	private static String post(URL url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setReadTimeout(60000);
		connection.setRequestProperty("Content-Type", "text/xml");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Every method except getArguments returns null; the arguments come as a String array under
	 * "application.args".
	 */
	private static IApplicationContext context(String... args) {
		return (IApplicationContext) Proxy.newProxyInstance(ApplicationTest.class.getClassLoader(),
				new Class<?>[] { IApplicationContext.class },
				(proxy, m, a) -> "getArguments".equals(m.getName()) ? Collections.singletonMap("application.args", args) : null);
	}
}
