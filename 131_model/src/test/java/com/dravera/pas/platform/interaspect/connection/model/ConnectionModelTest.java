/*
 * Tests the connection model together with the interface model it points into. The first test
 * builds two connections over three interfaces, saves each model to its own file in a temporary
 * folder, reloads them in a fresh resource set and checks that names, configuration values and
 * cross-file references come back. Other tests cover the identity-based duplicate check, a visitor
 * that stops partway through the walk, how an agree connection reads its two sides, and the labels
 * and property rows that the item provider builds from the plug-in's properties.
 */
package com.dravera.pas.platform.interaspect.connection.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl;
import com.dravera.pas.platform.interaspect.connection.model.provider.IACVarToVarConnectionItemProvider;
import com.dravera.pas.platform.interaspect.connection.model.utility.ConnectionModelUtility;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConnectionModelTest {

	/**
	 * JUnit creates a new folder for each test and deletes it afterwards, so files saved by one
	 * run are never read by another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final ConnectionFactory FACTORY = ConnectionFactory.eINSTANCE;

	/**
	 * Maps every file extension ("*") to XMI, so both the .icm and .iac files load with the same
	 * factory. Registers both packages by namespace URI, so the saved files resolve without a
	 * running platform.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(ConnectionPackage.eNS_URI, ConnectionPackage.eINSTANCE);
		set.getPackageRegistry().put(InterfaceModelPackage.eNS_URI, InterfaceModelPackage.eINSTANCE);
		return set;
	}

	private static ICMInterface icm(String name, IMInterfaceType type) {
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		icm.setInterfaceName(name);
		icm.setIMInterfaceType(type);
		return icm;
	}

	/** Connections as the services controller builds them, saved beside the interface model they point into. */
	@Test
	public void connectionModelSavesAndReloadsAcrossTheInterfaceModel() throws Exception {
		// The interfaces must sit in a root that is saved to its own resource, so the connection
		// file can refer to them by href instead of failing on save with dangling references.
		InterfaceModelRoot interfaces = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
		ICMInterface in = icm("in", IMInterfaceType.IM_VARIABLE);
		ICMInterface out = icm("out", IMInterfaceType.IM_VARIABLE);
		ICMInterface pou = icm("pou", IMInterfaceType.IM_EXECUTION);
		interfaces.addInterface(in);
		interfaces.addInterface(out);
		interfaces.addInterface(pou);

		ConnectionModelRoot root = FACTORY.createConnectionModelRoot();
		IACVarToVarConnection varToVar = FACTORY.createIACVarToVarConnection();
		varToVar.setLeft(in);
		varToVar.setRight(out);
		varToVar.getConnectedInterfaces().add(in);
		varToVar.getConnectedInterfaces().add(out);
		// The ids are kept next to the references; containsInterface is later checked by id.
		varToVar.getConnectedInterfaceIds().add(in.getId());
		varToVar.getConnectedInterfaceIds().add(out.getId());
		varToVar.setName("wire");
		ConnectionConfiguration configuration = FACTORY.createConnectionConfiguration();
		configuration.setCycleTime(10);
		configuration.setTimeout(50);
		varToVar.setConfiguration(configuration);
		IACExecToVarConnection execToVar = FACTORY.createIACExecToVarConnection();
		execToVar.setExec(pou);
		execToVar.setVar(in);
		assertTrue(root.addConnection(varToVar));
		assertTrue(root.addConnection(execToVar));
		// addConnection returns true when it adds a connection and false for null.
		assertFalse(root.addConnection(null));

		ResourceSet set = resourceSet();
		Resource icmOut = set.createResource(URI.createFileURI(new File(tmp.getRoot(), "model.icm").getAbsolutePath()));
		icmOut.getContents().add(interfaces);
		Resource iacOut = set.createResource(URI.createFileURI(new File(tmp.getRoot(), "model.iac").getAbsolutePath()));
		iacOut.getContents().add(root);
		icmOut.save(Collections.emptyMap());
		iacOut.save(Collections.emptyMap());

		// A separate resource set is used for loading, so every interface the connections reach
		// has to come from the saved files, not from the objects built above.
		ResourceSet loadSet = resourceSet();
		ConnectionModelRoot loaded = (ConnectionModelRoot) loadSet
				.getResource(URI.createFileURI(new File(tmp.getRoot(), "model.iac").getAbsolutePath()), true)
				.getContents().get(0);
		assertEquals(2, loaded.getConnections().size());
		IACVarToVarConnection loadedVarToVar = (IACVarToVarConnection) loaded.getConnections().get(0);
		assertEquals("wire", loadedVarToVar.getName());
		assertEquals(10, loadedVarToVar.getConfiguration().getCycleTime());
		assertEquals(50, loadedVarToVar.getConfiguration().getTimeout());
		// For a variable-to-variable connection, the first and second interfaces are its left and
		// right sides.
		assertEquals("in", ((ICMInterface) loadedVarToVar.getIMInterfaceOne()).getInterfaceName());
		assertEquals("out", ((ICMInterface) loadedVarToVar.getIMInterfaceTwo()).getInterfaceName());
		// Left and the first connected interface resolve to the same loaded object, not to two
		// copies.
		assertSame(loadedVarToVar.getLeft(), loadedVarToVar.getConnectedInterfaces().get(0));
		assertTrue(loadedVarToVar.containsInterface(out.getId()));
		assertFalse(loadedVarToVar.containsInterface(pou.getId()));
		IACExecToVarConnection loadedExecToVar = (IACExecToVarConnection) loaded.getConnections().get(1);
		assertEquals("pou", ((ICMInterface) loadedExecToVar.getIMInterfaceOne()).getInterfaceName());
		// The exec-to-variable connection's second interface is its variable, "in", and it is the
		// same loaded object as the other connection's left side, so both connections share one
		// interface after reload.
		assertSame(loadedVarToVar.getLeft(), loadedExecToVar.getIMInterfaceTwo());
	}

	/** The duplicate check the services controller runs before adding a connection, and removal. */
	@Test
	public void locatorFindsAConnectionByIdentityAndStopsTheWalk() {
		ConnectionModelRoot root = FACTORY.createConnectionModelRoot();
		IACExecToExecConnection first = FACTORY.createIACExecToExecConnection();
		IACAgreeConnection second = FACTORY.createIACAgreeConnection();
		IACVarToVarConnection third = FACTORY.createIACVarToVarConnection();
		root.addConnection(first);
		root.addConnection(second);
		root.addConnection(third);

		assertTrue(ConnectionModelUtility.connAlreadyExist(root, second));
		// The check matches by identity: a new, empty connection of the same class as one in the
		// root is not found.
		assertFalse(ConnectionModelUtility.connAlreadyExist(root, FACTORY.createIACVarToVarConnection()));

		final List<String> visited = new ArrayList<String>();
		// Setting stopVisiting inside defaultVisit ends the walk once the current element has been
		// visited.
		IACVisitorImpl stopAtAgree = new IACVisitorImpl() {
			@Override
			public void defaultVisit(IACConnection conn) {
				visited.add(conn.eClass().getName());
				if (conn instanceof IACAgreeConnection) {
					stopVisiting = true;
				}
			}
		};
		root.apply(stopAtAgree);
		// The root is visited first, then the connections in order; the walk stops at the agree
		// connection, so the third connection is never reached.
		assertEquals("[ConnectionModelRoot, IACExecToExecConnection, IACAgreeConnection]", visited.toString());

		// Removal takes the count from 3 to 2, and the duplicate check no longer finds the removed
		// connection.
		root.removeConnection(second);
		assertEquals(2, root.getConnections().size());
		assertFalse(ConnectionModelUtility.connAlreadyExist(root, second));
	}

	@Test
	public void agreeConnectionReadsBothSidesOfItsAgreeInterface() {
		ICMAgreeInterface agree = InterfaceModelFactory.eINSTANCE.createICMAgreeInterface();
		ICMInterface standard = icm("std", IMInterfaceType.IM_VARIABLE);
		ICMInterface safe = icm("safe", IMInterfaceType.IM_VARIABLE);
		agree.setStandard(standard);
		agree.setSafe(safe);
		IACAgreeConnection connection = FACTORY.createIACAgreeConnection();
		ICMInterface fsOutput = icm("fs", IMInterfaceType.IM_VARIABLE);
		connection.setAgreeSide(agree);
		connection.setFsOutputSide(fsOutput);
		// Standard and safe come from the agree interface set as the agree side. The agree side is
		// the first interface and the fs output side is the second.
		assertSame(standard, connection.getStandard());
		assertSame(safe, connection.getSafe());
		assertSame(agree, connection.getIMInterfaceOne());
		assertSame(fsOutput, connection.getIMInterfaceTwo());
	}

	/** The labels and property rows an editor shows, read from this plug-in's properties. */
	@Test
	public void itemProviderLabelsComeFromThePluginProperties() {
		IACVarToVarConnection connection = FACTORY.createIACVarToVarConnection();
		IACVarToVarConnectionItemProvider provider = new IACVarToVarConnectionItemProvider(
				new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE));
		// With no name set the label is just the type label; once a name is set it follows the
		// label after a space.
		assertEquals("Variable To Variable Connection", provider.getText(connection));
		connection.setName("w1");
		assertEquals("Variable To Variable Connection w1", provider.getText(connection));
		List<String> rows = new ArrayList<String>();
		for (IItemPropertyDescriptor descriptor : provider.getPropertyDescriptors(connection)) {
			rows.add(descriptor.getDisplayName(connection));
		}
		// containsAll allows extra rows, and the message prints the rows that were found if the
		// check fails.
		assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("Connected Interfaces", "Name", "Left", "Right Already Set")));
	}
}
