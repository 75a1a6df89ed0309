package com.dravera.pas.pmulti.pmultiModel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class AbstractBlockReloadTest {

	/** Outside OSGi the transaction plug-in is started with a context naming it. */
	@BeforeClass
	public static void startTransactions() throws Exception {
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start((BundleContext) Proxy.newProxyInstance(
					BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
					(p, m, a) -> "getBundle".equals(m.getName()) ? Proxy.newProxyInstance(Bundle.class.getClassLoader(),
							new Class<?>[] { Bundle.class }, (q, n, b) -> "getSymbolicName".equals(n.getName()) ? "org.eclipse.emf.transaction" : null) : null));
		}
	}

	/**
	 * A placed library block gets its type in memory only; what is saved is the type's id and
	 * category. Read back (after a restart), the block still names its type, which
	 * GenericLibraryBlockUtils.isValidBlock looks the library element up by (it was null: NPE in
	 * LibraryImpl.getElementById from the Project view).
	 */
	@Test
	public void typeOfBlockReadBackIsNamed() throws Exception {
		GenericBlockType type = PmultiFactory.eINSTANCE.createGenericBlockType();
		type.setName("POU_1");
		type.setTypeId("POU_1");
		type.setTypeCategory("FunctionBlock");
		FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		block.setName("POU_1");
		block.setType(type);

		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource out = set.createResource(URI.createURI("mem:/p1.semantic"));
		out.getContents().add(block);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, Collections.emptyMap());
		Resource in = set.createResource(URI.createURI("mem:/p2.semantic"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), Collections.emptyMap());

		FunctionBlock read = (FunctionBlock) in.getContents().get(0);
		assertEquals("POU_1", read.getTypeName());
		assertEquals("FunctionBlock", read.getTypeCategory());
	}

	/**
	 * The trees (the Project view's block instances) draw a block with the image of its item
	 * provider, which the block gives as its adapter; without one the composed image was empty and
	 * SWT refused it ("Argument not valid").
	 */
	@Test
	public void blockGivesItsItemProvider() {
		FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		IItemLabelProvider provider = (IItemLabelProvider) block.getAdapter(ItemProvider.class);
		assertNotNull(provider.getImage(block));
	}

	/**
	 * Wire as hardware points marks the blocks of the page's component type edited after its
	 * command, outside the page's transactions; the flag takes no write transaction ("Cannot modify
	 * resource set without a write transaction" stopped the action before it saved the page).
	 */
	@Test
	public void theEditedFlagIsSetOutsideATransaction() throws Exception {
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		final Resource resource = domain.getResourceSet().createResource(URI.createURI("mem:/p1.semantic"));
		final CompoundBlock block = PmultiFactory.eINSTANCE.createCompoundBlock();
		((TransactionalCommandStack) domain.getCommandStack()).execute(new RecordingCommand(domain) {
			protected void doExecute() {
				resource.getContents().add(block);
			}
		}, Collections.singletonMap(Transaction.OPTION_NO_VALIDATION, Boolean.TRUE));
		assertSame(resource, block.eResource());
		block.setEdited(true);
		assertTrue(block.isEdited());
	}
}
