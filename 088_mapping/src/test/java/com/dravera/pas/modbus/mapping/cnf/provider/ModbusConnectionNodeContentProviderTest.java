package com.dravera.pas.modbus.mapping.cnf.provider;

import static org.junit.Assert.assertFalse;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The Modbus nodes' content in the Project view, whose input is the workspace root (the mapping
 * panes hand the project): expanding a Modbus configuration there hands the providers of its
 * connections and of its registers that input.
 */
public class ModbusConnectionNodeContentProviderTest {

	@Test
	public void takesTheProjectViewsWorkspaceRootAsInput() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TreeViewer viewer = new TreeViewer(shell);
			IWorkspaceRoot root = (IWorkspaceRoot) Proxy.newProxyInstance(IWorkspaceRoot.class.getClassLoader(),
					new Class<?>[] { IWorkspaceRoot.class }, (p, m, a) -> null);
			ModbusConnectionNodeContentProvider provider = new ModbusConnectionNodeContentProvider();
			provider.inputChanged(viewer, null, root);
			provider.inputChanged(viewer, root, null);
			provider.dispose();
			ModbusICMCommonViewProvider registers = new ModbusICMCommonViewProvider();
			registers.inputChanged(viewer, null, root);
			registers.inputChanged(viewer, root, null);
			registers.dispose();
		} finally {
			shell.dispose();
		}
	}

	/** The server connection the node lists beside the clients has no child nodes: it has no client settings. */
	@Test
	public void serverConnectionHasNoChildren() {
		ModbusConnection server = ModbusFactory.eINSTANCE.createModbusConnection();
		server.setServerMode(true);
		ICMInterface node = InterfaceModelFactory.eINSTANCE.createICMInterface();
		node.setContainedDomainObject(server);
		assertFalse(new ModbusConnectionNodeContentProvider().hasChildren(node));
	}
}
