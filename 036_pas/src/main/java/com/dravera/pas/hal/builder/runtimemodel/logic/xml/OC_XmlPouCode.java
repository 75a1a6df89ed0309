/*
 * Turns the backend's compiled POU code into SSP documents, one per entry of the stored entry set.
 * Each document gets a block container with one block per channel in the inner TreeMap. Each block
 * carries the code access ID and a POU code element holding the binary code, the type CRC, the
 * stack usage and one resolver row per system function entry. Both createDoc overloads iterate the
 * entry set given to the constructor. Each adds a finished document to the caller's collection and
 * registers it with a runtime config once per channel.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import static com.dravera.pas.hal.builder.runtimemodel.logic.xml.v1.V1BasicTypes.v1;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.SSPTBLOCKPOUCODE;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.SSPTBLOCKPOUCODERESOLVEROW;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.TDATAPROXYCODE;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class OC_XmlPouCode extends XmlUtils {
	private static final String DOCUMENT_VERSION = "1.2";

	private String _deviceName = null;

	/**
	 * Kept as passed in, without copying. The outer key is the POU name used to name the document;
	 * the inner TreeMap orders that POU's per-channel code by EChannelIDs key.
	 */
	Set<Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>>> _backendPouCodeListEntrySetEntry;

	public OC_XmlPouCode(Set<Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>>> backendPouCodeListEntrySet, String deviceName) {
		_deviceName = deviceName;
		_backendPouCodeListEntrySetEntry = backendPouCodeListEntrySet;
	}

	/**
	 * Builds the POU code element of one channel block. The crc64 value is handed to
	 * createINT32UDC, the same constructor used for the stack usage and resolver offsets.
	 */
	private SSPTBLOCKPOUCODE createSSPTBLOCKPOUCODE(Fsst fsst, IMscPouCode backendPouCode, Long crc64) {

		SSPTBLOCKPOUCODE sspTblockPouCode = new SSPTBLOCKPOUCODE();

		sspTblockPouCode.setFsst(fsst.getName());

		sspTblockPouCode.setTDATAPROXYCODE(createTDATAPROXYCODE(fsst, backendPouCode.getBinaryCode()));
		// The POU code type is always written as 0 here.
		sspTblockPouCode.setU16EPOUCodeType(v1(createINT16UDC(fsst, 0)));
		sspTblockPouCode.setPOUTypeCrc(v1(createINT32UDC(fsst, crc64)));
		sspTblockPouCode.setPOUStackUsage(v1(createINT32UDC(fsst, backendPouCode.getStackUsage())));

		// MscPouCodeResolverRows
		List<SSPTBLOCKPOUCODERESOLVEROW> sspTblockPouCodeResolverRowList = sspTblockPouCode.getSSPTBLOCKPOUCODERESOLVEROW();

		// Resolver rows follow the order of the backend's system function list. An empty list
		// gives a POU code element with no resolver rows.
		for (ISystemFunctionEntry sysFuncEntry : backendPouCode.getSystemFunctionList().getSystemFunctionList()) {
			SSPTBLOCKPOUCODERESOLVEROW singlePouCodeResolverRow = createSSPTBLOCKPOUCODERESOLVEROW(fsst, sysFuncEntry);

			sspTblockPouCodeResolverRowList.add(singlePouCodeResolverRow);
		}

		return sspTblockPouCode;
	}

	/**
	 * Copies one system function entry into a resolver row: the addendum as signed 32-bit, and the
	 * algorithm and code offset as unsigned 32-bit values.
	 */
	private SSPTBLOCKPOUCODERESOLVEROW createSSPTBLOCKPOUCODERESOLVEROW(Fsst fsst, ISystemFunctionEntry sysFuncEntry) {
		SSPTBLOCKPOUCODERESOLVEROW sspTblockPouCodeResolverRow = new SSPTBLOCKPOUCODERESOLVEROW();

		sspTblockPouCodeResolverRow.setFsst(fsst.getName());
		sspTblockPouCodeResolverRow.setS32Addendum(v1(createINT32SDC(fsst, sysFuncEntry.getAddendum())));
		// The target function is identified by its system function name, using the BY_NAME ID
		// algorithm rather than a numeric ID.
		sspTblockPouCodeResolverRow.setTFunctionID(v1(createSSPIDTypeDC(fsst, sysFuncEntry.getSystemFunction().getName(),
				SSPIDAlgorithmTypeEnumDC.BY_NAME)));
		sspTblockPouCodeResolverRow.setU32Algorithm(v1(createINT32UDC(fsst, sysFuncEntry.getAlgorithm())));
		sspTblockPouCodeResolverRow.setU32OffsetInCode(v1(createINT32UDC(fsst, sysFuncEntry.getOffset())));

		return sspTblockPouCodeResolverRow;
	}

	/**
	 * Wraps the backend's binary code string, as given, into the proxy element that goes into the
	 * POU code element.
	 */
	private TDATAPROXYCODE createTDATAPROXYCODE(Fsst fsst, String code) {
		TDATAPROXYCODE tDataProxyCode = new TDATAPROXYCODE();
		tDataProxyCode.setFsst(fsst.getName());
		tDataProxyCode.setCode(v1(createStringDC(fsst, code)));
		return tDataProxyCode;
	}

	/**
	 * The pous map is keyed by lower-cased POU name and holds each POU's type CRC; documentName is
	 * forwarded to every addDoc registration.
	 */
	public void createDoc(IPasProject pasProject, Collection<SSPDocumentType> sspDocList, Fsst fsst,
			OC_XmlRuntimeConfig xmlRtConfig, String documentName, Map<String, Long> pous) {
		// One document per POU, one block per channel
		for (Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>> backendPouCodeListEntry : _backendPouCodeListEntrySetEntry) {

			// The document content name is derived from the project, a target name built from the
			// device name and fsst, and the POU key of the outer entry.
			String docContentName = XmlDocUtils.getPouCodeName(pasProject,
																		XmlDocUtils.getTargetName(_deviceName, fsst),
																		backendPouCodeListEntry.getKey());

			SSPDocumentType sspDocType = DocumentUtils.createNewDocument(
																							"ssp.platform.sw_domain::pst.document.v1",
																							"ssp.platform.sw_domain::pst.document.header.v1",
																							XmlDocUtils.getPouCodeDocumentContent(),
																							docContentName,
																							DOCUMENT_VERSION,
																							XmlDocUtils.getDocContentRootInfo());

			// Prepare xml structure
			SSPTBLOCKCONTAINER sspTblockContainer = new SSPTBLOCKCONTAINER();
			sspTblockContainer.setFsst(fsst.getName());

			// The CRC lookup lower-cases the POU name, so the pous keys must be lower-case. For
			// example, a POU named "Motor_Ctrl" is looked up as "motor_ctrl".
			for (Map.Entry<EChannelIDs, IMscPouCode> singleChannelEntrySet : backendPouCodeListEntry.getValue().entrySet()) {

				// find crc of pou
				Long crc64 = pous.get(singleChannelEntrySet.getValue().getPouName().toLowerCase());
				// no crc known for this POU
				if (crc64 == null) {
					// A POU without a CRC entry still gets a block; its type CRC is written as 0.
					crc64 = 0L;
				}

				// Prepare SSPTBlock
				SSPTBLOCK sspTblock = new SSPTBLOCK();
				sspTblock.setFsst(fsst.getName());
				sspTblock.setChid((singleChannelEntrySet.getKey().getChannelNumber()));
				// The access ID is always built with Fsst.ST, whatever fsst was passed in, and is
				// identified by name.
				sspTblock.setTAccessID(v1(createSSPIDTypeDC(Fsst.ST,
														 singleChannelEntrySet.getValue().getCodeAccessID(),
														 SSPIDAlgorithmTypeEnumDC.BY_NAME)));

				// Add to structure
				sspTblock.setSSPTBLOCKPOUCODE(createSSPTBLOCKPOUCODE(fsst,
																					singleChannelEntrySet.getValue(),
																					crc64));
				// Blocks collect in the container, which is attached to the document only after
				// all channels of this POU are done.
				sspTblockContainer.getSSPTBLOCK().add(sspTblock);
				
				// The same document is registered once per channel. A POU with code for three
				// channels is therefore added three times, each time with a different channel
				// number.
				xmlRtConfig.addDoc(sspDocType, singleChannelEntrySet.getKey(), fsst, documentName);
			}

			// move data to document
			sspDocType.getDocumentContent().getDocumentContentAny().setAny(sspTblockContainer);

			// remember document
			sspDocList.add(sspDocType);

		}
	}
	
	/**
	 * Same construction as the other overload, but the document is registered with a
	 * XmlRuntimeConfig together with the composition instead of a document name. A missing CRC
	 * falls back to the primitive 0 through a key check.
	 */
	public void createDoc(IPasProject pasProject,
			ArrayList<SSPDocumentType> sspDocList, Fsst fsst,
			XmlRuntimeConfig xmlRtConfig, ISystemEntity composition,
			Map<String, Long> pous)
	{
		// One document per POU, one block per channel
		for (Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>> backendPouCodeListEntry : _backendPouCodeListEntrySetEntry)
		{

			String docContentName = XmlDocUtils.getPouCodeName(pasProject,
					XmlDocUtils.getTargetName(_deviceName, fsst),
					backendPouCodeListEntry.getKey());

			SSPDocumentType sspDocType = DocumentUtils
					.createNewDocument(
							"ssp.platform.sw_domain::pst.document.v1",
							"ssp.platform.sw_domain::pst.document.header.v1",
							XmlDocUtils.getPouCodeDocumentContent(),
							docContentName, DOCUMENT_VERSION,
							XmlDocUtils.getDocContentRootInfo());

			// Prepare xml structure
			SSPTBLOCKCONTAINER sspTblockContainer = new SSPTBLOCKCONTAINER();
			sspTblockContainer.setFsst(fsst.getName());

			for (Map.Entry<EChannelIDs, IMscPouCode> singleChannelEntrySet : backendPouCodeListEntry
					.getValue().entrySet())
			{
				// find crc of pou
				String accessID = singleChannelEntrySet.getValue()
						.getPouName();
				long crc64 = 0;
				// The key check uses the same lower-cased POU name as the lookup on the next line,
				// so the two always agree on the key.
				if (pous.keySet().contains(accessID.toLowerCase()))
				{
					crc64 = pous.get(accessID.toLowerCase());
				}

				// Prepare SSPTBlock
				SSPTBLOCK sspTblock = new SSPTBLOCK();
				sspTblock.setFsst(fsst.getName());
				sspTblock.setChid((singleChannelEntrySet.getKey()
						.getChannelNumber()));
				sspTblock.setTAccessID(v1(createSSPIDTypeDC(Fsst.ST,
						singleChannelEntrySet.getValue().getCodeAccessID(),
						SSPIDAlgorithmTypeEnumDC.BY_NAME)));

				// Add to structure
				sspTblock
						.setSSPTBLOCKPOUCODE(createSSPTBLOCKPOUCODE(fsst,
								singleChannelEntrySet.getValue(), crc64));

				sspTblockContainer.getSSPTBLOCK().add(sspTblock);

				// Registers the document per channel with the composition, so a POU with code for
				// several channels is registered once for each channel.
				xmlRtConfig.addDoc(sspDocType, singleChannelEntrySet.getKey(),
						fsst, composition);
			}

			// move data to document
			sspDocType.getDocumentContent().getDocumentContentAny()
					.setAny(sspTblockContainer);

			// remember document
			sspDocList.add(sspDocType);

		}
	}
}
