// Stand-in for redstone.xmlrpc.XmlRpcDispatcher (Redstone XML-RPC, not served on Maven Central).
package redstone.xmlrpc;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads one XML-RPC method call, executes it on the handler it names ("handler.method") and
 * writes the method response, or a fault when the call fails.
 */
public class XmlRpcDispatcher extends DefaultHandler {
	private final XmlRpcServer server;
	private final String callerIp;

	private String methodName;
	private final List<Object> arguments = new ArrayList<Object>();
	private final Stack<Object> containers = new Stack<Object>();
	private final Stack<String> memberNames = new Stack<String>();
	private StringBuilder text = new StringBuilder();
	private String valueType;

	public XmlRpcDispatcher(XmlRpcServer server, String callerIp) {
		this.server = server;
		this.callerIp = callerIp;
	}

	public String getCallerIp() {
		return callerIp;
	}

	public void dispatch(InputStream xmlInput, Writer writer) throws XmlRpcException {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.newSAXParser().parse(xmlInput, this);
		} catch (Exception e) {
			writeFault(writer, 0, "Unable to read the call: " + e.getMessage());
			return;
		}
		int dot = methodName == null ? -1 : methodName.lastIndexOf('.');
		XmlRpcInvocationHandler handler = dot < 0 ? null : server.getInvocationHandler(methodName.substring(0, dot));
		if (handler == null) {
			writeFault(writer, -1, "Handler of " + methodName + " not found");
			return;
		}
		try {
			// This stub calls the handler directly, while Redstone's dispatcher also runs the
			// invocation interceptors registered on the server before and after the call; here the
			// server has no such interceptors.
			Object result = handler.invoke(methodName.substring(dot + 1), arguments);
			writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><methodResponse><params><param>");
			server.getSerializer().serialize(result, writer);
			writer.write("</param></params></methodResponse>");
			writer.flush();
		} catch (Throwable t) {
			writeFault(writer, -1, String.valueOf(t.getMessage()));
		}
	}

	private void writeFault(Writer writer, int code, String message) {
		try {
			Map<String, Object> fault = new HashMap<String, Object>();
			fault.put("faultCode", code);
			fault.put("faultString", message);
			writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><methodResponse><fault>");
			server.getSerializer().serialize(fault, writer);
			writer.write("</fault></methodResponse>");
			writer.flush();
		} catch (IOException e) {
			throw new XmlRpcException("Unable to write the fault", e);
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text = new StringBuilder();
		if (qName.equals("value")) {
			valueType = "string";
		} else if (qName.equals("struct")) {
			containers.push(new HashMap<String, Object>());
			valueType = null;
		} else if (qName.equals("array")) {
			containers.push(new ArrayList<Object>());
			valueType = null;
		} else if (!qName.equals("name") && !qName.equals("member") && !qName.equals("data") && !qName.equals("param")
				&& !qName.equals("params") && !qName.equals("methodCall") && !qName.equals("methodName")) {
			valueType = qName;
		}
	}

	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (qName.equals("methodName")) {
			methodName = text.toString().trim();
		} else if (qName.equals("name")) {
			memberNames.push(text.toString());
		} else if (qName.equals("struct") || qName.equals("array")) {
			addValue(containers.pop());
		} else if (qName.equals("value") && valueType != null) {
			addValue(parse(valueType, text.toString()));
			valueType = null;
		}
	}

	private void addValue(Object value) {
		if (containers.isEmpty()) {
			arguments.add(value);
		} else if (containers.peek() instanceof Map) {
			((Map<String, Object>) containers.peek()).put(memberNames.pop(), value);
		} else {
			((List<Object>) containers.peek()).add(value);
		}
	}

	private static Object parse(String type, String s) throws SAXException {
		try {
			if (type.equals("i4") || type.equals("int")) {
				return Integer.valueOf(s.trim());
			} else if (type.equals("boolean")) {
				return Boolean.valueOf(s.trim().equals("1"));
			} else if (type.equals("double")) {
				return Double.valueOf(s.trim());
			} else if (type.equals("dateTime.iso8601")) {
				return new SimpleDateFormat("yyyyMMdd'T'HH:mm:ss").parse(s.trim());
			} else if (type.equals("base64")) {
				return Base64.getMimeDecoder().decode(s.trim());
			}
			return s;
		} catch (NumberFormatException | ParseException e) {
			throw new SAXException("Bad " + type + " value: " + s);
		}
	}
}
