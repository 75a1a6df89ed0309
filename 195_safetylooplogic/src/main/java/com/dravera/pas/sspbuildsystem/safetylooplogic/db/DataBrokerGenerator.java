package com.dravera.pas.sspbuildsystem.safetylooplogic.db;

import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 * A helper class that picks the databroker document out of each device's XML documents
 * and transforms it into the runtime data of that device.
 */
public class DataBrokerGenerator{
	/**
	 * Document type id compared exactly, with case, against each document header.
	 */
	private static final String DATABROKER_DOC_TYPE = "ssp.platform.sw_domain::sfw.db.config.v1";
	
	/**
	 * A null or empty map does nothing. For each device the first document of the databroker type
	 * is passed to the reader. A device that has none is skipped and gets no data broker.
	 */
	public void createDatabroker(HashMap<PilzDevice, ArrayList<SSPDocumentType>> rtDeviceXMLdocsMap, NetworkRuntime shadowRuntimeModel) {
		if (rtDeviceXMLdocsMap == null || rtDeviceXMLdocsMap.size() <= 0 || rtDeviceXMLdocsMap.entrySet() == null ) {
	        return;
		}
	        Iterator<Map.Entry<PilzDevice, ArrayList<SSPDocumentType>>> deviceIter = rtDeviceXMLdocsMap.entrySet().iterator();
	        while(deviceIter.hasNext()){
	            Map.Entry<PilzDevice, ArrayList<SSPDocumentType>> entry = deviceIter.next();
	            ArrayList<SSPDocumentType> XMLdocs = entry.getValue();
	            PilzDevice shadowDevice = entry.getKey();
	            SSPDocumentType databroker = null;
	            for (SSPDocumentType doc : XMLdocs) {
	            	String docType = doc.getDocumentHeader().getDocumentType().getSSPIDName();
					if (docType.equals(DATABROKER_DOC_TYPE)) {
	            		databroker = doc;
	            		break;
	            	}
	            }
	            if (databroker == null) {
	            	continue;
	            }
	            DataBrokerXMLReader dbReader = new DataBrokerXMLReader();
	            dbReader.transformXMLToRuntime(databroker,shadowDevice);
	        }
    }

}
