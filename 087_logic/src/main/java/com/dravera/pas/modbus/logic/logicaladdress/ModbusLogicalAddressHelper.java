package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Positions of the elements of a modbus domain link:
 * <code>modbus:modbus / &lt;connection&gt;:&lt;type&gt; / &lt;function&gt;:function /
 * &lt;Send|Receive&gt;:&lt;array type&gt; / &lt;index&gt;:&lt;element type&gt;</code>; a server table link
 * has <code>servertable</code> as its connection type. Each getter returns null when the link is
 * too short.
 */
public class ModbusLogicalAddressHelper {
	static final int DOMAIN_POSITION = 0;
	static final int CONNECTION_POSITION = 1;
	static final int FUNCTION_POSITION = 2;
	static final int DATASTRUCT_POSITION = 3;
	static final int DATA_POSITION = 4;
	/**
	 * The longest valid domain link, the one that names an array element.
	 */
	static final int MAXLENGTH = 5;

	public static Link getDomain(Link[] link) {
		return get(link, DOMAIN_POSITION);
	}

	public static Link getConnection(Link[] link) {
		return get(link, CONNECTION_POSITION);
	}

	public static Link getFunction(Link[] link) {
		return get(link, FUNCTION_POSITION);
	}

	public static Link getDatastruct(Link[] link) {
		return get(link, DATASTRUCT_POSITION);
	}

	public static Link getData(Link[] link) {
		return get(link, DATA_POSITION);
	}

	private static Link get(Link[] link, int position) {
		if (position >= link.length)
			return null;
		return link[position];
	}
}
