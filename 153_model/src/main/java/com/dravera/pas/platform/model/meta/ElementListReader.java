/*
 * Loads an ordered list of names from a sortorder.xml resource that sits beside a given class. It
 * reads the name attribute of each child of the root element, in document order. The list is
 * filled once in the constructor, and getElements returns it as is.
 */
package com.dravera.pas.platform.model.meta;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ElementListReader {

	private static final String FILE_NAME = "sortorder.xml";
	private URL _url;
	private static Logger logger = null;
	
	public ElementListReader(Class pSorterClass){
		// The resource is looked up relative to the package of the given class.
		_url = pSorterClass.getResource(FILE_NAME);
		
		init();
	}
	
	public static Logger getLogger() {
		if(logger == null ) {
			logger = PlatformCorePlugin.getLogger(ElementListReader.class);
		}
		return logger;
	}
	
	private List<String> _strings = new ArrayList<String>();
	
	private void init(){
		
		SAXReader reader = new SAXReader();
		try {
			Document document = reader.read(_url);
			Element element = document.getRootElement();
			for (Iterator i = element.elements().iterator(); i.hasNext();) {
                Element elem = (Element) i.next();
				// A child without a name attribute adds null to the list.
				_strings.add(elem.attributeValue("name"));
			}
		} catch (DocumentException e) {
			// After a parse failure the list keeps only the entries added before the error, and no
			// exception reaches the caller.
			ExceptionLogger.logException(e);
			getLogger().error(e);
		}
	}
	
	public List<String> getElements(){
		// Returns the live list, so any change a caller makes is seen by later callers.
		return _strings;
	}
}
