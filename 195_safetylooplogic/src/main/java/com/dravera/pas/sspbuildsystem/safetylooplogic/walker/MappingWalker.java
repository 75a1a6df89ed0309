package com.dravera.pas.sspbuildsystem.safetylooplogic.walker;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AgreeMappings;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.SspIdToLinkConverterService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.util.LinkCache;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Walks a network runtime's element connections and checks the safe ones against mapping and agree
 * mapping entries. It folds a hash of each connection into per-device CRC values.
 */
public class MappingWalker {

	NetworkRuntime _network = null;
	IPasProject originalProject = null;
	Map<Element, EList<Element>> _connectedElements;
	Element _keyElement = null;
	
	private static Logger _logger = null;

	public static Logger getLogger()
	{
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(MappingWalker.class);
		}
		return _logger;
	}

	public void walkRuntime(NetworkRuntime network)
	{
		if ( network == null)
		{
			getLogger().debug("Network is null");
		}

		IRuntimeElementVisitor visitor = ModelFactory.eINSTANCE.createRuntimeElementConnectionMappingVisitor();
		visitor.visitRuntime(network);

		// Each walk replaces the connections of any earlier walk.
		_connectedElements = ((RuntimeElementConnectionMappingVisitor)visitor).getElementsToConnect();

	}

	/**
	 * Checks the connected elements of the walked runtime against the mappings
	 * and adds the mapping CRCs to the CRC of each device.
	 * @param shadow shadow project
	 * @param original underlying project with projectnamespace
	 * @param mappingCRC crc per device
	 * @param buildContext contains mapping and agree mapping entries
	 * @throws SafetyLoopException 
	 */
	public void populateAndCompareMappings (IPasProject shadow, IPasProject original, Map<PilzDevice, Integer> mappingCRC, BuildContext buildContext) throws SafetyLoopException
	{
		// walkRuntime must run first, because it fills _connectedElements, which is read here.
		checkLogicalAddresses (_connectedElements, original, mappingCRC, buildContext);
		
	}
    /**
     * This Method checks for every connection if there is a corresponding link in the Mapping file.
     * @param connectedElements : output of Visitor
     * @param project : actual project in build
     * @param mappingCRC : list of CRC, in that list all link elements are added
     * @param buildContext : contains all AgreeMapping- and Mapping-entries beloning to the project in build 
     * @throws SafetyLoopException 
     */
    private void checkLogicalAddresses(Map<Element, EList<Element>> connectedElements, IPasProject project, Map<PilzDevice, Integer> mappingCRC, BuildContext buildContext) throws SafetyLoopException {

		Link sourceLink = null;
        
        // service to convert SspIds into logical links
        SspIdToLinkConverterService linkService = SspIdToLinkConverterService.getInstance();
        
        // filter out all connections with sspids whose last part starts with __valid or valid:
        Map<Element, EList<Element>> filteredValidBitsConnections = filterOutValidBits(connectedElements);
        
        // filter out non safe connections
        Map<Element, EList<Element>> filteredStandardConnections = filterOutStandard(filteredValidBitsConnections);
        
        // filter out duplicates
        Map<Element, EList<Element>> filteredDuplicateConnections = filterOutDuplicates(filteredStandardConnections);
        
        // now filteredDuplicateConnections contains only safe connections without valid bits.
        Iterator<Map.Entry<Element,EList<Element>>> mapIter = filteredDuplicateConnections.entrySet().iterator();

        // filter out standard links from mappings file
        List<IMapping> mappings = filterOutStandard(buildContext, project);

        List<IAgreeMapping> agreeMappings = ((IMapper)buildContext.getMappingRegistry()).getAgreeMappings().getAgreeMappings();
        // Each plain mapping counts as one connection. An agree mapping counts as two when it has
        // an LED validating link for this project, and as one otherwise.
        int agreeMappingCount = 0;
        for (IAgreeMapping mapping:agreeMappings) {
            Link ledLink = mapping.getLEDValidating(project);
            if (ledLink != null) {
                agreeMappingCount += 2;
                continue;
            } else {
                agreeMappingCount += 1;
            }
        }
        
        // compare amount of relevant connections (filteredDuplicateConnections, which currently is the "from-side" of the 
        // mapping) with amount of entries in the mappings and agree mappings.
        if (filteredDuplicateConnections.size() != mappings.size() + agreeMappingCount) {
            getLogger().error("[ERR] Logical Address reverse elements not found: " + filteredDuplicateConnections.size() + " -> " + mappings.size());
            throw new SafetyLoopException("Logical Address reverse elements not found : " + filteredDuplicateConnections.size() + " -> " + mappings.size());
        }
                
        while (mapIter.hasNext()) {
            Map.Entry<Element,EList<Element>> entry = mapIter.next();
            Element sourceElement = entry.getKey();

            sourceLink = linkService.convert(project, sourceElement.getElementName());
            StringBuffer crc = new StringBuffer();
            StringBuffer crcDest = new StringBuffer();
            
            DataFlowNode sourceDataFlowNode = sourceElement.getParentDataFlowNode();
            // isLed returns true for a null link, so a source that cannot be resolved skips the
            // CRC step and then fails in checkLinkNotNull below. An exception thrown later in this
            // loop leaves the CRCs of earlier entries already applied to mappingCRC.
            if (!isLed(sourceLink, buildContext)) {
                if ( sourceDataFlowNode instanceof Consumption ) {
                    String name = getMappingNodeName(sourceElement, project);
                    crc.append(name);
                    int value = sourceElement.getInvalidityReaction().getValue();
                    crc.append(value);
                    long cycleMultiplier = ( (Consumption)sourceDataFlowNode).getCycleMultiplier();
                    crc.append(cycleMultiplier);
                }
                
                // only the first target is taken
                DataFlowNode destDataFlowNode = entry.getValue().get(0).getParentDataFlowNode();
                if ( destDataFlowNode instanceof Production ) {
                    String name = getMappingNodeName(entry.getValue().get(0), project);
                    
                    crcDest.append(name);
                    Long validTime = ( (Production)destDataFlowNode ).getValidTime();
                    crcDest.append(validTime.toString());
                    
                    long cycleMultiplier = destDataFlowNode.getCycleMultiplier();
                    crcDest.append(cycleMultiplier);
                }
                
                try {
                    // Fields are concatenated without separators. Example: source "N1", invalidity
                    // reaction 2 and multiplier 4 give "N124". Target "P1", valid time 100 and
                    // multiplier 4 give "P11004". So src is "N124->P11004" and dest is
                    // "P11004<-N124". A source that is not a Consumption leaves the left side
                    // empty, as in "->P11004".
                    String src = crc.toString() + "->" + crcDest.toString();
                    String dest = crcDest.toString() + "<-" + crc.toString();
                    int srcXORCRC = calculateCrcFromString(src);
                    int destXORCRC = calculateCrcFromString(dest);
                    
                    // XOR both crc results into the crc of the source and the destination device
                    addMappingCRCForDevice(mappingCRC, srcXORCRC, sourceDataFlowNode.getParentTasks().get( 0 ).getParentEntity().getParentDevice().getDeviceName());
                    addMappingCRCForDevice(mappingCRC, destXORCRC, destDataFlowNode.getParentTasks().get( 0 ).getParentEntity().getParentDevice().getDeviceName());
                } catch (NoSuchAlgorithmException e) {
                    ExceptionLogger.logException(e);
                    getLogger().error("Mapping Walker: createConnections", e);
                }

                
            }
            
            // the link of the source element must exist
            checkLinkNotNull(sourceLink, sourceElement);

            // the target element must be connected to the source link in the mappings or agree mappings
            checkLinks(linkService, (PasProject)project, buildContext, sourceLink, sourceElement, entry.getValue());
        }

    }
    
    private boolean isLed(Link sourceLink, BuildContext buildContext) {
		boolean ledFound = false;
		
		if (sourceLink == null) {
			return true;
		}
		
		AgreeMappings agreeMappings = ((IMapper)buildContext.getMappingRegistry()).getAgreeMappings();
		for (IAgreeMapping agreeMapping:agreeMappings.getAgreeMappings()) {
			Link ledLink = agreeMapping.getLED();
			
			String subString = getSubString(sourceLink.toString());
			
			if (ledLink != null) {
				// A source counts as LED when some agree mapping's LED link starts with the
				// shortened source address.
				if (ledLink.toString().startsWith(subString))
				return true;
			}
		}
		return ledFound;
	}

	/**
	 * For a logical address containing "Data.LED" returns its first four parts,
	 * each followed by "/" (an empty string if there are fewer parts).
	 * Other addresses are returned unchanged.
	 * @param ledLogicalAddress
	 * @return shortened logical address
	 */
	private String getSubString(String ledLogicalAddress) {
		
		String startLogicalAddress = ledLogicalAddress;
		
		// "> 0" means an address that starts with "Data.LED" is not shortened. Example:
		// "p/d/m.Data.LED/x/y" becomes "p/d/m.Data.LED/x/".
		if (ledLogicalAddress.indexOf("Data.LED") > 0) {
			
			String[] splitLogicalAddress = ledLogicalAddress.split("/");
			startLogicalAddress = "";
			if (splitLogicalAddress.length > 3) {
				for (int j = 0; j < 4; j++) {
					startLogicalAddress = startLogicalAddress.concat(splitLogicalAddress[j] + "/");
				}
				
			}
			
			return startLogicalAddress;
		}
		return startLogicalAddress;
		
	}

	private String getMappingNodeName(Element element, IPasProject project) {
		String name = getPasName(element, project);
		
		// getPasName already falls back to the element name when no namespace is found.
		if (name != null) {
			return name;
		}
		
		name = element.getElementName();
		
		return name;
	}
	
	private String getPasName(Element sourceElement, IPasProject project) {
		String pasNamespace = NamespaceRetrievalService.getPasNamespaceProjectCRC(sourceElement, project);
		if (pasNamespace == null) {
			return sourceElement.getElementName();
		}
		
		return pasNamespace;
	}

    private void addMappingCRCForDevice(Map<PilzDevice, Integer> mappingCRC, int xorCRC, String deviceName) throws NoSuchAlgorithmException {
        PilzDevice pilzDeviceFromListByName = getPilzDeviceFromListByName (deviceName, ( mappingCRC.keySet()));
        if (pilzDeviceFromListByName != null) {
            // Every key in mappingCRC must already map to a non-null Integer, for example a start
            // value of 0. A missing value fails on unboxing.
            int prevValue = mappingCRC.get(pilzDeviceFromListByName).intValue();
            // XOR makes each device's value independent of HashMap iteration order, but XORing the
            // same value twice cancels it. The "->" and "<-" forms keep a connection whose two
            // ends sit on one device from cancelling itself. filterOutDuplicates keeps repeated
            // connections with equal names from cancelling each other.
            mappingCRC.put(pilzDeviceFromListByName, prevValue ^ xorCRC);
            getLogger().trace("addMappingCRCForDevice: deviceName: " + deviceName + ", crc: " + xorCRC);
        } else {
            getLogger().error("Device from mapping not found");
        }
        
    }
    
    /**
     * Linear search by device name. If several devices share a name, the first one returned by the
     * set's iterator receives the CRC.
     */
    private PilzDevice getPilzDeviceFromListByName(String name, Set<PilzDevice> keySet) {
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            PilzDevice device = (PilzDevice)it.next();
            if (device.getDeviceName().equals(name)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Calculates the CRC of the collected string
     * @param crcCollector 
     * @return crc, 0 if it could not be calculated
     */
    public int getCRCForDevice(StringBuffer crcCollector) {
        // A result of 0 is also a possible digest prefix, so callers cannot tell a failure from a
        // real value.
        int crc = 0;
        try {
            crc = calculateCrcFromString(crcCollector.toString());
        } catch (NoSuchAlgorithmException nsae) {
            ExceptionLogger.logException(nsae);
            PlatformCorePlugin.getLogger(MappingWalker.class).error(nsae.getMessage(), nsae);
        }
        return crc;
    }
    
    public static int calculateCrcFromString(String str) throws NoSuchAlgorithmException {
        // Every Java SE platform must provide MD5, so this exception is not expected in practice.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.reset();
        md5.update(str.getBytes());
        byte[] bytes = md5.digest();
        
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        // getInt reads the first four digest bytes big-endian, so the "CRC" is the leading 32 bits
        // of the MD5 hash, not a CRC polynomial. getBytes() uses the platform default charset, so
        // names outside ASCII may hash differently between JVMs with different defaults.
        int crc = bb.getInt();
        return crc;

    }

    /**
     * This method filters out all none safe entries from the mapping
     * @param buildContext
     * @return: safe mappings
     */
    private List<IMapping> filterOutStandard(BuildContext buildContext, IPasProject project) {
    
        // fetch all mappings from mappings file
        List<IMapping> mappings = ((IMapper)buildContext.getMappingRegistry()).getMappings().getMappings();
        
        // filter non safe mappings
        List<IMapping> filteredMappings = new ArrayList<IMapping>();
        
        for (IMapping mapping:mappings) {
            boolean oneSafe = isSafe(buildContext, mapping.getOne(), project);
            boolean twoSafe = isSafe(buildContext, mapping.getTwo(), project);

            // A mapping is kept only when both ends are safe. The kept count must match the safe
            // connections from the runtime.
            if (oneSafe && twoSafe) {
                filteredMappings.add(mapping);
            }
        }
        
        return filteredMappings;
    }
    
    /**
     * @params: buildcontext, link: link in mapping table,
     * @returns: true if safe connection as defined in mapping table.          
     */
    private boolean isSafe(BuildContext buildContext, Link link, IPasProject project) {

        // Every link in the mappings file must resolve to an interface in the project's link cache,
        // because the result is dereferenced without a null check.
        IInterface resolvedInterface = LinkCache.getInstance(project).getIInterface(link);
        return resolvedInterface.getType().isSafe();
    }
    /**
     * this method filters out not safe production -> consumption connections
     * @param connections
     * @return
     * @throws SafetyLoopException
     */
    private Map<Element, EList<Element>> filterOutStandard(Map<Element, EList<Element>> connections) throws SafetyLoopException {
        
        Iterator<Map.Entry<Element,EList<Element>>> mapIter;
        
        EList<Element> safeTargets = new BasicEList<Element>();
        
        mapIter = connections.entrySet().iterator();
        Map<Element, EList<Element>> filteredConnections = new HashMap<Element, EList<Element>>();
        while (mapIter.hasNext()) {
            Map.Entry<Element,EList<Element>> entry = mapIter.next();
            Element sourceElement = entry.getKey();
            EList<Element> list = ( entry.getValue());
            EList<Element> list1 = new BasicEList<Element>();
            // Sources whose targets are all non-FS are dropped entirely. So every list left in the
            // result is non-empty, which the later get(0) calls rely on.
            if ( sourceElement.getFsst() == Fsst.FS) {
                for (Element targetElement:list) {
                    if ( targetElement.getFsst() == Fsst.FS) {
                        list1.add(targetElement);
                    }
                }
                if (list1.size() > 0 ) {
                    filteredConnections.put(sourceElement, list1);
                }
            }
        }
        return filteredConnections;
    }


	
    
    /**
     * filter out validBits from connected elements list 
     * @param connections
     * @return
     * @throws SafetyLoopException
     */
    private Map<Element, EList<Element>> filterOutValidBits(Map<Element, EList<Element>> connections) throws SafetyLoopException {

        boolean isValidBit = false;
        Iterator<Map.Entry<Element,EList<Element>>> mapIter;
        mapIter = connections.entrySet().iterator();
        Map<Element, EList<Element>> filteredConnecions = new HashMap<Element, EList<Element>>();
        while (mapIter.hasNext()) {
            isValidBit = false;
            
            Map.Entry<Element, EList<Element>> entry = mapIter.next();
            Element sourceElement = entry.getKey();
            isValidBit = isValid(sourceElement.getElementName());
            
            if (! isValidBit) {
                for (Element targetElement:entry.getValue()) {
                    isValidBit |= isValid(targetElement.getElementName());
                }
            }

            if (! isValidBit) {
                filteredConnecions.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredConnecions;
    }
    
    /**
     * Filters out duplicates:
     * an entry is dropped if an already kept entry has the same source name and
     * the same target names (ignoring case).
     * @param connections
     * @return
     * @throws SafetyLoopException
     */
    private Map<Element, EList<Element>> filterOutDuplicates(Map<Element, EList<Element>> connections) throws SafetyLoopException {
        
        Iterator<Map.Entry<Element,EList<Element>>> mapIter;
        mapIter = connections.entrySet().iterator();
        Map<Element, EList<Element>> filteredConnections = new HashMap<Element, EList<Element>>();
        while (mapIter.hasNext()) {
            boolean duplicateFound = false;
            Map.Entry<Element, EList<Element>> entry = mapIter.next();
            
            // iterate over all elements in filtered list, if any elements fulfills condition, check element against entry,
            // if all match, entry is duplicate
            Iterator it = filteredConnections.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Element, EList<Element>> filteredConnection = (Map.Entry<Element, EList<Element>>)it.next();
                // Source names are matched ignoring case. An entry is compared only with entries
                // already kept, so which of two duplicates survives depends on HashMap iteration
                // order.
                if (filteredConnection.getKey().getElementName().equalsIgnoreCase(entry.getKey().getElementName())) {
                    // now elements have to be found which terminate the duplicate search
                    boolean entryNotFound = entry.getValue().size() != filteredConnection.getValue().size();
                    if ((entry.getValue().size() == filteredConnection.getValue().size())) {
                        for (Element filteredElement:filteredConnection.getValue()) {
                            boolean entryFound = false;
                            for (Element entryElement:entry.getValue()) {
                                if ((entryElement.getElementName().equalsIgnoreCase(filteredElement.getElementName()))) {
                                    entryFound = true;
                                }
                            }
                            if (! entryFound) {
                                entryNotFound = true;
                            }
                        }
                    }
                    if (! entryNotFound) {
                        duplicateFound = true;
                    }
                }
            }
            if (! duplicateFound) {
                filteredConnections.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredConnections;
    }

	
	private boolean isValid(String sspid) {
    	// lastIndexOf gives -1 when there is no dot, so the whole id is tested. Example:
    	// "a.b.__valid_x" gives the suffix "__valid_x" and counts as a valid bit.
    	String suffix = sspid.substring(sspid.lastIndexOf('.') + 1);
    	if (suffix.startsWith("__valid"))
    		return true;
    	else if (suffix.startsWith("valid:"))
    		return true;
    	else return false;
	}

    private void checkLinkNotNull(Link link, Element epsSourceElement) throws SafetyLoopException {
        if (link == null) {
            getLogger().error("[ERR] Logical Address reverse elements could not create link for : " + epsSourceElement.getElementName());
            throw new SafetyLoopException(" Logical Address reverse elements could not create link for : " + epsSourceElement.getElementName());
        }

        
    }
    
    /**
     * Checks for each connection, if the first targetElement is connected to the consumption link in the mappings or agree mappings. 
     * @param linkService : service to convert SspIds into logical links
     * @param project : actual project which is build
     * @param buildContext : contains mapping and agree mapping entries
     * @param consumptionLink : link of the source element
     * @param epsSourceElement : EPS sourceElement for search in mapping list
     * @param epsConnectedElements : EPS connections
     * @throws SafetyLoopException 
     */
    private void checkLinks(SspIdToLinkConverterService linkService, PasProject project, BuildContext buildContext, Link consumptionLink, Element epsSourceElement, EList<Element> epsConnectedElements) throws SafetyLoopException {
         Link productionLink = null;
         
         // only the first connection is taken, in case there are more
         assert(epsConnectedElements.size() > 0 );
         Element epsTargetElement = epsConnectedElements.get(0);
         
         productionLink = linkService.convert(project, epsTargetElement.getElementName());
         checkLinkNotNull(productionLink, epsTargetElement);

         // A failed agree match here does not throw, so the checks below still get a chance.
         if (epsSourceElement.isPartOfAgree()) {
             List<Link> connectedLinks = ((IMapper)buildContext.getMappingRegistry()).getAgreeMappings().getConnectedLinks(consumptionLink);
             
             for (Link connectedLink:connectedLinks) {
                 if (connectedLink.equals(productionLink)) {
                        // consumptionLink  matches targetLink
                     return;
                 }
             }
         }
         else {
             productionLink = linkService.convert(project, epsTargetElement.getElementName());
             checkLinkNotNull(productionLink, epsTargetElement);

             List<Link> connectedLinks = ((IMapper)buildContext.getMappingRegistry()).getMappings().getConnectedLinks(consumptionLink);
             
             // A plain mapping is accepted only when the consumption link has exactly one
             // connected link and that link equals the production link.
             if (connectedLinks.size() == 1) {
                 for (Link connectedLink:connectedLinks) {
                     if (connectedLink.equals(productionLink)) {
                         // consumptionLink  matches targetLink
                         return;
                     }
                 }
             }
         }
         
         // look for links in agree mappings
         List<Link> connectedLinks = ((IMapper)buildContext.getMappingRegistry()).getAgreeMappings().getConnectedLinks(consumptionLink);
         boolean nullLedFound = false;
         boolean matchingElementFound = false;

         // Accepted only when exactly three links are connected, one of them null and another
         // equal to the production link.
         if (connectedLinks.size() == 3) {
             for (Link connectedLink:connectedLinks) {
                 if ( connectedLink == null) {
                     nullLedFound = true;
                     continue;
                 }
                 
                 if (connectedLink.equals(productionLink)) {
                        // consumptionLink  matches targetLink
                     matchingElementFound = true;
                 }
             }
             
         }
         if (nullLedFound && matchingElementFound) {
             return;
         }
         
         AgreeMappings agreeMappings = ((IMapper)buildContext.getMappingRegistry()).getAgreeMappings();
         for (IAgreeMapping agreeMapping:agreeMappings.getAgreeMappings()) {
                // Last resort, compared as strings. An agree mapping matches when its safe link
                // equals the production link and its FSOut link plus ".LED" equals the consumption
                // link. For example, FSOut "x/out" pairs with "x/out.LED".
                if (agreeMapping.getSafe().toString().equals(productionLink.toString()) && (agreeMapping.getFSOut().toString() + ".LED").equals(consumptionLink.toString())) {
                    return;
                }
            }
         
         // Any connection not accepted by one of the rules above aborts the build.
         getLogger().error("[ERR] Logical Address reverse no connection found: " + productionLink.toString() + "-> " + consumptionLink.toString());
         throw new SafetyLoopException("Logical Address reverse no connection found: " + productionLink.toString() + "-> " + consumptionLink.toString());
    }
    
}
