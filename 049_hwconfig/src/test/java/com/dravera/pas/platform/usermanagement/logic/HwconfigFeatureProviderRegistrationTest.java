package com.dravera.pas.platform.usermanagement.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * plugin.xml registers the hardware configuration's features at 126's featureProvider point, which
 * FeatureMapHandler reads: 051's Equipment IDs Paste ("editorEdit") is allowed at access level 1 only.
 */
public class HwconfigFeatureProviderRegistrationTest {

	@Test
	public void theHardwareConfigurationIsEditedAtAccessLevelOneOnly() throws Exception {
		Element element = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("featureProvider").item(0); //$NON-NLS-1$
		assertTrue(FeatureMapHandler.FEATURE_PROVIDER_EXTENSION_POINT.equals(((Element) element.getParentNode()).getAttribute("point"))); //$NON-NLS-1$
		List<IFeatureProvider> providers = Collections.singletonList(
				(IFeatureProvider) Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance()); //$NON-NLS-1$
		assertTrue(FeatureMapHandler.evaluateFeatureExpression("editorEdit", AccessLevels.LEVEL_1, providers)); //$NON-NLS-1$
		assertFalse(FeatureMapHandler.evaluateFeatureExpression("editorEdit", AccessLevels.LEVEL_2, providers)); //$NON-NLS-1$
		assertFalse(FeatureMapHandler.evaluateFeatureExpression("editorEdit", AccessLevels.LEVEL_3, providers)); //$NON-NLS-1$
	}
}
