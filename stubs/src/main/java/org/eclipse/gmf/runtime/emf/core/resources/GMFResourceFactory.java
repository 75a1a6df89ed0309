// Stand-in for org.eclipse.gmf.runtime.emf.core.resources.GMFResourceFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.core.resources;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Creates the XMI resources of diagram files, with ids and UTF-8.
 */
public class GMFResourceFactory extends XMIResourceFactoryImpl {

	public Resource createResource(URI uri) {
		// A plain XMIResourceImpl that uses UUIDs stands in for GMF's own GMFResource, so loading
		// and saving do nothing beyond XMI with the options below.
		XMIResourceImpl resource = new XMIResourceImpl(uri) {
			protected boolean useUUIDs() {
				return true;
			}
		};
		resource.getDefaultLoadOptions().putAll(getDefaultLoadOptions());
		resource.getDefaultSaveOptions().putAll(getDefaultSaveOptions());
		return resource;
	}

	public static Map getDefaultLoadOptions() {
		Map options = new HashMap();
		options.put(XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
		options.put(XMLResource.OPTION_USE_PARSER_POOL, new org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl());
		return options;
	}

	public static Map getDefaultSaveOptions() {
		Map options = new HashMap();
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");
		options.put(XMLResource.OPTION_SAVE_TYPE_INFORMATION, Boolean.TRUE);
		return options;
	}
}
