/*
 * Tests ReferencesView.getReferences against a services controller built as a dynamic proxy, with
 * interfaces and connections made through the EMF model factories. The references of an interface
 * must be the far end of each of its connections, in connection order and each only once. Putting
 * the class of those ends into the filter list must remove them all.
 */
package com.dravera.pas.platform.gui.references.view;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The references of an interface are the other ends of its connections, each once, without those
 * of a class a reference provider filters.
 */
public class ReferencesViewTest {

	private static ICMInterface icm(String name) {
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		icm.setInterfaceName(name);
		return icm;
	}

	/**
	 * Both ends are set as left and right and also added to the connected interfaces, so the
	 * connection is complete whichever of the two getReferences reads.
	 */
	private static IACConnection wire(ICMInterface left, ICMInterface right) {
		IACVarToVarConnection connection = ConnectionFactory.eINSTANCE.createIACVarToVarConnection();
		connection.setLeft(left);
		connection.setRight(right);
		connection.getConnectedInterfaces().add(left);
		connection.getConnectedInterfaces().add(right);
		return connection;
	}

	@Test
	public void referencesAreTheOtherEndsOfTheConnections() {
		ICMInterface input = icm("input");
		ICMInterface var1 = icm("var1");
		ICMInterface var2 = icm("var2");
		// input is on the left in the first and third connections and on the right in the second.
		// The third repeats the first, so var1 must appear only once.
		final List<IACConnection> connections = Arrays.asList(wire(input, var1), wire(var2, input), wire(input, var1));
		// The proxy answers getConnections for input with the three connections, and every other
		// call, including getConnections for any other interface, with an empty list.
		IAMServicesController controller = (IAMServicesController) Proxy.newProxyInstance(
				IAMServicesController.class.getClassLoader(), new Class<?>[] { IAMServicesController.class },
				(proxy, method, args) -> "getConnections".equals(method.getName()) && args[0] == input ? connections
						: Collections.emptyList());

		// The expected order var1, var2 follows the order in which the connections first reach
		// each end.
		assertEquals(Arrays.<IMInterface>asList(var1, var2),
				ReferencesView.getReferences(controller, input, Collections.<String>emptyList()));
		// var1 and var2 come from the same factory method and share a class, so filtering that
		// class name leaves no references at all.
		assertEquals(Collections.emptyList(),
				ReferencesView.getReferences(controller, input, Arrays.asList(var1.getClass().getName())));
	}
}
