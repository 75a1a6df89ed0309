/*
 * Converts an event broker configuration document into an EBConfig model object. transformContent
 * casts the document content to SSPCMEBCONFIG and builds a remote routing table from system entity
 * routing infos paired with event broker routing infos. It then builds receiver group lists from
 * the logical-to-physical routing section and stores the EBConfig as the output document's
 * content. matchRoutingInfos does the pairing and throws XML2BIN_execption when an entry on either
 * side has no partner. The pairs are sorted with RoutingInfoComparator so rows come out in a fixed
 * order. Each copied ID is rebuilt part by part, and every part carries the fsst value of its
 * source entry.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.com.config.eb.ObjectFactory;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBCONFIG;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo;
import com.dravera.ssp.xmlmodel.com.eventbroker.EBConfig;
import com.dravera.ssp.xmlmodel.com.eventbroker.ReceiverGroupListConfig;
import com.dravera.ssp.xmlmodel.com.eventbroker.ReceiverListConfig;
import com.dravera.ssp.xmlmodel.com.eventbroker.RemoteRoutingPreconfiguredTable;
import com.dravera.ssp.xmlmodel.com.eventbroker.RemoteRoutingPreconfiguredTableRow;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo.TransformerType;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Transforms an event broker configuration document into the event broker model.
 */
@UsageInfo(usage = Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType = TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion="0" , minorVersion = "2" , 
        revisionNr = "$Revision: 122746 $" , 
        revisionAuthor =  "$Author: jdoe $" , 
        revisionDate = "$Date: 2017-07-12 15:58:17 +0200 (Mi, 12 Jul 2017) $" , 
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_COM_CONFIG_EB_TRANSFORM.java $" )
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "0", upperVersionBoundary = "2")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::sfw.eb.config.v1")
public class EventBrokerConfigTransform extends AbstractXmlTransform
{
    /**
     * Package of the configuration-side ObjectFactory, handed to the base class as the first model
     * package.
     */
    private static final Package configPackage = ObjectFactory.class.getPackage();
    
    /**
     * Package of the event broker model's ObjectFactory, handed to the base class as the second
     * model package.
     */
    private static final Package eventBrokerPackage = com.dravera.ssp.xmlmodel.com.eventbroker.ObjectFactory.class.getPackage();
    
    // relative path to XSD Schema for XML file validation
    private static final String SCHEMA_LOCATION = "../../../renretra/xsd_ssp/xsd_ssp_Documents/" + "COM_Eventbroker" + ".xsd";
    
    /**
     * Both constructors pass the same packages and schema path; this one also forwards the fsst
     * flag to the base class.
     */
    public EventBrokerConfigTransform(boolean fsst)
    {
        super(configPackage, eventBrokerPackage, SCHEMA_LOCATION, fsst);
    }
    public EventBrokerConfigTransform(){
    	super(configPackage, eventBrokerPackage, SCHEMA_LOCATION);
    }

    /**
     * The instance is its own transform, so callers get this object back.
     */
    @Override
	public IXMLTransform findTransform() {
		return this;
	}

    /**
     * Fills remoteRoutingTable with one row per matched system entity routing info and returns the
     * table's fsst: "fs" if any matched event broker info has fsst "fs" in any letter case,
     * otherwise "st". For example, matched fsst values "ST" and "Fs" give "fs". Every row and each
     * of its ID parts take the fsst of their own system entity info, not the returned value.
     */
    private String buildRoutingTable(SSPCMEBCONFIG sspcmebConfig, RemoteRoutingPreconfiguredTable remoteRoutingTable) 
    {
        String iouTargetState = "";
        // Throws before any row is added if either side has an entry without a partner, so the
        // table is never left partly filled by a pairing failure.
        Map matchedRoutingInfos = matchRoutingInfos(sspcmebConfig.getSSPCMEBSYSTEMENTITYROUTINGINFOS(), sspcmebConfig.getSSPCMEBEVENTBROKERROUTINGINFOS());
        int pos = 0;
        List<RemoteRoutingPreconfiguredTableRow> routingTable = remoteRoutingTable.getRemoteRoutingPreconfiguredTableRow();
        // "fs" as soon as one matched event broker routing info is "fs"
        for (Iterator<SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo> iter = matchedRoutingInfos.values().iterator(); iter.hasNext();) {
            if (iter.next().getFsst().toLowerCase().compareTo("fs") == 0){
                pos++;
                break;
            }
        }
        iouTargetState = (pos != 0) ? "fs" : "st";    
        
        int systemEntityRandomNumnber;
        Set systemEntityRandomNumnbers = matchedRoutingInfos.keySet();
		// The keys come from a HashMap with no fixed iteration order; copying and sorting them by
		// RoutingInfoComparator's string key makes the row order the same on every run.
		ArrayList<SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo> sortSystemEntityRandomNumnbers = new ArrayList<SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo>();
		sortSystemEntityRandomNumnbers.addAll(systemEntityRandomNumnbers);
		Collections.sort(sortSystemEntityRandomNumnbers,new RoutingInfoComparator(this));
        for (int i = 0; i < sortSystemEntityRandomNumnbers.size(); i++){
        	systemEntityRandomNumnber = i;
            long chid;
            String fsst;
            TSystemEntityRoutingInfo hashTableUsedKey = sortSystemEntityRandomNumnbers.get(systemEntityRandomNumnber);
            // The row's chid and fsst come from the system entity info, and that fsst is applied
            // to every nested name, algorithm and MD5 part built below.
            fsst = hashTableUsedKey.getFsst();
            chid = hashTableUsedKey.getChid();
            RemoteRoutingPreconfiguredTableRow row = new RemoteRoutingPreconfiguredTableRow();
            row.setChid(chid);
            row.setFsst(fsst);
            SSPIDTypeDC receiverSytemEntity = new SSPIDTypeDC();
            SSPIDTypeDC receiverEventBroker = new SSPIDTypeDC();
            SSPIDTypeDC receiverNetworkManager = new SSPIDTypeDC();
                        
            StringDC receiverSytemEntity_name = new StringDC();
            StringDC receiverEventBroker_name = new StringDC();
            StringDC receiverNetworkManager_name = new StringDC();
            
            SSPIDAlgorithmTypeDC receiverSytemEntity_algo = new SSPIDAlgorithmTypeDC();
            SSPIDAlgorithmTypeDC receiverEventBroker_algo = new SSPIDAlgorithmTypeDC();
            SSPIDAlgorithmTypeDC receiverNetworkManager_algo = new SSPIDAlgorithmTypeDC();
            
            SSPTSSPIDDC receiverSytemEntity_MD5 = new SSPTSSPIDDC();
            SSPTSSPIDDC receiverEventBroker_MD5 = new SSPTSSPIDDC();
            SSPTSSPIDDC receiverNetworkManager_MD5 = new SSPTSSPIDDC();
            
            
            
            // The system entity and event broker IDs are copied from the system entity info; the
            // algorithm goes through convertAlgorithm, which throws for any value other than the
            // three it maps.
            receiverSytemEntity_name.setValue(hashTableUsedKey.getTSystemEntityId().getSSPIDName().getValue());
            receiverSytemEntity_name.setFsst(fsst);
            receiverSytemEntity_algo.setValue(convertAlgorithm(hashTableUsedKey.getTSystemEntityId().getSSPIDAlgorithm().getValue()));            
            receiverSytemEntity_algo.setFsst(fsst);
            receiverSytemEntity_algo.setIdref(null);
            receiverSytemEntity_MD5.setValue(hashTableUsedKey.getTSystemEntityId().getSSPIDMD5().getValue());
            receiverSytemEntity_MD5.setFsst(fsst);
            
            receiverEventBroker_name.setValue(hashTableUsedKey.getTEventBrokerId().getSSPIDName().getValue());
            receiverEventBroker_name.setFsst(fsst);
            receiverEventBroker_algo.setValue(convertAlgorithm(hashTableUsedKey.getTEventBrokerId().getSSPIDAlgorithm().getValue()));
            receiverEventBroker_algo.setFsst(fsst);
            receiverEventBroker_algo.setIdref(null);            
            receiverEventBroker_MD5.setValue(hashTableUsedKey.getTEventBrokerId().getSSPIDMD5().getValue());
            receiverEventBroker_MD5.setFsst(fsst);
            SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo eventBrokerRoutingInfo;
            // The network manager ID is the only part taken from the paired event broker info;
            // matchRoutingInfos guarantees this lookup is not null.
            eventBrokerRoutingInfo = (SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo)matchedRoutingInfos.get(sortSystemEntityRandomNumnbers.get(systemEntityRandomNumnber));
            receiverNetworkManager_name.setValue(eventBrokerRoutingInfo.getTNetworkManagerId().getSSPIDName().getValue());
            receiverNetworkManager_name.setFsst(fsst);
            receiverNetworkManager_algo.setValue(convertAlgorithm(eventBrokerRoutingInfo.getTNetworkManagerId().getSSPIDAlgorithm().getValue()));
            receiverNetworkManager_algo.setFsst(fsst);
            receiverNetworkManager_algo.setIdref(null);
            
            receiverNetworkManager_MD5.setValue(eventBrokerRoutingInfo.getTNetworkManagerId().getSSPIDMD5().getValue());
			receiverNetworkManager_MD5.setFsst(fsst);

            receiverSytemEntity.setSSPIDName(receiverSytemEntity_name);            
            receiverSytemEntity.setSSPIDAlgorithm(receiverSytemEntity_algo);
            receiverSytemEntity.setSSPIDMD5(receiverSytemEntity_MD5);
            receiverSytemEntity.setFsst(fsst);
            
            receiverEventBroker.setSSPIDName(receiverEventBroker_name);            
            receiverEventBroker.setSSPIDAlgorithm(receiverEventBroker_algo);
            receiverEventBroker.setSSPIDMD5(receiverEventBroker_MD5);
            receiverEventBroker.setFsst(fsst);
            
            receiverNetworkManager.setSSPIDName(receiverNetworkManager_name);            
            receiverNetworkManager.setSSPIDAlgorithm(receiverNetworkManager_algo);
            receiverNetworkManager.setSSPIDMD5(receiverNetworkManager_MD5);
            receiverNetworkManager.setFsst(fsst);
            
            row.setTReceiverSystemEntityId(receiverSytemEntity);
            row.setTReceiverEventBrokerId(receiverEventBroker);
            row.setTNetworkManagerId(receiverNetworkManager);
            
            routingTable.add(row);           
        }
        return iouTargetState;
    }    

    @Override
    @SuppressWarnings("unchecked")
	public void transformContent(SSPDocumentType ssType, SSPDocumentContentType ssContentType) 
    {
        // The cast assumes the any-content of the input document is an SSPCMEBCONFIG; any other
        // content fails with ClassCastException.
        SSPCMEBCONFIG sspcmebConfig = (SSPCMEBCONFIG) ssType.getDocumentContent().getDocumentContentAny().getAny();
        EBConfig ebConfig = new EBConfig();
        RemoteRoutingPreconfiguredTable remoteRoutingTable = new RemoteRoutingPreconfiguredTable();
        ArrayList<ReceiverGroupListConfig> receiverGroupList = new ArrayList<ReceiverGroupListConfig>();
        // The routing table is built first, so a pairing error stops the transform before receiver
        // groups are built.
        String remoteRoutingTableFSST = buildRoutingTable(sspcmebConfig, remoteRoutingTable);
        remoteRoutingTable.setFsst(remoteRoutingTableFSST);
        String rgListFSST = buildReceiverGroups(sspcmebConfig, receiverGroupList);
        // The EBConfig takes its fsst from the receiver group result, while the routing table
        // keeps its own fsst from buildRoutingTable.
        ebConfig.setFsst(rgListFSST);		
        ebConfig.setRemoteRoutingPreconfiguredTable(remoteRoutingTable);
        ebConfig.getReceiverGroupListConfig().addAll(receiverGroupList);

        SSPDocumentContentAnyType ssContentAnyType = new SSPDocumentContentAnyType();
        ssContentAnyType.setAny(ebConfig);
        
        ssContentType.setDocumentContentAny(ssContentAnyType);
    }
    
	/**
	 * Adds one ReceiverGroupListConfig per receiver group to receiverGroupConfig and returns an
	 * fsst. The result starts as the routing section's fsst and is replaced by each
	 * buildReceiverList result. The value returned is therefore the routing section's fsst when
	 * there are no groups, and otherwise the value from the last group's receiver list.
	 */
	private String buildReceiverGroups(SSPCMEBCONFIG sspcmebConfig, List receiverGroupConfig)
	{		
		com.dravera.ssp.xmlmodel.com.config.eb.SspEbLogicalPhysicalRouting loRouting = sspcmebConfig.getSspEbLogicalPhysicalRouting();		
		String sftst = loRouting.getFsst();
		for (int i = 0; i < loRouting.getSspEbReceiverGroup().size(); i++)
		{
			ReceiverGroupListConfig rgConfig = new ReceiverGroupListConfig();
			rgConfig.setFsst(loRouting.getFsst());
			String receiverGroupName  = null;
			// The group ID's fsst comes from the logical system entity ID, while the group config
			// itself uses the routing section's fsst.
			receiverGroupName = loRouting.getSspEbReceiverGroup().get(i).getTLogicalSystemEntityId().getFsst();
			SSPIDTypeDC receiverGroup = new SSPIDTypeDC();
			SSPTSSPIDDC receiverGroup_MD5 = new SSPTSSPIDDC();
			SSPIDAlgorithmTypeDC receiverGroup_algo = new SSPIDAlgorithmTypeDC();
			StringDC receiverGroup_name = new StringDC(); 
			receiverGroup_algo.setIdref(null);
			receiverGroup_algo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			receiverGroup_algo.setFsst(receiverGroupName);
			receiverGroup_MD5.setValue(loRouting.getSspEbReceiverGroup().get(i).getTLogicalSystemEntityId().getSSPIDMD5().getValue());
			receiverGroup_MD5.setFsst(receiverGroupName);			
			// The group name is lower-cased and the algorithm is always BY_NAME, whatever
			// algorithm the source ID had.
			receiverGroup_name.setValue(loRouting.getSspEbReceiverGroup().get(i).getTLogicalSystemEntityId().getSSPIDName().getValue().toLowerCase());
			receiverGroup_name.setFsst(receiverGroupName);			
			
			receiverGroup.setFsst(receiverGroupName);			
			receiverGroup.setSSPIDName(receiverGroup_name);
			receiverGroup.setSSPIDAlgorithm(receiverGroup_algo);
			receiverGroup.setSSPIDMD5(receiverGroup_MD5);
			com.dravera.ssp.xmlmodel.com.eventbroker.ObjectFactory objFact = new com.dravera.ssp.xmlmodel.com.eventbroker.ObjectFactory();
			ReceiverListConfig rListConfig = objFact.createReceiverListConfig();
			// The receiver list is filled in place; only its returned fsst is kept, and it
			// overwrites the value from the previous group.
			sftst = buildReceiverList(loRouting.getSspEbReceiverGroup().get(i).getTPhysicalSystemEntityId(),rListConfig);		     
			// fill pojo classes
			rgConfig.setTReceiverGroupId(receiverGroup);
			rgConfig.setReceiverListConfig(rListConfig);
			// Add to List
			receiverGroupConfig.add(rgConfig);
		}
		
		return sftst;
	}
	
	/**
	 * Copies each physical receiver ID into receiverListConfig, lower-casing the name and setting
	 * BY_NAME as the algorithm.
	 */
	private String buildReceiverList(List pPhyReceiverList, ReceiverListConfig receiverListConfig)
	{
		// "st" stays as the list fsst only when the input list is empty.
		String fssk = "st";
		// The list's fsst is the fsst of the first receiver equal to "fs" in any case, kept as
		// written. If no receiver has "fs", it is the last receiver's fsst. For example, receivers
		// "st", "FS", "st" give "FS".
		for (int i = 0; i < pPhyReceiverList.size(); i++)
		{
			fssk = ((SSPIDTypeDC)pPhyReceiverList.get(i)).getFsst();
			if (fssk.toLowerCase().compareTo("fs") == 0){ 
				break;
			}
		}	
		receiverListConfig.setFsst(fssk);
		// The second loop reassigns fssk for each receiver, so the value returned is the last
		// receiver's fsst (with the example above, "st"), not the list fsst set earlier.
		for (int i = 0; i < pPhyReceiverList.size(); i++)
		{
			String phyReceiver = ((SSPIDTypeDC)pPhyReceiverList.get(i)).getFsst();
			fssk = phyReceiver;
			SSPIDTypeDC receiver = new SSPIDTypeDC();
			SSPTSSPIDDC receiver_MD5 = new SSPTSSPIDDC();
			SSPIDAlgorithmTypeDC receiver_algo = new SSPIDAlgorithmTypeDC();
			StringDC receiver_name = new StringDC();		
			receiver_algo.setIdref(null);
			receiver_algo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			receiver_algo.setFsst(phyReceiver);
			receiver_MD5.setValue(((SSPIDTypeDC)pPhyReceiverList.get(i)).getSSPIDMD5().getValue());
			receiver_MD5.setFsst(phyReceiver);			
			receiver_name.setValue(((SSPIDTypeDC)pPhyReceiverList.get(i)).getSSPIDName().getValue().toLowerCase());
			receiver_name.setFsst(phyReceiver);
			
			receiver.setFsst(phyReceiver);			
			
			receiver.setSSPIDName(receiver_name);
			receiver.setSSPIDAlgorithm(receiver_algo);
			receiver.setSSPIDMD5(receiver_MD5);			
			// fill pojo
			receiverListConfig.getTReceiverId().add(receiver);
		}
		
		return fssk;
	}	
	
    /**
     * Maps each supported algorithm to the same constant; a null argument fails in the switch with
     * NullPointerException before reaching the throw.
     */
    private SSPIDAlgorithmTypeEnumDC convertAlgorithm(SSPIDAlgorithmTypeEnumDC localAlgorithm)
    throws XML2BIN_execption 
    {
        switch (localAlgorithm) 
        {
            case BY_NAME : return SSPIDAlgorithmTypeEnumDC.BY_NAME;
            case BY_CONTENT : return SSPIDAlgorithmTypeEnumDC.BY_CONTENT;
            case BY_SIGNATURE : return SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE;
        }
        throw new XML2BIN_execption("unsupported ID algorithm");
    }

    /**
     * Maps each system entity routing info to the first event broker routing info with the same
     * chid, the same fsst ignoring case, and an equal event broker MD5. Every key must find a
     * partner, and every event broker info must be the partner of at least one key; otherwise
     * XML2BIN_execption is thrown.
     */
    private Map matchRoutingInfos(SSPCMEBSYSTEMENTITYROUTINGINFOS systemEntityRoutingInfos, SSPCMEBEVENTBROKERROUTINGINFOS eventBrokerRoutingInfos) 
    {
       
        final Map matchedInfos = new HashMap();
        matchedInfos.clear();
        
        // Every key is entered with a null value first, so a key that finds no partner stays null
        // and is caught by the check below.
        for (int i = 0; i  < systemEntityRoutingInfos.getTSystemEntityRoutingInfo().size(); i++){
            matchedInfos.put(systemEntityRoutingInfos.getTSystemEntityRoutingInfo().get(i), null);
        }
        
        for (int i = 0; i  < systemEntityRoutingInfos.getTSystemEntityRoutingInfo().size(); i++){
            TSystemEntityRoutingInfo systemEntityRoutingInfo = systemEntityRoutingInfos.getTSystemEntityRoutingInfo().get(i);
            for (int j = 0; j  < eventBrokerRoutingInfos.getEventBrokerRoutingInfo().size(); j++){
                // Only the first matching event broker info is linked; later ones with the same
                // chid, fsst and MD5 are ignored for this key.
                if (eventBrokerRoutingInfos.getEventBrokerRoutingInfo().get(j).getChid() == systemEntityRoutingInfo.getChid()) {
                    if (eventBrokerRoutingInfos.getEventBrokerRoutingInfo().get(j).getFsst().toLowerCase().compareTo(systemEntityRoutingInfo.getFsst().toLowerCase()) == 0) {
                        if (bytesEqual(eventBrokerRoutingInfos.getEventBrokerRoutingInfo().get(j).getTEventBrokerId().getSSPIDMD5().getValue(), systemEntityRoutingInfo.getTEventBrokerId().getSSPIDMD5().getValue())) {
                            final EventBrokerRoutingInfo linkableInfo;
                            linkableInfo= eventBrokerRoutingInfos.getEventBrokerRoutingInfo().get(j);
                            matchedInfos.put(systemEntityRoutingInfo, linkableInfo);
                            break;
                        }
                    }
                }

            }
        }
        
        // unmatched only needs to reach 1, so the scan stops at the first null value.
        int unmatched = 0;
        final Set keys = matchedInfos.keySet();
        final Iterator<SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo> it = keys.iterator();
        while (it.hasNext()){
			if(matchedInfos.get(it.next()) == null){
                unmatched++;
                break;
            }
        }
        if (unmatched > 0){
            throw new XML2BIN_execption("unknown network manager ID");
        }
        
        // Here unmatched is reused as a found flag: it becomes 1 when some linked partner has the
        // same event broker MD5 as the candidate.
        for (int i = 0; i < eventBrokerRoutingInfos.getEventBrokerRoutingInfo().size(); i++){
            unmatched = 0;
            byte[] candidate = eventBrokerRoutingInfos.getEventBrokerRoutingInfo().get(i).getTEventBrokerId().getSSPIDMD5().getValue();
            final Iterator<SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo> loopVarToFindTheLastEntryWhileWorking = keys.iterator();
            while (loopVarToFindTheLastEntryWhileWorking.hasNext()){
				SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo currentKey = loopVarToFindTheLastEntryWhileWorking.next();
                if (bytesEqual(candidate, ((EventBrokerRoutingInfo)matchedInfos.get(currentKey)).getTEventBrokerId().getSSPIDMD5().getValue())) {
                    unmatched++;
                    break;
                }
            }
            // An event broker info is accepted if any key's partner shares its MD5, even when that
            // partner is a different entry with the same MD5.
            if (unmatched == 0){
                throw new XML2BIN_execption("invalid network manager ID");
            }
        }

        return matchedInfos;
    }

    /**
     * Compares contents byte by byte after a length check; two empty arrays are equal, and a null
     * argument throws NullPointerException.
     */
    public static boolean bytesEqual(byte[] o1, byte[] o2){
    	if (o1.length == o2.length){
    		int a = 0;
    		// The loop stops at the first differing byte, so a reaches the length only when all
    		// bytes match.
    		while (a < o1.length && o1[a] == o2[a]){
    			 a++;
    		}
			if(a != o1.length){
				return false;
			}
		}else{
			return false;	
		} 	
    	return true;
    }
    
	/**
	 * The class has no instance fields, so there is nothing to clear.
	 */
	@Override
	public void reset() {
	}
}
