/*
 * Builds the runtime instance table document of a runtime entity from the compiler backend's
 * instance tables, one per channel. createDoc creates one document, adds a block for each channel
 * that holds that channel's table, and registers the document with the runtime configuration once
 * per channel. Each table row copies one flattened instance's identity, parent link, code and data
 * access, task number and init data range. Fail-safe markers here are set from the given entity
 * type, not derived from content, except that the POU name and type and each block's access ID are
 * always ST.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning.XmlInstanceTableDocVersion;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCKINSTANCETABLE;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCKINSTANCETABLEROW;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XmlInstanceTable extends XmlUtils  implements IWithLNSConfigID{
	
	/**
	 * Fixed for all instance table documents, whatever the entity or channel.
	 */
	private static final String DOCUMENT_VERSION = XmlInstanceTableDocVersion.ZeroPointThree.getVersion();
	
	private CompilerBackend _backend = null;	
	private String _deviceName = null;
	/**
	 * _runtimeEntity is used only for the interface name in each block's access ID, while the
	 * runtimeEntity passed to createDoc is used for registration.
	 */
	private HalRuntimeEntity _runtimeEntity = null;
	
	/**
	 * Every numeric and ID field is typed with the given fail-safe state. Booleans are written as
	 * 1 or 0, and the protected flag is 1 only for the SEALED protection state.
	 */
	private SSPTBLOCKINSTANCETABLEROW createSSPTBLOCKINSTANCETABLEROW(Fsst fsst, IFlatInstance entry) {
		SSPTBLOCKINSTANCETABLEROW sspTBLOCKINSTANCETABLEROW = new SSPTBLOCKINSTANCETABLEROW();
		sspTBLOCKINSTANCETABLEROW.setFsst(fsst.getName());
		
		sspTBLOCKINSTANCETABLEROW.setTInstanceID(createSSPIDTypeDC(fsst, entry.getFullQualifiedInstanceName(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
		sspTBLOCKINSTANCETABLEROW.setU32InstanceNumber(createINT32UDC(fsst, entry.getInstanceNumber()));
		sspTBLOCKINSTANCETABLEROW.setU32ParentInstanceNumber(createINT32UDC(fsst, entry.getParentInstanceNumber()));
		sspTBLOCKINSTANCETABLEROW.setU32OffsetInParentInstance(createINT32UDC(fsst, entry.getOffsetInParentInstance()));
		sspTBLOCKINSTANCETABLEROW.setTCodeAccessID(createSSPIDTypeDC(fsst, entry.getCodeAccessString(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
		sspTBLOCKINSTANCETABLEROW.setU32CodeIndex(createINT32UDC(fsst, entry.getCodeIndex()));
		sspTBLOCKINSTANCETABLEROW.setTDataAccessID(createSSPIDTypeDC(fsst, entry.getDataAccessString(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
		sspTBLOCKINSTANCETABLEROW.setU16TaskNumber(createINT16UDC(fsst, entry.getTaskNumber()));
		sspTBLOCKINSTANCETABLEROW.setU32InitDataOffset(createINT32UDC(fsst, entry.getInitOffset()));
		sspTBLOCKINSTANCETABLEROW.setU32InitDataSize(createINT32UDC(fsst, entry.getInitSize()));
		// Reuses the data access string, so this ID always equals the data access ID of the same
		// row.
		sspTBLOCKINSTANCETABLEROW.setTInitDataAccessID(createSSPIDTypeDC(fsst, entry.getDataAccessString(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
		sspTBLOCKINSTANCETABLEROW.setChannelAonly(createTBOOLDC(fsst, entry.isChannelAonly()?(short)1:(short)0));
		sspTBLOCKINSTANCETABLEROW.setProtected(createTBOOLDC(fsst, entry.getProtectionState() == EProtectionState.SEALED?(short)1:(short)0));
		sspTBLOCKINSTANCETABLEROW.setPouName(createStringDC(Fsst.ST, entry.getPouName()));
		sspTBLOCKINSTANCETABLEROW.setPouType(createStringDC(Fsst.ST, entry.getPouType().pouName));
		return sspTBLOCKINSTANCETABLEROW;
	}
	
	/**
	 * After the optional global row, rows keep the order of the instance list; null entries are
	 * skipped, so there can be fewer rows than list elements.
	 */
	private SSPTBLOCKINSTANCETABLE createSSPTBLOCKINSTANCETABLE(Fsst fsst, IMscInstanceTable iMscInstanceTable){
		SSPTBLOCKINSTANCETABLE sspTBLOCKINSTANCETABLE = new SSPTBLOCKINSTANCETABLE();
		sspTBLOCKINSTANCETABLE.setFsst(fsst.getName());
		List<SSPTBLOCKINSTANCETABLEROW> tBlockInstanceTableRow = sspTBLOCKINSTANCETABLE.getSSPTBLOCKINSTANCETABLEROW();
		
		/* The global instance, if present, is added as the first row. */
		if(iMscInstanceTable.getInstanceTable().getGlobalInstance()!=null){
		  	tBlockInstanceTableRow.add(createSSPTBLOCKINSTANCETABLEROW(fsst, iMscInstanceTable.getInstanceTable().getGlobalInstance()));
		}
		for (IFlatInstance entry : iMscInstanceTable.getInstanceTable().getInstances()) {
			if(entry!=null){
				tBlockInstanceTableRow.add(createSSPTBLOCKINSTANCETABLEROW(fsst, entry));	
			}
			

		}
		return sspTBLOCKINSTANCETABLE;
	}

	/**
	 * entityType sets the fail-safe state of the container, of each block and of every row's typed
	 * fields.
	 */
	public void createDoc(IPasProject halProject, ArrayList<SSPDocumentType> docList, Fsst entityType, XmlRuntimeConfig runtimeConfig, ISystemEntity runtimeEntity) {
		String targetNamespace = XmlDocUtils.getRuntimeItName(halProject, _deviceName, entityType);
		
		SSPDocumentType doc  =  DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1", XmlDocUtils.getRuntimeItDocumentContent(), targetNamespace, DOCUMENT_VERSION, XmlDocUtils.getDocContentRootInfo());
		
		SSPTBLOCKCONTAINER tBlockContainer = new SSPTBLOCKCONTAINER();
		tBlockContainer.setFsst(entityType.getName());
		
		// One block per channel, in the map's iteration order; with no channels, the document
		// still gets an empty container.
		for (Map.Entry<EChannelIDs, IMscInstanceTable> entry : _backend.getInstanceTable().entrySet()) {
			SSPTBLOCK tBlock = new SSPTBLOCK();
			tBlock.setFsst(entityType.getName());

			tBlock.setChid(entry.getKey().getChannelNumber());
			
			tBlock.setSSPTBLOCKINSTANCETABLE(createSSPTBLOCKINSTANCETABLE(entityType, entry.getValue()));
			
			tBlock.setTAccessID(createSSPIDTypeDC(Fsst.ST, _runtimeEntity.getResource().getInterfaceName(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
						
            // The same document is registered once per channel, under that channel's ID.
            runtimeConfig.addDoc(doc, entry.getKey(), entityType, runtimeEntity);
			
			tBlockContainer.getSSPTBLOCK().add(tBlock);
		}
		
		doc.getDocumentContent().getDocumentContentAny().setAny(tBlockContainer);
		
		docList.add(doc);
	}
	
	/**
	 * The values are stored as given; createDoc dereferences _backend and _runtimeEntity, so both
	 * must be non-null before it is called.
	 */
	public XmlInstanceTable(CompilerBackend _backend, String _deviceName, HalRuntimeEntity entity){
		this._runtimeEntity = entity;
		this._backend = _backend;
		this._deviceName = _deviceName;
		
	}
	
}
