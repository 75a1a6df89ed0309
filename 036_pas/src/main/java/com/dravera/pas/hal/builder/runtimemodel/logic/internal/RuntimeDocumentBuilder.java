/*
 * Builds, in a fixed order, the runtime XML documents for one device from a CompilerBackend's
 * intermediate output and appends each one to the caller's list. getDocuments first creates the
 * runtime configuration, which is passed to each later document writer. It then chooses
 * instance-table and POU-data document variants by versions resolved from the order number,
 * release cycle and entity name. POU-code and task documents are chosen by whether the device
 * supports online change and UDP communication with blocks. After a document is written, the
 * backend part it consumed is released, so every step that reads a part must stay before that
 * part's release call.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.IWithLNSConfigID;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.OC_XmlPouCode;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.OC_XmlTaskConf;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.UDP_XmlTaskConf;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlDataInterface;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlInstanceTable;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlNameService;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlPouCode;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlPouData;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlRuntimeConfig;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlTaskConf;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlVariableConf;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.v1.XmlInstanceTableV1;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.v1.XmlPouDataV1;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning.XmlInstanceTableDocVersion;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning.XmlPouDataDocVersion;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Class to define which XML documents to build, and in which
 * order.
 * 
 */
public class RuntimeDocumentBuilder {

	/** The object wrapping the back end intermediate output. */
	private CompilerBackend backend = null;


	/**
	 * FS or ST, depending on whether the runtime resource is fail-safe.
	 */
	private Fsst fsst  = null;
	
	/**
	 * Supplies the fail-safe flag, entity name and gateway entity, and is handed to most document
	 * writers.
	 */
	private HalRuntimeEntity runtimeEntity;

	private String deviceName;

	private String orderNo;

	private int releaseCycleNumber;
	
	/** Constructor */
	public RuntimeDocumentBuilder(final String aDeviceName, String orderNo, int releaseCycleNumber, final CompilerBackend aBackend, HalRuntimeEntity halRuntimeEntity) {
		this.deviceName      = aDeviceName;
		this.runtimeEntity = halRuntimeEntity;
		this.backend         = aBackend;
		// Requires a non-null entity with a non-null resource. The resource's fail-safe flag picks
		// FS or ST, and that choice also decides which application document name
		// createApplicationDocument uses.
		this.fsst = runtimeEntity.getResource().isFS() ? Fsst.FS : Fsst.ST;
		this.orderNo = orderNo;
		this.releaseCycleNumber = releaseCycleNumber;
	}

	/**
	 * Listing of the XML documents that makeup a runtime
	 * 
	 * @param project
	 *            the project
	 * @param xmlDocs
	 *            list receiving the generated documents
	 * @param checksums
	 *            checksums passed to the online change pou code document
	 */
	public void getDocuments(IPasProject project, ArrayList<SSPDocumentType> xmlDocs, Map<String, Long> checksums) {
		// Created first because this object is passed as the runtime configuration to every later
		// createDoc call.
		XmlRuntimeConfig xmlRuntime = new XmlRuntimeConfig(this.backend, this.deviceName, this.orderNo, this.releaseCycleNumber);
		xmlRuntime.createDoc(project, xmlDocs, this.fsst, runtimeEntity);
				
		// OnePointZero writes the V1 instance table. ZeroPointThree writes a name service document
		// and then the non-V1 instance table. Any other version writes neither and leaves
		// xmlWithLns null.
		XmlInstanceTableDocVersion instanceTableDocVersion = XmlInstanceTableDocVersion.getInstanceTableDocVersion(orderNo, releaseCycleNumber, runtimeEntity.getEntityName());
		IWithLNSConfigID xmlWithLns = null;
		switch (instanceTableDocVersion) {
		case OnePointZero:
			xmlWithLns = new XmlInstanceTableV1(this.backend, this.deviceName, this.runtimeEntity);
			((XmlInstanceTableV1) xmlWithLns).createDoc(project, xmlDocs, this.fsst, xmlRuntime, this.runtimeEntity);
			// LNS configuration is released only after the instance table document that uses it
			// has been written.
			this.backend.releaseLnsConfiguration();
			break;
		case ZeroPointThree:
			new XmlNameService(this.backend, this.deviceName, orderNo, releaseCycleNumber).createDoc(project, xmlDocs, this.fsst, xmlRuntime, runtimeEntity.getGatewayEntity());
			xmlWithLns = new XmlInstanceTable(this.backend, this.deviceName, this.runtimeEntity);
			((XmlInstanceTable) xmlWithLns).createDoc(project, xmlDocs, this.fsst, xmlRuntime, this.runtimeEntity);
			this.backend.releaseLnsConfiguration();
			break;
		default:
			break;
		}
	
		// Written after the instance table step, and the variable configuration is released right
		// after it.
		new XmlVariableConf(this.backend, this.deviceName, runtimeEntity).createDoc(project, xmlDocs, this.fsst, xmlRuntime, this.runtimeEntity);

		this.backend.releaseVarConfiguration();
		
		// Resolved separately from the instance-table version, although it uses the same three
		// inputs, so the two versions can differ.
		XmlPouDataDocVersion docVersion = XmlPouDataDocVersion.getPOUDataDocVersion(orderNo, releaseCycleNumber, runtimeEntity.getEntityName());
		
		switch (docVersion) {
		case OnePointZero:
			XmlPouDataV1 xmlPou = new XmlPouDataV1(this.backend, this.deviceName);
			xmlPou.createDoc(project, xmlDocs, this.fsst, xmlRuntime, this.runtimeEntity);
			//set the LNSID information into runtime configuration
			xmlWithLns.includeInLNSConfigID(xmlPou.getPartialLnsConfigCRC());
			// The partial CRC from the V1 POU data document is added to the instance table
			// writer's LNS configuration ID before that ID is stored for the device, so storing
			// cannot move ahead of the POU data step.
			xmlWithLns.storeLNSConfigID(this.deviceName, project);
			this.backend.releasePouDataList();
			break;
		case ZeroPointThree:
			// The ZeroPointThree POU data step does not touch the LNS configuration ID.
			new XmlPouData(this.backend, this.deviceName).createDoc(project, xmlDocs, this.fsst, xmlRuntime, this.runtimeEntity);
			this.backend.releasePouDataList();
			break;
		default:
			break;
		}		

		// Taken once because both branches below write the POU code document from these same
		// entries, and the code list is released only after them.
		final Set<Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>>> pouCodeList = this.backend.getPouCodeList().entrySet();

		// Both capabilities depend only on the order number and the release cycle.
		boolean onlineChangeSupported = OnlineChangeUtils.deviceSupportsOnlineChange(orderNo,  releaseCycleNumber);
		boolean usingUDP = DeploymentUtilities.deviceSupportsUDPCommsWithBlocks(orderNo, releaseCycleNumber); 
		boolean onlineChangeEnabled;
		// With online change support, the task document receives flag 1 when online change is not
		// disabled for the project and 0 when it is. UDP support selects the UDP task writer, and
		// its absence selects the online change task writer.
		if (onlineChangeSupported)  {
			// check if OC is enabled/disabled
			onlineChangeEnabled = DisableOnlineChangeUtils.isOnlineChangeDisabled(project) ? false : true;

			// Only this branch passes the checksums on.
			new OC_XmlPouCode(pouCodeList,  this.deviceName).createDoc(project, xmlDocs, this.fsst, xmlRuntime, this.runtimeEntity, checksums);
			if( usingUDP ){
				new UDP_XmlTaskConf(this.backend, this.deviceName, this.fsst, runtimeEntity , (short) (onlineChangeEnabled ? 1 : 0)).createDoc(project, xmlDocs, xmlRuntime, runtimeEntity);
			}
			else {
				new OC_XmlTaskConf(this.backend, this.deviceName, this.fsst, runtimeEntity , (short) (onlineChangeEnabled ? 1 : 0)).createDoc(project, xmlDocs, xmlRuntime, runtimeEntity);
			}
		}
		else {
			// Without online change support, plain POU code and task documents are written, with
			// no enable flag and no checksums.
			new XmlPouCode( pouCodeList,  this.deviceName).createDoc(project, xmlDocs, this.fsst, xmlRuntime, this.runtimeEntity);
			new XmlTaskConf(this.backend, this.deviceName, this.fsst, runtimeEntity).createDoc(project, xmlDocs, xmlRuntime, runtimeEntity);
		}
		
		this.backend.releasePouCodeList();

		// Written after the task documents and before the task configuration release. usingUDP is
		// passed here even when online change is unsupported.
		new XmlDataInterface(this.backend, this.deviceName, this.orderNo, this.releaseCycleNumber, this.fsst, runtimeEntity,  usingUDP).createDoc(project, xmlDocs, xmlRuntime);

		this.backend.releaseTaskConfiguration();
		

		// The application document is added after all other documents. It is then registered in
		// the converter map once per channel ID the backend reports, with that channel's number.
		SSPDocumentType app = createApplicationDocument(project);
		xmlDocs.add(app);
		for(final EChannelIDs id: backend.getChannelIDs()){
			XmlDocUtils.addToDocumentConverterMap(app, this.deviceName, this.orderNo, releaseCycleNumber, (int) id.getChannelNumber(), this.fsst, runtimeEntity.getEntityName());
		}

		// Released last, after every step above that reads the backend.
		this.backend.releaseInstanceTable();
	}

	/**
	 * Uses the project model's name as the application name. The ST and FS calls differ only in
	 * the device application and RPL config document names; both pass version "0.1", the value 1L
	 * and content-based ID generation.
	 */
	private SSPDocumentType createApplicationDocument(IPasProject project) {
		String applicationName = project.getModel().getName();
		SSPDocumentType app = null;

		if (fsst == Fsst.ST) {
			app = DocumentUtils.createNewDeviceApplicationDocument(
					XmlDocUtils.getPstConfigDocumentName(),
					XmlDocUtils.getPstConfigDocumentHeaderName(),
					XmlDocUtils.getSfwDabConfigDocumentName(),
					XmlDocUtils.getStPlcRuntimeDeviceApplicationDocName(applicationName, deviceName),
					"0.1",
					XmlDocUtils.getPstConfigDocumentContent(),
					1L, runtimeEntity,
					XmlDocUtils.getStRplConfigDocName(applicationName, deviceName),
					SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		} else {
			
			app = DocumentUtils.createNewDeviceApplicationDocument(
					XmlDocUtils.getPstConfigDocumentName(),
					XmlDocUtils.getPstConfigDocumentHeaderName(),
					XmlDocUtils.getSfwDabConfigDocumentName(),
					XmlDocUtils.getFsPlcRuntimeDeviceApplicationDocName(applicationName, deviceName),
					"0.1",
					XmlDocUtils.getPstConfigDocumentContent(),
					1L, runtimeEntity,
					XmlDocUtils.getFsRplConfigDocName(applicationName, deviceName),
					SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		}
		return app;
	}
}
