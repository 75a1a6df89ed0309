/*
 * Loads the price list once from priceList.xml in the install location's PASConfig/licensing
 * folder and serves it as ItemPrice entries. getInstance creates the single instance lazily, and
 * its constructor parses the file into the static prices list. readItemPrices and getItemPrices
 * both return that same list. A missing file leaves the list null. Parse and read failures are
 * logged and rethrown as RuntimeException.
 */
package com.dravera.pas.platform.model;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PriceList {

	private static Logger logger = null;
	private static PriceList _priceList = null;
	private static List<ItemPrice> prices = null;
	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PriceList.class);
		}	
		return logger;
	}
	
	/**
	 * Creates the instance on the first call; later calls return it without reading the file
	 * again.
	 */
	public static PriceList getInstance() {
		if (_priceList == null) {
			_priceList = new PriceList();
		}
		return _priceList;
	}

	/**
	 * Stores into a static field, so every caller shares the parsed list.
	 */
	private PriceList() {
		prices = PopulatePriceList();
	}

	public List<ItemPrice> readItemPrices() {
		return prices;
	}

	/**
	 * Returns the same list object as readItemPrices, which is null when the file was absent.
	 */
	public List<ItemPrice> getItemPrices() {
		return prices;
	}	

	private static List<ItemPrice> PopulatePriceList() {
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
					.newInstance();
			// do not resolve external entities or DTDs
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			documentBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder documentBuilder;
			documentBuilder = documentBuilderFactory.newDocumentBuilder();

			// No separator is inserted before PASConfig, so the install URL path must already end
			// with one.
			String path = Platform.getInstallLocation().getURL().getPath()
					+ "PASConfig" + "/" + "licensing"
					+ "/" + "priceList.xml";

			File file = new File(path);
			// An absent file is not an error: null is returned, so callers get null rather than an
			// empty list.
			if (file.exists()) {
				Document document = documentBuilder.parse(new File(path));
				
				document.getDocumentElement().normalize();
				// getElementsByTagName searches the whole tree, so block elements at any depth are
				// collected in document order.
				NodeList listOfBlockNodes = document.getElementsByTagName("block");
								
				List<ItemPrice> prices = new ArrayList<ItemPrice>(listOfBlockNodes.getLength()); 
				
				for (int s = 0; s < listOfBlockNodes.getLength(); s++) {

					Node blockNode = listOfBlockNodes.item(s);

					if (blockNode.getNodeType() == Node.ELEMENT_NODE) {
						Element block = (Element) blockNode;

						// Only the first name and first cost descendant of each block are read.
						// Each must exist and start with a text child, otherwise a
						// NullPointerException reaches the Throwable handler. For example, "<name>
						// Motor </name>" yields "Motor".
						NodeList blockNameList = block
								.getElementsByTagName("name");
						Element blockNameElement = (Element) blockNameList
								.item(0);

						NodeList childNode = blockNameElement.getChildNodes();
						String name;
						name = childNode.item(0).getNodeValue().trim();				
						
						NodeList costsList = block.getElementsByTagName("cost");
						Element costElement = (Element) costsList.item(0);
						
						childNode = costElement.getChildNodes();
						// The cost stays a trimmed string and is not parsed as a number here.
						String cost = childNode.item(0).getNodeValue().trim();
						
						ItemPrice ip = new ItemPrice(name, cost);
						prices.add(ip);
					}
				}
				return prices;
			} else {
				return null;
			}
		} catch (SAXParseException err) {
			ExceptionLogger.logException(err);
			getLogger().error("Failed to create PriceList: SaxParseException");
			throw new RuntimeException(err);
		} catch (SAXException e) {			
			ExceptionLogger.logException(e);
			getLogger().error("Failed to create PriceList: SaxException");
			throw new RuntimeException(e);
		} catch (Throwable t) {
			ExceptionLogger.logException(t);
			getLogger().error("Failed to create PriceList: Throwable");
			throw new RuntimeException(t);
		} 
	}
}
