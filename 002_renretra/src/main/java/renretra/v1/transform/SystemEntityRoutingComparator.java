package renretra.v1.transform;

import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Sorts system entity routing infos by a generated sort key.
 * 
 * 
 */
public class SystemEntityRoutingComparator implements Comparator
{
    
    /**
     * Holds the created sort key for each object.
     */
    private HashMap cache ;
    
    
    /**
     * Creates a comparator with an empty sort key cache.
     *
     * @param t the transform that uses this comparator
     */
    public SystemEntityRoutingComparator (EventBrokerConfigTransform t)
    {
      	cache = new HashMap () ;
    }
    
    
    /**
     * The standard comparator method.
     *
     * @return see the Java Docu.
     */
    @Override
    public int compare (Object o1, Object o2)
    {
      	return compareEntries((SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo)o1, (SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo)o2);
    }
    
    
    /**
     * Compares two entries of this sorter.
     * 
     * @param left
     *       the left object to be compared
     * @param right
     *       the right object to be compared
     *       
     * @return comparison flag see Comparator interface (negative, zero or positive)
     */
    public int compareEntries
    (
         SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo left, 
         SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo right
    )
    {
        String leftKey = null;
        String rightKey = null;
        
        // Keys are cached per element object for the lifetime of this comparator, so one sort
        // computes each key only once. buildRoutingTable creates a new comparator for every table.
        if ((leftKey = (String)cache.get (left)) == null)
        {
            leftKey = sortKey (left) ;
        }
        
        if ((rightKey = (String)cache.get (right)) == null)
        {
            rightKey = sortKey (right) ;
        }
        
        return leftKey.compareTo(rightKey);
    }
    
    
    /**
     * Build comparator sort key.
     * 
     * @param elem
     *       the XML element for which a sort key has to be extracted
     *       
     * @return contructed sort key
     */
    private String sortKey (SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo elem)
    {
      	// The key order is channel ID, FSST, event broker name and MD5, then system entity name
      	// and MD5, lower-cased so letter case does not change the order. The channel ID is
      	// compared as decimal text, so 10 sorts before 9.
      	String v ="";
	
	
	// use sequence
	v+=elem.getChid();
	v+=elem.getFsst();
	v+=elem.getTEventBrokerId().getSSPIDName().getValue();
	v+=bytesToString(elem.getTEventBrokerId().getSSPIDMD5().getValue());
	v+=elem.getTSystemEntityId().getSSPIDName().getValue();
	v+=bytesToString(elem.getTSystemEntityId().getSSPIDMD5().getValue());
	v=v.toLowerCase();
        
        cache.put (elem, v) ;
        
        return v ;
    }
   
   /**
    * Each byte is appended as a signed decimal with no separator, so {1, -2} gives "1-2".
    */
   public String bytesToString(byte[] cc)
   {
    String s = "";
    for (int i=0;i<cc.length;i++)
      {
        s=s+Byte.toString(cc[i]);
      }
    return s;
   }
 
}
