package com.dravera.pas.hwconfig.model.impl;

import static org.junit.Assert.assertSame;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * A validity or LED bit read from the hardware configuration's file refers to its interface in the
 * interface model's file; the cleanup at a project's activation removes every interface whose domain
 * object does not refer back to it, so the reference resolves.
 */
public class HwconfigIMVariableExtensionImplTest {

	@Test
	public void theContainingInterfaceOfALoadedBitResolves() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource interfaceModel = set.createResource(URI.createURI("memory:/H/src/NonCRC/a.interfaceModel"));
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		interfaceModel.getContents().add(icm);
		HwconfigIMVariableExtension validBit = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		set.createResource(URI.createURI("memory:/H/src/-HWDEVICES/H$PLC1/.hwconfig_semantic")).getContents().add(validBit);

		// as XMI loading sets it: a proxy of the interface
		ICMInterface proxy = InterfaceModelFactory.eINSTANCE.createICMInterface();
		((InternalEObject) proxy).eSetProxyURI(interfaceModel.getURI().appendFragment(interfaceModel.getURIFragment(icm)));
		validBit.setContainingICMInterface(proxy);

		assertSame(icm, validBit.getContainingICMInterface());
	}
}
