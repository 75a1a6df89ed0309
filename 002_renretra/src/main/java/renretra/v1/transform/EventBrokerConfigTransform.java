package renretra.v1.transform;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBCONFIG;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SspEbLogicalPhysicalRouting;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.EBConfig;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.ReceiverGroupListConfig;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.ReceiverListConfig;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.RemoteRoutingPreconfiguredTable;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.RemoteRoutingPreconfiguredTableRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * This class converts the content of an Event Broker Configuration XML file to binary format.
 * 
 */

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType = TransformerInfo.TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion = "1", minorVersion = "0", revisionNr = "$Revision: 67662 $",
		revisionAuthor = "$Author: devuser $", revisionDate = "$Date: 2010-09-16 13:01:57 +0200 (Do, 16 Sep 2010) $",
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_COM_CONFIG_EB_TRANSFORM.java $")
@SupportedVersionInfo(majorSupVersion="1",lowerVersionBoundary="0",upperVersionBoundary="0")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::sfw.eb.config.v1")
public class EventBrokerConfigTransform extends AbstractXmlTransform {

	private static final Package configPackage = ObjectFactory.class.getPackage();
	private static final Package eventBrokerPackage = com.dravera.ssp.xmlmodel.v1.com.eventbroker.ObjectFactory.class.getPackage();
	private static final String schemaLocation = "../../../renretra/xsd_ssp/xsd_ssp_Documents/COM_Eventbroker.xsd";

	/**
	 * @see AbstractXmlTransform#AbstractXmlTransform(Package, Package, String, boolean)
	 */
	public EventBrokerConfigTransform(boolean validate) {
		super(configPackage, eventBrokerPackage, schemaLocation, validate);
	}

	/**
	 * @see AbstractXmlTransform#AbstractXmlTransform(Package, Package, String)
	 */
	public EventBrokerConfigTransform() {
		super(configPackage, eventBrokerPackage, schemaLocation);
	}
	
	
	/**
	 * convert part of EB-Config XML inputfile to EB-Config struct
	 * @param ebConfig source EB configuration
	 * @param ebConfig2 routing table to be filled
	 * @return overall FSST value of the routing table
	 */
	private String buildRoutingTable(SSPCMEBCONFIG ebConfig, RemoteRoutingPreconfiguredTable ebConfig2) 
	{
		/* overall fsst variable */
		String ret_fsst = "";
		/* build map of IDs */
		Map ebMap = buildRoutingMap(
				ebConfig.getSSPCMEBSYSTEMENTITYROUTINGINFOS(),
				ebConfig.getSSPCMEBEVENTBROKERROUTINGINFOS(), 
				ebConfig.getTEventBrokerPhysicalId());
		/* get list of configuration data */
		List list = ebConfig2.getRemoteRoutingPreconfiguredTableRow();
		/* compute overall FSST value */
		int x, m;
		// The table's FSST is "fs" as soon as one mapped event broker routing info carries "fs" in
		// any letter case, otherwise "st". An empty map therefore yields "st".
		m = 0;
		/* check if FS is applied */
		for (Iterator iter = ebMap.values().iterator(); iter.hasNext();) {
			SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo ebTest = (SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo)iter.next();
			if (ebTest.getFsst().toLowerCase().compareTo("fs")==0) {m++;break;}
			}
		if (m!=0) {
			ret_fsst = "fs";
		    }
		else
		    {
			ret_fsst = "st";
		    }

		/* sort map */
		Set eb_key = ebMap.keySet(); /* sort list of keys */
		List list2 = new ArrayList();
		list2.addAll(eb_key);
		
		// The map is a HashMap with no stable order, so rows are sorted by the comparator's key.
		// This makes the order of the generated table depend only on the input data.
		Collections.sort(list2,new SystemEntityRoutingComparator(this));
		   
		
		/* build lists of XML struct elements */
		for (x=0; x<list2.size();x++) 
		{
			SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo sysentRinfo;
			String fsst;
			long chid;
			/* handle one element */
			sysentRinfo = ((SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo)list2.get(x));
			// Every element of this row takes the FSST of its own system entity routing info, not
			// the overall table value.
			fsst = sysentRinfo.getFsst();
			chid = sysentRinfo.getChid();
			
			
			/* create new XML struct elements */
			RemoteRoutingPreconfiguredTableRow rprtr = new RemoteRoutingPreconfiguredTableRow();
			rprtr.setChid(chid);
			rprtr.setFsst(fsst);
			/* create new XML struct elements */
			SSPIDTypeDC ssp_sen = new SSPIDTypeDC();
			SSPIDTypeDC ssp_ebm = new SSPIDTypeDC();
			SSPIDTypeDC ssp_ebn = new SSPIDTypeDC();
			SSPIDTypeDC ssp_sett = new SSPIDTypeDC();
			INT16UDC u16vs = new INT16UDC();
			StringDC strDC1 = new StringDC();
			StringDC strDC2 = new StringDC();
			StringDC strDC3 = new StringDC();
			StringDC strDC4 = new StringDC();
			SSPIDAlgorithmTypeDC ssp_algoDC1 = new SSPIDAlgorithmTypeDC();
			SSPIDAlgorithmTypeDC ssp_algoDC2 = new SSPIDAlgorithmTypeDC();
			SSPIDAlgorithmTypeDC ssp_algoDC3 = new SSPIDAlgorithmTypeDC();
			SSPIDAlgorithmTypeDC ssp_algoDC4 = new SSPIDAlgorithmTypeDC();
			SSPTSSPIDDC ssp_md5_1 = new SSPTSSPIDDC();
			SSPTSSPIDDC ssp_md5_2 = new SSPTSSPIDDC();
			SSPTSSPIDDC ssp_md5_3 = new SSPTSSPIDDC();
			SSPTSSPIDDC ssp_md5_4 = new SSPTSSPIDDC();
			
			/* fill XML elements with data from source */
			
			/* receiver system entity id */
			/* receiver system entity -> (name) */
			strDC1.setValue(sysentRinfo.getTSystemEntityId().getSSPIDName().getValue());
			strDC1.setFsst(fsst);
			/* receiver system entity -> (algorithm) */
			ssp_algoDC1.setValue(checkAlgorithm(sysentRinfo.getTSystemEntityId().getSSPIDAlgorithm().getValue()));
			ssp_algoDC1.setFsst(fsst);
			ssp_algoDC1.setIdref(null);
			/* receiver system entity -> (MD5) */
			ssp_md5_1.setValue(sysentRinfo.getTSystemEntityId().getSSPIDMD5().getValue());
			ssp_md5_1.setFsst(fsst);
			
			/* receiver event broker id */
			/* receiver event broker id -> (name) */
			strDC2.setValue(sysentRinfo.getTEventBrokerId().getSSPIDName().getValue());
			strDC2.setFsst(fsst);
			/* receiver event broker id -> (algorithm) */
			ssp_algoDC2.setValue(checkAlgorithm(sysentRinfo.getTEventBrokerId().getSSPIDAlgorithm().getValue()));
			ssp_algoDC2.setFsst(fsst);
			ssp_algoDC2.setIdref(null);
			/* receiver event broker id -> (MD5) */
			ssp_md5_2.setValue(sysentRinfo.getTEventBrokerId().getSSPIDMD5().getValue());
			ssp_md5_2.setFsst(fsst);
			
			/* network manager id */
			SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo ebinfo = 
				(SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo) ebMap.get(sysentRinfo);

			/* network manager id -> (name) */
			if (ebinfo.getTNetworkManagerId() != null) 
			{
			// buildRoutingMap never leaves a value null, so ebinfo is present. Only its network
			// manager ID is optional, and when it is absent the row gets no network manager ID at
			// all. Entries built from a channel never carry one.
			strDC3.setValue(ebinfo.getTNetworkManagerId().getSSPIDName().getValue());
			strDC3.setFsst(fsst);
			/* network manager id -> (algorithm) */
			ssp_algoDC3.setValue(checkAlgorithm(ebinfo.getTNetworkManagerId().getSSPIDAlgorithm().getValue()));
			ssp_algoDC3.setFsst(fsst);
			ssp_algoDC3.setIdref(null);
			/* network manager id -> (MD5) */
			ssp_md5_3.setValue(ebinfo.getTNetworkManagerId().getSSPIDMD5().getValue());
			ssp_md5_3.setFsst(fsst);
			}
			

			/* system entity type */
			/* system entity type -> (name) */
			strDC4.setValue(sysentRinfo.getTSystemEntityType().getSSPIDName().getValue());
			strDC4.setFsst(fsst);
			/* system entity type -> (algorithm) */
			ssp_algoDC4.setValue(sysentRinfo.getTSystemEntityType().getSSPIDAlgorithm().getValue());
			ssp_algoDC4.setFsst(fsst);
			ssp_algoDC4.setIdref(null);
			/* system entity type -> (MD5) */
			ssp_md5_4.setValue(sysentRinfo.getTSystemEntityType().getSSPIDMD5().getValue());
			ssp_md5_4.setFsst(fsst);
			
			
			ssp_sen.setSSPIDName(strDC1);
			ssp_sen.setSSPIDAlgorithm(ssp_algoDC1);
			ssp_sen.setSSPIDMD5(ssp_md5_1);
			ssp_sen.setFsst(fsst);
			
			ssp_ebm.setSSPIDName(strDC2);
			ssp_ebm.setSSPIDAlgorithm(ssp_algoDC2);
			ssp_ebm.setSSPIDMD5(ssp_md5_2);
			ssp_ebm.setFsst(fsst);
			
			if (ebinfo.getTNetworkManagerId() != null) {
			ssp_ebn.setSSPIDName(strDC3);
			ssp_ebn.setSSPIDAlgorithm(ssp_algoDC3);
			ssp_ebn.setSSPIDMD5(ssp_md5_3);
			ssp_ebn.setFsst(fsst);
			}
			
			ssp_sett.setSSPIDName(strDC4);
			ssp_sett.setSSPIDAlgorithm(ssp_algoDC4);
			ssp_sett.setSSPIDMD5(ssp_md5_4);
			ssp_sett.setFsst(fsst);
			
			u16vs.setValue(sysentRinfo.getU16ServiceVersionSnapshotNr().getValue());
			u16vs.setFsst(fsst);

			/* copy data of XML elements */
			rprtr.setTReceiverSystemEntityId(ssp_sen);
			rprtr.setTReceiverEventBrokerId(ssp_ebm);
			if (ebinfo.getTNetworkManagerId() != null)
				rprtr.setTNetworkManagerId(ssp_ebn);
			rprtr.setTSystemEntityType(ssp_sett);
			rprtr.setU16ServiceVersionSnapshotNr(u16vs);

			/* store data of XML elements */
			list.add(rprtr);
			
		}

		return ret_fsst;
	}	
	
	
   /**
    * Extracts data from the input EB-Config document and creates an equivalent 
    * EBConfig data structure, which is stored as content of targetDoc.
    * @param sourceDoc input XML document
    * @param targetDoc output XML document
    */
   @Override
   public void transformContent(SSPDocumentType sourceDoc, SSPDocumentContentType targetDoc)
   {
      // The source content must be an SSPCMEBCONFIG; any other root type fails this cast.
      SSPCMEBCONFIG ebConfig = (SSPCMEBCONFIG)sourceDoc.getDocumentContent().getDocumentContentAny().getAny();
      String ret_fsst;
      EBConfig ebConfig2 = new EBConfig();
      /* compute EB routing table */
      RemoteRoutingPreconfiguredTable ebConfig3 = new RemoteRoutingPreconfiguredTable();
      List rgList = new ArrayList();
      /* EB routing table: fill XML fields */
      ret_fsst = buildRoutingTable(ebConfig, ebConfig3);
      /* set FSST of remoteRoutingPreConfiguredTable */
      ebConfig3.setFsst(ret_fsst);
      /* compute receiver groups */
      ret_fsst = buildReceiverGroups(ebConfig, rgList);
      /* set FSST of ebconfig */
      ebConfig2.setFsst(ret_fsst);
      ebConfig2.setRemoteRoutingPreconfiguredTable(ebConfig3);
      ebConfig2.getReceiverGroupListConfig().addAll(rgList);
      
      SSPDocumentContentAnyType ctAny = new SSPDocumentContentAnyType();
      ctAny.setAny(ebConfig2);
      targetDoc.setDocumentContentAny(ctAny);
   }

   /**
    * Builds the receiver group list for the EB_config.
    *  OwnExceptionsspec none
    *
    */
   private String buildReceiverGroups(SSPCMEBCONFIG ebConfig, List recGroupListConfig) 
   {
	    
		/* overall fsst variable */
		String ret_fsst2;
		/* compute EB receiver groups */
		SspEbLogicalPhysicalRouting SspEbI;
		// The logical/physical routing element must be present, and its FSST is the starting value
		// of the result.
		SspEbI = ebConfig.getSspEbLogicalPhysicalRouting();
		ret_fsst2 = SspEbI.getFsst();

		for (int x=0;x<SspEbI.getSspEbReceiverGroup().size();x++) {

		/* fill struct elements of EB receiver list */
			ReceiverGroupListConfig x_recvgroup = new ReceiverGroupListConfig();
			x_recvgroup.setFsst(SspEbI.getFsst());

			/* current FSST to be applied */
			String fsst = SspEbI.getSspEbReceiverGroup().get(x).getTLogicalSystemEntityId().getFsst();
			
			/* create new XML struct elements */
			SSPIDTypeDC ssp_ldm = new SSPIDTypeDC();
			SSPTSSPIDDC ssp_md5 = new SSPTSSPIDDC();
			SSPIDAlgorithmTypeDC ssp_algoDC = new SSPIDAlgorithmTypeDC();
			StringDC strDC = new StringDC();

			/* fill XML elements with data from source */
			
			/* logical receiver id */
			/* logical receiver id -> (algorithm) */
			ssp_algoDC.setIdref(null);
			// Logical receiver IDs are always written as BY_NAME with a lower-cased name, whatever
			// algorithm the source ID declares; only the MD5 is copied as is.
			ssp_algoDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			ssp_algoDC.setFsst(fsst);
			/* logical receiver id -> (MD5) */
			ssp_md5.setValue(SspEbI.getSspEbReceiverGroup().get(x).getTLogicalSystemEntityId().getSSPIDMD5().getValue());
			ssp_md5.setFsst(fsst);
			/* logical receiver id -> (name)*/
			strDC.setValue(SspEbI.getSspEbReceiverGroup().get(x).getTLogicalSystemEntityId().getSSPIDName().getValue().toLowerCase());
			strDC.setFsst(fsst);

			ssp_ldm.setFsst(fsst);
			ssp_ldm.setSSPIDName(strDC);
			ssp_ldm.setSSPIDAlgorithm(ssp_algoDC);
			ssp_ldm.setSSPIDMD5(ssp_md5);

			/* create new XML struct elements */
			ReceiverListConfig receiverList = new com.dravera.ssp.xmlmodel.v1.com.eventbroker.ObjectFactory().createReceiverListConfig();

			/* fill physical ID's of logical receiver with data from source */
			ret_fsst2 = fillReceiverList(SspEbI.getSspEbReceiverGroup().get(x).getTPhysicalSystemEntityId(),receiverList);

		x_recvgroup.setTReceiverGroupId(ssp_ldm);
		x_recvgroup.setReceiverListConfig(receiverList);
		recGroupListConfig.add(x_recvgroup);
		}
		// With no receiver groups this is the routing element's FSST; otherwise it is what
		// fillReceiverList returned for the last group.
		return ret_fsst2;
   }
   
   
   
   /**
    * Fills physical ID's of receiver group with data from source.
    * OwnExceptionsspec none
    *
    */
	private String fillReceiverList(List tPhysicalSystemEntityId, ReceiverListConfig ret) 
	{
	/* current FSST to be applied */
	String fsst="st";
	// The list's FSST is the first "fs" found in any letter case. If there is none, it is the FSST
	// of the last physical ID, and it is "st" only for an empty list.
	for (int y=0;y<tPhysicalSystemEntityId.size();y++) {
	fsst = ((SSPIDTypeDC)tPhysicalSystemEntityId.get(y)).getFsst();
	if (fsst.toLowerCase().compareTo("fs")==0) break;
	}
	ret.setFsst(fsst);

	// Each physical ID keeps its own FSST and, like the logical ID, is written as BY_NAME with a
	// lower-cased name.
	for (int y=0;y<tPhysicalSystemEntityId.size();y++) {
	/* current FSST */
	fsst = ((SSPIDTypeDC)tPhysicalSystemEntityId.get(y)).getFsst();	
		
	/* create new XML struct elements */
    SSPIDTypeDC ssp_eve = new SSPIDTypeDC();
	SSPTSSPIDDC ssp_md5 = new SSPTSSPIDDC();
	SSPIDAlgorithmTypeDC ssp_algoDC = new SSPIDAlgorithmTypeDC();
	StringDC strDC = new StringDC();

	/* fill XML elements with data from source */
	/* physical receiver id */
	/* physical receiver id -> (algorithm) */
	ssp_algoDC.setIdref(null);
	ssp_algoDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
	ssp_algoDC.setFsst(fsst);
	/* physical receiver id -> (MD5) */
	ssp_md5.setValue(((SSPIDTypeDC)tPhysicalSystemEntityId.get(y)).getSSPIDMD5().getValue());
	ssp_md5.setFsst(fsst);
	/* physical receiver id -> (name)*/
	strDC.setValue(((SSPIDTypeDC)tPhysicalSystemEntityId.get(y)).getSSPIDName().getValue().toLowerCase());
	strDC.setFsst(fsst);

	ssp_eve.setFsst(fsst);
	ssp_eve.setSSPIDName(strDC);
	ssp_eve.setSSPIDAlgorithm(ssp_algoDC);
	ssp_eve.setSSPIDMD5(ssp_md5);

	/* add this physical ID to the physical ID's of the current logical receiver ID */
	ret.getTReceiverId().add(ssp_eve);

	}
	// Returns the last physical ID's own FSST, or "st" when the list is empty.
	return fsst;
	}	   
   
   
   
   /**
    * CheckAlgorithm checks the ID algorithm type
    * of associative config.
    *OwnExceptionsspec none
    * @param refCopy algorithm type
    */
	private SSPIDAlgorithmTypeEnumDC checkAlgorithm(SSPIDAlgorithmTypeEnumDC refCopy) throws XML2BIN_execption {
      SSPIDAlgorithmTypeEnumDC ret = refCopy;
      // A null value makes the switch throw NullPointerException before any case is reached. The
      // callers do not declare XML2BIN_execption, so it is unchecked and ends the whole transform.
      switch (refCopy)
      {
        case BY_NAME :
	 ret = SSPIDAlgorithmTypeEnumDC.BY_NAME;
         break;
        case BY_CONTENT :
	 ret = SSPIDAlgorithmTypeEnumDC.BY_CONTENT;
         break;
	case BY_SIGNATURE :
	 ret = SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE;
         break;
	 default :
	 /* error */
        throw new XML2BIN_execption ("unsupported ID algorithm");
      }
     return ret;
   }   
	   
   /**
    * Maps each system entity routing info to its event broker routing info,
    * taken from the event broker routings or built from a matching channel.
    * @param systemEntityRoutings list of system entity routing informations
    * @param eventBrokerRoutings list of event broker routing informations
    * @param channels list of channels
    */
	private Map buildRoutingMap(SSPCMEBSYSTEMENTITYROUTINGINFOS systemEntityRoutings,
				      SSPCMEBEVENTBROKERROUTINGINFOS eventBrokerRoutings,
					  List channels) {
	/* ret list */
	Map eventBrokerMap = new HashMap();
	eventBrokerMap.clear();

	int m, x, y;
	
	int sz = systemEntityRoutings.getTSystemEntityRoutingInfo().size();
	
	// Every system entity starts with a null value, so the check after matching can find entries
	// that got no routing info.
	for (x=0;x<sz;x++) { eventBrokerMap.put(systemEntityRoutings.getTSystemEntityRoutingInfo().get(x), null); }
	
	for (x=0;x<sz;x++) {
		m = 0;
		SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo sysentRinfo = systemEntityRoutings.getTSystemEntityRoutingInfo().get(x);
		for (y=0;y<eventBrokerRoutings.getEventBrokerRoutingInfo().size();y++) 
		{
			// A routing info matches on channel ID, on FSST ignoring case, and on event broker
			// MD5; the first match wins.
			if (eventBrokerRoutings.getEventBrokerRoutingInfo().get(y).getChid()==sysentRinfo.getChid())
			if (eventBrokerRoutings.getEventBrokerRoutingInfo().get(y).getFsst().toLowerCase().compareTo(sysentRinfo.getFsst().toLowerCase())==0)
			if (bytesEqual(eventBrokerRoutings.getEventBrokerRoutingInfo().get(y).getTEventBrokerId().getSSPIDMD5().getValue(),sysentRinfo.getTEventBrokerId().getSSPIDMD5().getValue())) 
			{
				eventBrokerMap.put(sysentRinfo,eventBrokerRoutings.getEventBrokerRoutingInfo().get(y));
				m++;
				break;
			}
		}
		if (m==0) 
		{
			// As a fallback, a routing info is built from the first channel with the same channel
			// ID and event broker MD5. The channel object itself becomes the event broker ID, so
			// entries of this list must be both SSPIDChannelType and SSPIDTypeDC.
			for (y=0;y<channels.size();y++)
			{
				if ((sysentRinfo.getChid()==((SSPIDChannelType)channels.get(y)).getChid()) && (bytesEqual(sysentRinfo.getTEventBrokerId().getSSPIDMD5().getValue(),((SSPIDChannelType)channels.get(y)).getSSPIDMD5().getValue())))
				{
				SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo ebinfo = new SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo();
				ebinfo.setTEventBrokerId((SSPIDTypeDC)channels.get(y));
				ebinfo.setChid(((SSPIDChannelType)channels.get(y)).getChid());
								ebinfo.setFsst(((SSPIDChannelType)channels.get(y)).getFsst());
				eventBrokerMap.put(sysentRinfo,ebinfo);
				break;
				}
			}
		}
	}

	Set sk = eventBrokerMap.keySet();
	
	/* Fehler? */
	for (Iterator iter = sk.iterator(); iter.hasNext();) {
	   // Any system entity still mapped to null had neither a matching routing info nor a matching
	   // channel.
	   if (eventBrokerMap.get(iter.next()) == null)
		throw new XML2BIN_execption ("unknown network manager ID");
	   }
	
	int mk = 0;

	// In the reverse check, every event broker routing info must be used by at least one mapped
	// entry, compared by event broker MD5. With no system entities, any routing info here raises
	// the exception.
	for (x=0;x<eventBrokerRoutings.getEventBrokerRoutingInfo().size();x++)
	{
		byte[] cc = eventBrokerRoutings.getEventBrokerRoutingInfo().get(x).getTEventBrokerId().getSSPIDMD5().getValue();
		mk=0;
		for (Iterator iter = sk.iterator(); iter.hasNext();) {
			if (bytesEqual(cc,((SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo)eventBrokerMap.get(iter.next())).getTEventBrokerId().getSSPIDMD5().getValue()))
				{mk++;break;}
        }
		if (mk==0) throw new XML2BIN_execption ("invalid network manager ID");
	}
	
	return eventBrokerMap;
	}
	
	
   /**
    * Implement byte array compare method.
    */
	public static boolean bytesEqual(byte[] a, byte[] b) {
	  // Both arrays must be non-null. Arrays of different length are never equal, and for {1,2}
	  // against {1,3} the scan stops at index 1 and returns false.
	  if (a.length == b.length) {
	    int i = 0;
	    while ((i<a.length)&& a[i] == b[i]) i++;
	    return i == a.length;
	  }
	  else return false;
	 }	   
   
@Override
public IXMLTransform findTransform() {
    return this;
}

/**
 * Nothing is kept between calls, because maps and the comparator are created anew in every
 * transformContent call.
 */
@Override
public void reset() {
    	
    }	
}
