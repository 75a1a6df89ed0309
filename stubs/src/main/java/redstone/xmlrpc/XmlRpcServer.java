// Stand-in for redstone.xmlrpc.XmlRpcServer (Redstone XML-RPC, not served on Maven Central).
package redstone.xmlrpc;

import java.io.InputStream;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import redstone.xmlrpc.handlers.ReflectiveInvocationHandler;

/**
 * Holds the handlers that calls are addressed to ("handler.method") and the serializer of the
 * responses.
 */
public class XmlRpcServer {
	private final Map<String, XmlRpcInvocationHandler> handlers = new HashMap<String, XmlRpcInvocationHandler>();
	private final XmlRpcSerializer serializer = new XmlRpcSerializer();

	/**
	 * Registers a handler; a plain object gets its public methods called by reflection.
	 */
	public void addInvocationHandler(String name, Object handler) {
		handlers.put(name, handler instanceof XmlRpcInvocationHandler ? (XmlRpcInvocationHandler) handler
				: new ReflectiveInvocationHandler(handler));
	}

	public XmlRpcInvocationHandler getInvocationHandler(String name) {
		return handlers.get(name);
	}

	public XmlRpcSerializer getSerializer() {
		return serializer;
	}

	/** Reads one call from the input and writes its response. */
	public void execute(InputStream xmlInput, Writer output) throws XmlRpcException {
		new XmlRpcDispatcher(this, "").dispatch(xmlInput, output);
	}
}
