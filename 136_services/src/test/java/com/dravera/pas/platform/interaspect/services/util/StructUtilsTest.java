package com.dravera.pas.platform.interaspect.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;

import java.util.ArrayList;

import org.junit.Test;

/** Connecting two IEC 61131 structs connects their members of the same name. */
public class StructUtilsTest {

	private static ICMInterface variable(String name) {
		ICMInterface variable = InterfaceModelFactory.eINSTANCE.createICMInterface();
		variable.setId(name);
		variable.setInterfaceName(name);
		variable.setAspectID(4);
		return variable;
	}

	private static ICMInterface struct(String name, String... members) {
		ICMInterface struct = variable(name);
		for (String member : members) {
			struct.getSubVariables().add(variable(name + "." + member));
		}
		return struct;
	}

	/**
	 * A member with no partner of its name on the other side gets no connection, and the members
	 * after it are still connected: the loop stopped at it, so pt.y was left unconnected.
	 */
	@Test
	public void membersAfterOneWithoutPartnerAreConnected() {
		ICMInterface left = struct("pt", "x", "y");
		ICMInterface right = struct("other", "y");
		ArrayList<IACConnection> connections = new ArrayList<IACConnection>();

		StructUtils.createC2CConnections(connections, ConnectionFactory.eINSTANCE, left, right,
				ConnectionFactory.eINSTANCE.createConnectionConfiguration(), true);

		assertEquals(2, connections.size());
		IACVarToVarConnection member = (IACVarToVarConnection) connections.get(0);
		assertSame(left.getSubVariables().get(1), member.getLeft());
		assertSame(right.getSubVariables().get(0), member.getRight());
		assertSame(left, ((IACVarToVarConnection) connections.get(1)).getLeft());
	}
}
