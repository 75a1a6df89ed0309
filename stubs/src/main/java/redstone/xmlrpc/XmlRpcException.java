// Stand-in for redstone.xmlrpc.XmlRpcException (Redstone XML-RPC, not served on Maven Central).
package redstone.xmlrpc;

/**
 * Raised when an XML-RPC message cannot be read, written or dispatched.
 */
public class XmlRpcException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public XmlRpcException(String message) {
		super(message);
	}

	public XmlRpcException(String message, Throwable cause) {
		super(message, cause);
	}
}
