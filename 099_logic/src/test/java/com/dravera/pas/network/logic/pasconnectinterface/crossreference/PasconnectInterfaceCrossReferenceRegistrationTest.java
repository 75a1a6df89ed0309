package com.dravera.pas.network.logic.pasconnectinterface.crossreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * plugin.xml registers the PASconnect Interface category of a cross reference at 128's
 * ICrossReferenceDataService point, which CrossReferenceController reads.
 */
public class PasconnectInterfaceCrossReferenceRegistrationTest {

	/** The category is asked for every cross reference; outside a PASconnect subproject it stays empty. */
	@Test
	public void aCrossReferenceHasThePasconnectInterfaceCategory() throws Exception {
		ICrossReferenceDataService service = null;
		NodeList services = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("service"); //$NON-NLS-1$
		for (int i = 0; i < services.getLength(); i++) {
			Element element = (Element) services.item(i);
			if (ICrossReferenceDataService.EXTENSION_POINT_ID.equals(((Element) element.getParentNode()).getAttribute("point"))) { //$NON-NLS-1$
				service = (ICrossReferenceDataService) Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance(); //$NON-NLS-1$
			}
		}
		// a project that is no PASconnect subproject (it has none of the project properties)
		IPasProject project = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> null);
		List<ICrossReferenceResultData> results = service.getCrossReferencesData(new CrossReferenceBean(null, null, null, project, "x")); //$NON-NLS-1$
		assertEquals(1, results.size());
		assertEquals("PASconnect Interface", results.get(0).getName()); //$NON-NLS-1$
		assertFalse(results.get(0).hasContents());
	}
}
