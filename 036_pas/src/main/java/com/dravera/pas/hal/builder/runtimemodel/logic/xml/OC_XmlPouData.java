/*
 * Turns the backend's POU data into SSP documents, one per entry of the backend's POU data list,
 * which is read anew at each createDoc call. Each document holds a block container with one block
 * per channel. Each block carries the data access ID and a POU data element with the raw data and
 * one descriptor row per backend descriptor entry. Unlike the code documents, the data
 * constructors' results are set directly, without the v1 wrapper. Each finished document goes into
 * the caller's collection and is registered with the runtime config once per channel.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.OnlineChangeCompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKDESCRIPTORDATA;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKPOUDATA;
import com.dravera.ssp.xmlmodel.rpl.pou.data.TDATAPROXYDATA;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class OC_XmlPouData extends XmlUtils {

	private static final String	DOCUMENT_VERSION	= "0.3";

	private OnlineChangeCompilerBackend _backend = null;
	private String _deviceName = null;

	public OC_XmlPouData(OnlineChangeCompilerBackend backend,
								String deviceName) {
		_backend = backend;
		_deviceName = deviceName;
	}

	private TDATAPROXYDATA createTDATAPROXYDATA(Fsst fsst, String data) {
		TDATAPROXYDATA tDataProxyData = new TDATAPROXYDATA();
		tDataProxyData.setFsst(fsst.getName());
		tDataProxyData.setData(createStringDC(fsst, data));

		return tDataProxyData;
	}

	/**
	 * The descriptor rows keep the order returned by getAll(). An empty descriptor list leaves
	 * only the data proxy in the element.
	 */
	private SSPTBLOCKPOUDATA createSSPTBLOCKPOUDATA(Fsst fsst, IMscPouData backendPouData) {

		SSPTBLOCKPOUDATA sspTblockPouData = new SSPTBLOCKPOUDATA();
		sspTblockPouData.setFsst(fsst.getName());

		// MSCPouData
		sspTblockPouData.setTDATAPROXYDATA(createTDATAPROXYDATA(fsst, backendPouData.getPouData()));

		// DescriptorDataList
		for (IBackendDescriptorEntry backendDescriptorEntry : backendPouData.getDescriptorDataList()
																									.getAll()) {
			SSPTBLOCKDESCRIPTORDATA ssptblockDescriptorDataEntry = createDescriptorDataEntry(fsst,
					backendDescriptorEntry);

			sspTblockPouData.getSSPTBLOCKDESCRIPTORDATA().add(ssptblockDescriptorDataEntry);
		}

		return sspTblockPouData;
	}

	/**
	 * Offset, data size and element count are written as unsigned 32-bit values. The type, storage
	 * class, symbol class and location are each cast to short and written as unsigned 8-bit
	 * values.
	 */
	private SSPTBLOCKDESCRIPTORDATA createDescriptorDataEntry(Fsst fsst, IBackendDescriptorEntry backendDescriptorEntry) {
		SSPTBLOCKDESCRIPTORDATA ssptblockDescriptorDataEntry = new SSPTBLOCKDESCRIPTORDATA();

		ssptblockDescriptorDataEntry.setFsst(fsst.getName());

		ssptblockDescriptorDataEntry.setU32Offset(createINT32UDC(fsst, backendDescriptorEntry.getOffset()));
		ssptblockDescriptorDataEntry.setU32DataSize(createINT32UDC(fsst, backendDescriptorEntry.getDataSize()));
		ssptblockDescriptorDataEntry.setU8EDataType(createINT8UDC(fsst, (short)backendDescriptorEntry.getTypeEnum()));
		ssptblockDescriptorDataEntry.setU8EStorageClass(createINT8UDC(fsst, (short)backendDescriptorEntry.getStorageClass()));
		ssptblockDescriptorDataEntry.setU8SymbolClass(createINT8UDC(fsst, (short)backendDescriptorEntry.getSymbolClass()));
		ssptblockDescriptorDataEntry.setU8Location(createINT8UDC(fsst, (short)backendDescriptorEntry.getLocation()));
		// The channel-A-only flag becomes a TBOOL of 1 when set and 0 otherwise.
		if (backendDescriptorEntry.isChannelAonly())
		{
			ssptblockDescriptorDataEntry.setChannelAonly(createTBOOLDC(fsst, (short)1));
		}
		else
		{
			ssptblockDescriptorDataEntry.setChannelAonly(createTBOOLDC(fsst, (short)0));
		}
		ssptblockDescriptorDataEntry.setU32Elements(createINT32UDC(fsst, backendDescriptorEntry.getArrayElements()));

		return ssptblockDescriptorDataEntry;
	}

	/**
	 * Iterates the backend's POU data map. The outer key names the document, and each inner
	 * TreeMap entry, ordered by channel, becomes one block.
	 */
	public	void				createDoc(IPasProject pasProject,
												Collection<SSPDocumentType> sspDocList,
												Fsst fsst,
												OC_XmlRuntimeConfig xmlRtConfig,
												String documentName) {
		// One document per POU, one block per channel
		for (Map.Entry<String, TreeMap<EChannelIDs, IMscPouData>> pouDataListEntry : _backend.getPouDataList()
																																.entrySet()) {

			
			// The name is built from the project, a target name derived from the device name and
			// fsst, and the POU key.
			String docContentName = XmlDocUtils.getPouDataName(pasProject, XmlDocUtils.getTargetName(_deviceName, fsst), pouDataListEntry.getKey());

			SSPDocumentType sspDocType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
																										  "ssp.platform.sw_domain::pst.document.header.v1",
																										  XmlDocUtils.getPouDataDocumentContent(),
																										  docContentName,
																										  DOCUMENT_VERSION,
																										  XmlDocUtils.getDocContentRootInfo());

			// Prepare xml structure
			SSPTBLOCKCONTAINER sspTblockContainer = new SSPTBLOCKCONTAINER();
			sspTblockContainer.setFsst(fsst.getName());
			
			for (Map.Entry<EChannelIDs, IMscPouData> singleChannelEntrySet : pouDataListEntry.getValue()
																																		.entrySet()) {

				// Prepare SSPTBlock
				SSPTBLOCK sspTblock = new SSPTBLOCK();
				sspTblock.setFsst(fsst.getName());
				sspTblock.setChid((singleChannelEntrySet.getKey().getChannelNumber()));
				// As with the code blocks, the access ID is built with Fsst.ST rather than the
				// fsst argument and is identified by name.
				sspTblock.setTAccessID(createSSPIDTypeDC(Fsst.ST, 
																	singleChannelEntrySet.getValue().getDataAccessID(), 
																	SSPIDAlgorithmTypeEnumDC.BY_NAME));

				// Add to structure
				sspTblock.setSSPTBLOCKPOUDATA(createSSPTBLOCKPOUDATA(fsst, singleChannelEntrySet.getValue()));
				sspTblockContainer.getSSPTBLOCK().add(sspTblock);
				
				// Registered once per channel: a POU whose data exists on two channels puts the
				// same document into the converter map twice, once for each channel number.
				xmlRtConfig.addDoc(sspDocType, 
										 singleChannelEntrySet.getKey(), 										 
										 fsst, 
										 documentName);
			}

			// move data to document
			sspDocType.getDocumentContent().getDocumentContentAny().setAny(sspTblockContainer);

			// remember document
			sspDocList.add(sspDocType);

		}
	}

}
