// Stand-in for redstone.xmlrpc.XmlRpcCustomSerializer (Redstone XML-RPC, not served on Maven Central).
package redstone.xmlrpc;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes values of one class as XML-RPC; the serializer writes the enclosing value element.
 */
public interface XmlRpcCustomSerializer {

	/** @return the class (and its subclasses) this serializer writes */
	Class getSupportedClass();

	/** Writes the value's content, using the built-in serializer for nested values. */
	void serialize(Object value, Writer output, XmlRpcSerializer builtInSerializer) throws XmlRpcException, IOException;
}
