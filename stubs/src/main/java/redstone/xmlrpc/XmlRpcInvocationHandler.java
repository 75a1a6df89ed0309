// Stand-in for redstone.xmlrpc.XmlRpcInvocationHandler (Redstone XML-RPC, not served on Maven Central).
package redstone.xmlrpc;

import java.util.List;

/**
 * Executes the calls addressed to one handler name.
 */
public interface XmlRpcInvocationHandler {

	Object invoke(String methodName, List arguments) throws Throwable;
}
