/*
 * Orders tProduction_ID elements by their SSPIDMD5 text, so dependency entries for the productions
 * come out in id order.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

import java.util.Comparator;

import org.jdom.Element;

final class ProductionIdComparator implements Comparator{
	final CompareListReader reader;
	
	ProductionIdComparator(CompareListReader compareListReader)
	{
		reader = compareListReader;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		// If either element has no SSPIDMD5 child, a NullPointerException is thrown.
		return ((Element)o1).getChildText("SSPIDMD5").compareTo(((Element)o2).getChildText("SSPIDMD5"));
	}
}
