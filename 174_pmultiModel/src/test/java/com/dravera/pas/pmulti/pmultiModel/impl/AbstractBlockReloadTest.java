package com.dravera.pas.pmulti.pmultiModel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.junit.Test;

public class AbstractBlockReloadTest {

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
}
