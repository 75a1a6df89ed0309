/*
 * Builds a hardware device whose container holds one power module, adds a diagram node for that
 * module, and puts both into a transactional editing domain as a semantic and a notation resource.
 * The module's edit part gets its own edit policies plus a component policy. A workbench page
 * built as a dynamic proxy captures the selection listener that HwconfigGlobalDeleteAction
 * registers. Firing that listener with the part selected is the only thing that enables the
 * action. Running the action must then remove both the module from its container and the node from
 * the diagram.
 */
package com.dravera.pas.hwconfig.diagram.internal.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.PowerModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigCreationTest;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Edit > Delete of the hardware configuration editor follows the page's selection: a module selected in the diagram
 * enables it and deletes the module with its view, through the delete command of the module's edit part.
 */
public class HwconfigGlobalDeleteActionTest {

	/**
	 * Runs the shared plug-in start-up of HwconfigCreationTest once, before any test of this
	 * class.
	 */
	@BeforeClass
	public static void startEmfPlugins() throws Exception {
		HwconfigCreationTest.startEmfPlugins();
	}

	@Test
	public void aModuleSelectedInTheDiagramCanBeDeleted() throws Exception {
		final HardwareDevice device = HwconfigFactory.eINSTANCE.createHardwareDevice();
		ModuleContainer container = HwconfigFactory.eINSTANCE.createModuleContainer();
		device.getDeviceParts().add(container);
		Module module = HwconfigFactory.eINSTANCE.createPowerModule();
		container.getModules().add(module);
		final Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setElement(module);
		diagram.insertChild(node);
		// The resources are added through the domain's command stack inside a RecordingCommand, so
		// the change runs in a write transaction of that domain.
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				// The device is put into its resource only after the device, container and module
				// chain is built, so the module lands in the semantic resource with it.
				Resource semantic = new ResourceImpl(URI.createFileURI("H$PLC1/.hwconfig_semantic"));
				semantic.getContents().add(device);
				Resource notation = new ResourceImpl(URI.createFileURI("H$PLC1/.hwconfig_notation"));
				notation.getContents().add(diagram);
				domain.getResourceSet().getResources().add(semantic);
				domain.getResourceSet().getResources().add(notation);
			}
		});
		PowerModuleEditPart part = new PowerModuleEditPart(node);
		// The part has no viewer or parent here. createEditPolicies is protected, so it is called
		// through reflection to install the part's own policies.
		Method createEditPolicies = AbstractEditPart.class.getDeclaredMethod("createEditPolicies");
		createEditPolicies.setAccessible(true);
		createEditPolicies.invoke(part);
		// on the diagram page of the open editor, which the module's policy asks the running workbench for
		part.installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy());

		// A one-element array lets the proxy's lambda hand back the listener, because a lambda can
		// only write through an effectively final local.
		final ISelectionListener[] listener = new ISelectionListener[1];
		IWorkbenchPage page = (IWorkbenchPage) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPage.class },
				(p, m, a) -> {
					// Only a one-argument addSelectionListener call is recorded; every other page
					// call answers null.
					if ("addSelectionListener".equals(m.getName()) && a.length == 1) {
						listener[0] = (ISelectionListener) a[0];
					}
					return null;
				});
		// The action must register its listener with the page while it is constructed. Otherwise
		// listener[0] is still null when it is fired below.
		HwconfigGlobalDeleteAction delete = new HwconfigGlobalDeleteAction(page);
		// There has been no selection yet, so the action starts disabled.
		assertFalse(delete.isEnabled());

		final CommandStack stack = new CommandStack();
		// The editor part answers only getAdapter(CommandStack.class), with a fresh GEF
		// CommandStack; any other call gets null.
		IWorkbenchPart editor = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class },
				(p, m, a) -> "getAdapter".equals(m.getName()) && a[0] == CommandStack.class ? stack : null);
		// Calls the captured listener the way the page would on a selection change, with the
		// module's edit part as the single selected element.
		listener[0].selectionChanged(editor, new StructuredSelection(part));
		assertTrue(delete.isEnabled());
		delete.run();
		// Both the semantic module and its notation node must be gone after one run.
		assertTrue(container.getModules().isEmpty());
		assertTrue(diagram.getChildren().isEmpty());
	}
}
