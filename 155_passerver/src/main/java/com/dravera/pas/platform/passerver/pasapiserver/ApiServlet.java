/*
 * Exposes the PAS API over HTTP. A POST body is streamed to an XML-RPC server that has one
 * handler, "PASAPI", wrapping a PASAPIManager, and the reply is written back as UTF-8 XML. A GET
 * returns a short status page. Both verbs work only when PASServer.isPASAPI() is true or the
 * static test mode is on, and otherwise answer 503. OPTIONS copies the CORS values the request
 * asked for into the reply.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ApiServlet extends HttpServlet
{
	private static final long serialVersionUID = 1278994355316319476L;

	/**
	 * Static, so setTestMode affects every servlet instance in the JVM at once.
	 */
	private static boolean _testMode = false;
	private final PASXMLRPCServer _rpcServer;

	public ApiServlet()
	{
		// The XML-RPC server is built once per servlet instance and reused for every POST that
		// instance handles.
		_rpcServer = createAndSetupXMLRPCServer();
	}

	@Override
	protected void doOptions(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		// The base handler runs first to set the Allow header; the CORS headers below copy
		// whatever method, headers and origin the request names.
		super.doOptions(req, resp);
		resp.setHeader("Access-Control-Allow-Headers", req.getHeader("Access-Control-Request-Headers"));
		resp.setHeader("Access-Control-Allow-Methods", req.getHeader("Access-Control-Request-Method"));
		resp.setHeader("Access-Control-Allow-Origin", req.getHeader("Origin"));
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		if (PASServer.isPASAPI() || _testMode)
		{
			try
			{
				// The content type and encoding are set before getWriter is called, because the
				// character encoding has no effect once the writer exists.
				resp.setContentType("text/xml");
				resp.setHeader("Access-Control-Allow-Origin", req.getHeader("Origin"));
				resp.setCharacterEncoding("UTF-8");
				_rpcServer.execute(req.getInputStream(), resp.getWriter());
			}
			catch (Throwable t)
			{
				// Any Throwable, including errors, is logged and turned into a 500 reply whose
				// message is the full stack trace text.
				ExceptionLogger.logException(t);

				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				t.printStackTrace(pw);

				resp.sendError(500, sw.toString());
			}
		}
		else
		{
			resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "PAS API Not Active");
		}
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
	        throws ServletException, IOException
	{
		if (PASServer.isPASAPI() || _testMode)
		{
			PrintWriter out = resp.getWriter();
			out.println("<html><body>" + "<br><br>" + "PAS API Running" + "</body></html>");
			out.close();
		}
		else
		{
			resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "PAS API Not Active");
		}
	}

	@SuppressWarnings("unused")
	private void logStream(InputStream is) throws IOException
	{
		// Reads lines until readLine returns null and prints each one to standard output.
		BufferedReader in = new BufferedReader(new InputStreamReader(is));

		String s = "";
		while (s != null)
		{
			s = in.readLine();
			System.out.println(s);
		}
	}

	private PASXMLRPCServer createAndSetupXMLRPCServer()
	{
		final PASAPIManager apiManager = new PASAPIManager(null);

		final PASXMLRPCServer xmlRpcServer = new PASXMLRPCServer();

		// "PASAPI" is the handler name that XML-RPC method names must use to reach the PASAPI
		// object.
		xmlRpcServer.addInvocationHandler("PASAPI", new PASAPI(apiManager));

		return xmlRpcServer;
	}


	/**
	 * Lets the servlet serve requests without PASServer.isPASAPI() being true.
	 */
	public static void setTestMode(boolean enabled)
	{
		_testMode = enabled;
	}
}
