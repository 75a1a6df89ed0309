/*
 * Orders system entity routing infos by a lower-cased string key built from chid, fsst, and the
 * event broker and system entity names and MD5 values. Each key is built once and cached per
 * object for the comparator's lifetime.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo;

import java.util.Comparator;

public class RoutingInfoComparator implements Comparator
{

	final EventBrokerConfigTransform owner;
	
	// caches the sort key of each routing info
	private java.util.HashMap keyCache;
	
	public RoutingInfoComparator(EventBrokerConfigTransform owner)
	{
		super();
		this.owner = owner;
		keyCache = new java.util.HashMap();
	}
	
	/**
	 * Keys compare as plain strings, so chid values are not in numeric order: chid 10 sorts before
	 * chid 9.
	 */
	public int compareInfos(SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo pObjA,
			SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo pObjB)
	{
		int comp = 0;
		String a = null;
		String b = null;
		if ((a = (String)keyCache.get(pObjA)) ==null){
			a = buildSortKey(pObjA);	
		}
		if ((b = (String)keyCache.get(pObjB)) ==null){
			b = buildSortKey(pObjB);			
		}
		comp = a.compareTo(b);
		return comp;
		
	}

	private String buildSortKey(SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo pObj)
	{
		String a = "";
		
		a = pObj.getChid()+pObj.getFsst()+pObj.getTEventBrokerId().getSSPIDName().getValue()+toDecimalString(pObj.getTEventBrokerId().getSSPIDMD5().getValue())+pObj.getTSystemEntityId().getSSPIDName().getValue()+toDecimalString(pObj.getTSystemEntityId().getSSPIDMD5().getValue());
		
		a = a.toLowerCase();
		// put into hash
		keyCache.put(pObj, a);
		return a;
	}	
	
	/**
	 * Concatenates signed decimal bytes without separators, so {1, -2} gives "1-2".
	 */
	public String toDecimalString(byte[] bytes){
		String res = "";
		for (int i = 0; i < bytes.length;i++ ){
			res +=Byte.toString(bytes[i]);
		}
		return res;
		
	}

	@Override
	public int compare(Object pObjA, Object pObjB) {
		return compareInfos((TSystemEntityRoutingInfo)pObjA, (TSystemEntityRoutingInfo)pObjB);
	}

}
