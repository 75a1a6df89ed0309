/*
 * Writes a HashMap as an XML-RPC struct for the redstone serializer, so Java maps reach clients as
 * structs. Each key's toString() is XML-escaped and becomes a member name. The value is passed
 * back to the built-in serializer, so nested values, other HashMaps among them, are handled
 * through that same path. Members appear in HashMap iteration order, which is not defined.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;

import redstone.xmlrpc.XmlRpcCustomSerializer;
import redstone.xmlrpc.XmlRpcException;
import redstone.xmlrpc.XmlRpcSerializer;

/**
 * Creates XML-RPC struct output for a HashMap, using each key's
 * toString() as the member name.
 */
public class HashtableSerializer implements XmlRpcCustomSerializer {

	/** The supported class. */
	public Class getSupportedClass() {
		return HashMap.class;
	}

	public void serialize(Object value, Writer output, XmlRpcSerializer builtInSerializer) throws XmlRpcException, IOException
    {
        output.append("<struct>");
        HashMap ht = (HashMap)value;
        Set              setKey = ht.keySet();
        Iterator<?>        en = setKey.iterator();
        
        while (en.hasNext())
        {
            // A null key would throw a NullPointerException at toString() below.
            Object key = en.next();
            output.append("<member><name>");
            output.append(StringEscapeUtils.escapeXml(key.toString()));
            output.append("</name>");
            
            // The built-in serializer writes the value element itself, so nested maps come back
            // into this class through it.
            builtInSerializer.serialize(ht.get(key), output);
            
            output.append("</member>");
        }
        output.append("</struct>");
    }

}
