package com.dravera.pas.platform.passerver.pasapiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.PAS_getRTSDirectory;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The /pasapi servlet as Jetty calls it: a GET tells whether the API runs, a POST carries an
 * XML-RPC call to the PASAPI handler, which runs the contributed command of the namespace.
 */
public class ApiServletTest
{
	private static final Object TOKEN = new Object();
	private static IExtensionRegistry registry;

	/** A provider contributed to the command extension point, as a plug-in does in its plugin.xml. */
	public static class RtsDirProvider implements IPASAPICommandProvider
	{
		@Override
		public List<IPASAPICommand> getPASAPICommand()
		{
			return Collections.<IPASAPICommand> singletonList(new PAS_getRTSDirectory());
		}
	}

	@BeforeClass
	public static void setUpRegistry() throws Exception
	{
		registry = RegistryFactory.createRegistry(null, TOKEN, TOKEN);
		String plugin = "<plugin><extension-point id=\"pasAPICommandProvider\" name=\"p\"/>"
		        + "<extension point=\"com.dravera.pas.platform.passerver.pasAPICommandProvider\">"
		        + "<provider pasAPICommandNotifierClass=\"" + RtsDirProvider.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes(StandardCharsets.UTF_8)),
		        ContributorFactorySimple.createContributor("com.dravera.pas.platform.passerver"), false, null, null, TOKEN);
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
		new ApiServlet().doGet(request("GET", ""), response(body, new int[1]));
		assertTrue(body.toString().contains("PAS API Running"));
	}

	@Test
	public void postRunsTheCommandOfTheNamespace() throws Exception
	{
		String answer = post("pas.server.api.offline.getrtsdir");
		assertTrue(answer, answer.contains("<name>MethodResult</name>"));
		assertTrue(answer, answer.contains("<name>RtsPath</name>") || answer.contains("Error getting the location of the RTS"));
	}

	@Test
	public void postOfAnUnknownNamespaceAnswersMethodResultFalse() throws Exception
	{
		String answer = post("pas.server.api.no.such.command");
		assertTrue(answer, answer.contains("<boolean>0</boolean>"));
		assertTrue(answer, answer.contains("Unknown PAS API command: pas.server.api.no.such.command"));
	}

	private static String post(String namespace) throws Exception
	{
		String call = "<?xml version=\"1.0\"?><methodCall><methodName>PASAPI.startCommand</methodName><params>"
		        + "<param><value><string>" + namespace + "</string></value></param>"
		        + "<param><value><struct></struct></value></param></params></methodCall>";
		StringWriter body = new StringWriter();
		int[] status = new int[1];
		new ApiServlet().doPost(request("POST", call), response(body, status));
		assertEquals(0, status[0]);
		return body.toString();
	}

	private static HttpServletRequest request(String method, String content)
	{
		ByteArrayInputStream in = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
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
		PrintWriter writer = new PrintWriter(body);
		return (HttpServletResponse) Proxy.newProxyInstance(ApiServletTest.class.getClassLoader(),
		        new Class<?>[] { HttpServletResponse.class }, (proxy, m, args) -> {
			        if (m.getName().equals("getWriter"))
			        {
				        return writer;
			        }
			        if (m.getName().equals("sendError"))
			        {
				        status[0] = (Integer) args[0];
			        }
			        return null;
		        });
	}
}
