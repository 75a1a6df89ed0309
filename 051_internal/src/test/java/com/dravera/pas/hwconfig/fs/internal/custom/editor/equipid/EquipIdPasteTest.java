/*
 * Checks the equipment id editor's paste command against a small in-memory model. One I/O module
 * holds two inputs and an output, and the three points form the table rows in that order. The
 * startup method brings up the extension registry and the EMF transaction plugin without a running
 * OSGi framework, so that a transactional editing domain can be created. The test then runs the
 * paste command on the domain's command stack and reads the pasted values back from the model.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Pasting copied rows in the equipment id page: each copied row's location description and comment
 * go to the rows from the first selected one on; rows past the table's end and other clipboard
 * content are left out.
 */
public class EquipIdPasteTest {

	@BeforeClass
	public static void startTransactionPlugin() throws Exception {
		// The registry is shared by every test in the same JVM, so a provider is installed only
		// when none is there yet.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			// The proxy bundle answers getSymbolicName with the transaction plugin's identifier
			// and every other call with null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> "getSymbolicName".equals(m.getName()) ? "org.eclipse.emf.transaction" : null);
			// Starting the plugin's implementation by hand stands in for the framework start. The
			// null check keeps it from being started twice when another test already did.
			new EMFTransactionPlugin.Implementation().start((BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null));
		}
	}

	private static Input input(String location, String comment) {
		Input input = HwconfigFactory.eINSTANCE.createInput();
		input.setLocationDescription(location);
		input.setComment(comment);
		return input;
	}

	@Test
	public void copiedRowsGoToTheRowsFromTheSelectedOneOn() {
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		Input first = input("B1", "door");
		Input second = input("B2", "light curtain");
		module.getInputs().addAll(Arrays.asList(first, second));
		Output target = HwconfigFactory.eINSTANCE.createOutput();
		module.getOutputs().add(target);
		// Row index 2 is the output, so a paste at index 2 starts at the last row.
		List<IOPoint> rows = Arrays.<IOPoint> asList(first, second, target);
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();

		// two copied rows pasted from the last row: the second has no row left
		List<Object> clipboard = Arrays.<Object> asList("no row", new IOPointObject(module, first), new IOPointObject(module, second));
		// Index 2 selects the output. The string entry in the clipboard is not a copied row and is
		// expected to be passed over.
		CompoundCommand paste = EquipIdEditor.createPasteCommand(domain, rows, 2, clipboard);
		domain.getCommandStack().execute(paste);

		// The output takes the first copied row's location description and comment.
		assertEquals("B1", target.getLocationDescription());
		assertEquals("door", target.getComment());
		// The second input still holds its own location description.
		assertEquals("B2", second.getLocationDescription());
		// An empty clipboard is expected to give no command at all, rather than an empty one.
		assertNull(EquipIdEditor.createPasteCommand(domain, rows, 0, Collections.emptyList()));
	}
}
