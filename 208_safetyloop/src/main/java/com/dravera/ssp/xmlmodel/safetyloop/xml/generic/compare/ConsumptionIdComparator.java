/*
 * Sorts consumption mapping and dependency elements by the SSPIDMD5 text of their tConsumption_ID
 * child, so compare entries come out in id order.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

import java.util.Comparator;

import org.jdom.Element;

final class ConsumptionIdComparator  implements Comparator{

	final CompareListReader reader;

	ConsumptionIdComparator(CompareListReader compareListReader)
	{
		reader = compareListReader;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		Element e1 = (Element)o1;
		Element e2 = (Element)o2;
		// Ids are compared as plain strings; if either element lacks the child or its SSPIDMD5
		// text, a NullPointerException is thrown.
		return e1.getChild("tConsumption_ID").getChildText("SSPIDMD5").compareTo(e2.getChild("tConsumption_ID").getChildText("SSPIDMD5"));
	}
}
