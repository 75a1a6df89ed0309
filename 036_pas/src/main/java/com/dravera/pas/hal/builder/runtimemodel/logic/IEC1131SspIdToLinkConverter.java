package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * Ids whose last element starts with "__valid" are kept verbatim, ids containing ".exec:" become
 * 1131 locators, and any other id yields null.
 */
public class IEC1131SspIdToLinkConverter implements ISspIdToLinkConverter{

	/** The extension that is added at the end of the __valid variables      **/
	private static final String UU_VALID = "__valid"; //$NON-NLS-1$
	
	/** Element Seperater String                                            **/
	private static final String ELEMENT_SEPARATER = "\\."; //$NON-NLS-1$
	
	/** RTP prefix                                                         **/
	private static final String RTP = "rtp"; //$NON-NLS-1$
	
	/** Prefix for all 1131 locators                                       **/
	private static final String LOCATOR_1131_PREFIX = "1131:-";   //$NON-NLS-1$

	private static final char DOT = '.';
	
	/** Dot plus exec, the substring that marks 1131 elements              **/
	private static final String IEC1131_EXEC = DOT+"exec:";    

	private static final String TASK = "task";
	
	private static final String RESOURCE = "resource";

	private static final String TXBUFFER = "txbuffer";

	private static final String RXBUFFER = "rxbuffer";
	
	private static final String UDPBUFFER = "udpbuffer";

	private static final String PRODUCTION = "production";
	
	private static final String CONSUMPTION = "consumption";
	
	private static final String DATAFLOW = "dataflow";
	
	/**
	 * Compared ignoring case against whole elements.
	 */
	private static String GLOBAL_ELEMENT_VAR_MARKER = "var_global";
	/**
	 * Compared as a case-sensitive prefix, so "rtp_pseudo1" also matches.
	 */
	private static String LOCAL_ELEMENT_VAR_MARKER = "rtp_pseudo";
	
	
	@Override
	public Link convert(IPasProject project, String sspId) {
		if (isValid(sspId)){ //Check for __valid first, as __valid variables would also be treated as 1131 variables
			StringBuilder sb = new StringBuilder();
			sb.append(sspId);

			// The id becomes the link text unchanged.
			return new Link(sb.toString());
		}else if(is1131SSpid(sspId)){
			StringBuilder sb = new StringBuilder();

			sb.append(LOCATOR_1131_PREFIX).append('/');
			String pathName = get1131PathNameFromElementName(sspId);
			//remove RTP prefix (if it exists)
			if (pathName.startsWith(RTP)){
				pathName = pathName.substring(RTP.length(), pathName.length());
			}
			sb.append(pathName); 
			// Every dot becomes a slash: path "a.b" gives "1131:-/a/b".
			String linkString = sb.toString().replace(DOT, '/');   
			Link l = new Link(linkString);
			return l;  
		}
		return null;
	}

	public Link convertToUDPLogicalAddress(String deviceName, boolean productionIsFS, String taskName, boolean productionIsFSFromFs) {
		// Device and task names are lowercased. productionIsFS picks the FS or ST resource;
		// productionIsFSFromFs picks tx buffer and production, or rx buffer and consumption.
		LinkBuilder lb = new LinkBuilder(Domain.RUNTIME); 
		lb.add(deviceName.toLowerCase(), Domain.DEVICE.getLinkClass());
		if(productionIsFS){
			lb.add(Fsst.FS.getName(),RESOURCE);
		}else{
			lb.add(Fsst.ST.getName(), RESOURCE);
		}
		lb.add(taskName.toLowerCase(), TASK);
		if(productionIsFSFromFs){
			lb.add(TXBUFFER, UDPBUFFER);
			lb.add(PRODUCTION, DATAFLOW);  
		}else{
			lb.add(RXBUFFER, UDPBUFFER);
			lb.add(CONSUMPTION, DATAFLOW); 
		}
		return lb.toLink();
	}
	

	/**
	 * returns true/false if the sspId is a 1131 Global or RTp Interface Variable
	 * @param sspId
	 * @return
	 */
	private boolean is1131SSpid(String sspId){
		// The marker may appear anywhere in the id, not only at its start.
		if (sspId.contains(IEC1131_EXEC)){  
			return true;  
		}
		return false;
	}
	
	 /**
     * Correctly strip the RTP name from the 1131 element name in case a global variable is used inside an RTP
     * 
     * @param elementName
     * @return
     */
    public static String get1131PathNameFromElementName(String elementName) {
        // "x.var_global.y" gives "var_global.y" and "x.rtp_pseudo1.y" gives "y". The last element
        // is never tested as a marker. With no marker the result is empty.
        StringBuffer buffer = new StringBuffer();
        String[] split = elementName.split(ELEMENT_SEPARATER);
        int startIndex = -2;
        
        for (int i = 0; i < split.length - 1; i++) {
            String string = split[i];
            if (string.equalsIgnoreCase(GLOBAL_ELEMENT_VAR_MARKER)) {
            	// global marker: the path starts with the marker element itself
                startIndex = i - 1;
                break;
            } else if (string.startsWith(LOCAL_ELEMENT_VAR_MARKER)) {
            	// rtp_pseudo marker: the path starts after the marker element
                startIndex = i;
                break;
            }
        }
        if (startIndex != -2) {
            for (int i = startIndex+1; i < split.length; i++) {
                String string = split[i];
                buffer.append(string);
                if (i != split.length - 1) {
                    buffer.append("."); //$NON-NLS-1$
                }
            }
        }
        return buffer.toString();
    }


	/**
	 * Returns true if the last element of the SSP id starts with UU_VALID ("__valid").
	 */
	public static boolean isValid(String sspId) {
		// Without a dot, lastIndexOf gives -1 and the whole id is tested: "a.b.__valid_x" is
		// valid.
		String lastElementName = sspId.substring(
				sspId.lastIndexOf(DOT)+1);
		if (lastElementName.startsWith(UU_VALID)){
			return true;
		}
		return false;
	}


	@Override
	/**
	 * Removes the tail types from IEC 1131 links;
	 * returns null for all other links
	 */
	public Link prepareLinkForBuild(Link link) { 
		// A link with a null domain counts as non-1131 and yields null.
		if (link.getDomain() != null && link.getDomain().equals(Domain.IEC1131)) {
			return link.removeTailTypes();
		}else{
			return null;
		}
	}



}
