/*
 * Checks that post-delete calls reach the validations added to the provider declared in
 * plugin.xml. The test takes the first postEditProvider element, checks that its parent extension
 * names the platform point, and instantiates the class in postEditProviderClass. It adds a
 * recording proxy through the static addValidation, then calls the two post-delete methods.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class DelegatingPostEditValidationTest {

	/**
	 * PlatformDeleteHandler calls the providers registered at 127's postEditProvider point (attribute
	 * postEditProviderClass) after a delete: the multi aspect's delegator hands it to the validations added to it.
	 */
	@Test
	public void aDeleteReachesTheAddedValidations() throws Exception {
		// If plugin.xml has no such element, item(0) is null and the next line throws
		// NullPointerException.
		Element element = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("postEditProvider").item(0);
		assertEquals("com.dravera.pas.platform.gui.postEditProvider", ((Element) element.getParentNode()).getAttribute("point"));
		IPostEditProvider provider = (IPostEditProvider) Class.forName(element.getAttribute("postEditProviderClass"))
				.getConstructor().newInstance();
		final List<String> calls = new ArrayList<String>();
		// The proxy records each method name and returns null, which suits the void methods called
		// below.
		DelegatingPostEditValidation.addValidation((IPostEditProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPostEditProvider.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return null;
				}));
		// An empty list is enough, since only the passing on of the call is checked.
		provider.validatePostDelete(Collections.<PBaseObject> emptyList());
		provider.refreshPostDelete();
		// The comparison covers order as well: validate, then refresh.
		assertEquals(Arrays.asList("validatePostDelete", "refreshPostDelete"), calls);
	}
}
