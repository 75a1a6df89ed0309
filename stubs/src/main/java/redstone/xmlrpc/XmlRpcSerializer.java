// Stand-in for redstone.xmlrpc.XmlRpcSerializer (Redstone XML-RPC, not served on Maven Central).
package redstone.xmlrpc;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Writes Java values as XML-RPC value elements: strings, numbers, booleans, dates, byte arrays,
 * maps as structs, collections and arrays as arrays; custom serializers come first.
 */
public class XmlRpcSerializer {
	private final List<XmlRpcCustomSerializer> customSerializers = new ArrayList<XmlRpcCustomSerializer>();

	public void addCustomSerializer(XmlRpcCustomSerializer serializer) {
		customSerializers.add(0, serializer);
	}

	public void serialize(Object value, Writer writer) throws XmlRpcException, IOException {
		writer.write("<value>");
		if (value == null) {
			writer.write("<string></string>");
		} else if (value instanceof String || value instanceof Character) {
			writer.write("<string>" + escape(value.toString()) + "</string>");
		} else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			writer.write("<i4>" + value + "</i4>");
		} else if (value instanceof Long) {
			writer.write("<i4>" + value + "</i4>");
		} else if (value instanceof Double || value instanceof Float) {
			writer.write("<double>" + value + "</double>");
		} else if (value instanceof Boolean) {
			writer.write("<boolean>" + (((Boolean) value) ? "1" : "0") + "</boolean>");
		} else if (value instanceof Date) {
			writer.write("<dateTime.iso8601>" + new SimpleDateFormat("yyyyMMdd'T'HH:mm:ss").format((Date) value) + "</dateTime.iso8601>");
		} else if (value instanceof byte[]) {
			writer.write("<base64>" + Base64.getEncoder().encodeToString((byte[]) value) + "</base64>");
		} else if (!serializeCustom(value, writer)) {
			if (value instanceof Map) {
				writer.write("<struct>");
				for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					writer.write("<member><name>" + escape(String.valueOf(entry.getKey())) + "</name>");
					serialize(entry.getValue(), writer);
					writer.write("</member>");
				}
				writer.write("</struct>");
			} else if (value instanceof Collection) {
				writer.write("<array><data>");
				for (Object o : (Collection) value) {
					serialize(o, writer);
				}
				writer.write("</data></array>");
			} else if (value.getClass().isArray()) {
				writer.write("<array><data>");
				for (int i = 0; i < Array.getLength(value); i++) {
					serialize(Array.get(value, i), writer);
				}
				writer.write("</data></array>");
			} else {
				throw new XmlRpcException("Cannot write a value of " + value.getClass().getName());
			}
		}
		writer.write("</value>");
	}

	private boolean serializeCustom(Object value, Writer writer) throws IOException {
		for (XmlRpcCustomSerializer s : customSerializers) {
			if (s.getSupportedClass().isInstance(value)) {
				s.serialize(value, writer, this);
				return true;
			}
		}
		return false;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
