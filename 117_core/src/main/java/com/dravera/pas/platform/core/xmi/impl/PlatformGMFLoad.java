/*
 * Loader that keeps the load path of PlatformXMILoadImpl but parses with the GMF SAX handler.
 */
package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.SAXWrapper;
import org.eclipse.gmf.runtime.emf.core.resources.GMFHandler;
import org.xml.sax.helpers.DefaultHandler;

public class PlatformGMFLoad extends PlatformXMILoadImpl
{
	 public PlatformGMFLoad(XMLHelper helper)
	  {
	    super(helper);
	  }

	protected DefaultHandler makeDefaultHandler()
	  {
	    // resource, helper and options are the loader's inherited fields.
	    return new SAXWrapper(new GMFHandler(resource, helper, options));
	  }
}
