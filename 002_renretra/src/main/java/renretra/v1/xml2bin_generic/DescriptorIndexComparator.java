/*
 * Orders block descriptor data by ascending index. The raw compare casts both arguments, so any
 * other element type throws ClassCastException. The held data object is never read.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCKDESCRIPTORDATA;

import java.util.Comparator;

class  DescriptorIndexComparator implements Comparator {
	final XML2BIN_RPL_POU_DATA data;
	DescriptorIndexComparator(XML2BIN_RPL_POU_DATA data){
		this.data = data;
	}
    public int compareByIndex(SSPTBLOCKDESCRIPTORDATA element1, SSPTBLOCKDESCRIPTORDATA element2) {
        // Comparing boxed longs gives the sign directly, with no subtraction that could overflow.
        return Long.valueOf(element1.getIndex()).compareTo( Long.valueOf(element2.getIndex()));
    }
    
	@Override
	public int compare(Object element1, Object element2) 
    {
		 return compareByIndex((SSPTBLOCKDESCRIPTORDATA)element1,(SSPTBLOCKDESCRIPTORDATA)element2);
	}
	
}
