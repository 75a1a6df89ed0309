/*
 * Orders SSPElementDC objects by ascending index value for sorting, and treats two elements that
 * share an index as an error rather than as a tie.
 */
package renretra.v1.core;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;

import java.util.Comparator;

import renretra.xml2bin_exception.XML2BIN_execption;

class ElementIndexComparator implements Comparator {
	
	final RioGenericTransform transformer;
	ElementIndexComparator(RioGenericTransform trafo) {
		transformer = trafo;
	}
	
	
	public  int compareIndex(SSPElementDC o1, SSPElementDC o2) {
		
		if(o1.getIndex().getValue() < o2.getIndex().getValue())
		  return -1;
		else if(o1.getIndex().getValue() > o2.getIndex().getValue())
		  return 1;
			
		// Equal indices end the comparison with an XML2BIN_execption that names the repeated
		// index.
		throw new XML2BIN_execption("found elements with same index: " + o2.getIndex().getValue());
	}
	
	@Override
	public int compare (Object o1,   Object o2  ) {
		
		return compareIndex ((SSPElementDC) o1,  (SSPElementDC) o2  )  ; 
	}
}
