/*
 * Builds one SSP XML document describing the compiler backend's variable configuration, with one
 * block per channel. createDoc walks the backend's channel-to-configuration map. For each channel
 * it descends through instance data into RAM variables, NV variables, global references and
 * function references, turning each into its XML element through the private create methods. Each
 * channel is also registered with the runtime configuration builder against the same document, and
 * the finished container is then appended to the caller's document list. The only shared state is
 * the backend, device name and runtime entity fixed by the constructor.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarInstanceData;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIG;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGFUNCTIONREFERENCE;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGGLOBALREFERENCE;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGINSTANCEDATA;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGNVVARIABLE;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGRAMVARIABLE;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The createINT32UDC, createINT8UDC, createStringDC and createSSPIDTypeDC helpers called
 * unqualified below are not declared here, so they come from XmlUtils.
 */
public class XmlVariableConf extends XmlUtils{
	
	/**
	 * Its resource's interface name becomes the access ID of every channel block that createDoc
	 * emits.
	 */
	private HalRuntimeEntity   _runtimeEntity = null;
	
    /**
     * Passed as the document version when createDoc creates the document.
     */
    private static final String DOCUMENT_VERSION       = "0.1.44897";
    /**
     * Separator between the three parts of an NV variable ID built by createNvVariableId.
     */
    private static final String HASH = "#"; 
	
	/**
	 * Its getVarConfiguration map decides which channels, and how many blocks, appear in the
	 * document.
	 */
	private CompilerBackend 		 _backend            	 = null;
    private String                   _deviceName         	 = null;
	
	
	/**
	 * No null checks are made here; a null backend or runtime entity surfaces as a
	 * NullPointerException only when createDoc runs.
	 */
	public XmlVariableConf(CompilerBackend backend, String deviceName,HalRuntimeEntity runtimeEntity){
		this._runtimeEntity = runtimeEntity;
		this._backend = backend;
		this._deviceName = deviceName;
	}

	
	/**
	 * Copies the variable's data value, its offset inside the instance and its size, each wrapped
	 * with the given Fsst.
	 */
	private SSPTBLOCKVARCONFIGRAMVARIABLE createSSPTBLOCKVARCONFIGRAMVARIABLE(Fsst fsst,IRamVariable data) {
		SSPTBLOCKVARCONFIGRAMVARIABLE dataTemp = new SSPTBLOCKVARCONFIGRAMVARIABLE();
		
		dataTemp.setFsst(fsst.getName());
		
		dataTemp.setTDATAPROXYVARVALUE(createStringDC(fsst,data.getData()));
		dataTemp.setU32OffsetInInstance(createINT32UDC(fsst, data.getOffsetInInstance()));
		dataTemp.setU32VarSize(createINT32UDC(fsst,data.getSize()));
		
		return dataTemp;
	}
	
	/**
	 * Records where a value sits in the local instance and where it is copied to in the global
	 * instance.
	 */
	private SSPTBLOCKVARCONFIGGLOBALREFERENCE createSSPTBLOCKVARCONFIGGLOBALREFERENCE(Fsst fsst,IGlobalReference data) {
		SSPTBLOCKVARCONFIGGLOBALREFERENCE dataTemp = new SSPTBLOCKVARCONFIGGLOBALREFERENCE();
		
		dataTemp.setFsst(fsst.getName());
		
		dataTemp.setU32OffsetOfDestinationInGlobalInstance(createINT32UDC(fsst, data.getOffsetInGlobalInstance()));
		dataTemp.setU32OffsetOfSourceInLocalInstance(createINT32UDC(fsst, data.getOffsetInLocalInstance()));
				
		return dataTemp;
	}
	
	/**
	 * Children are appended to the lists returned by the element's getters, in a fixed order: RAM
	 * variables, NV variables, global references, then function references. An empty source
	 * collection leaves its list empty.
	 */
	private SSPTBLOCKVARCONFIGINSTANCEDATA createSSPTBLOCKVARCONFIGINSTANCEDATA(Fsst fsst,IVarInstanceData data) {
		SSPTBLOCKVARCONFIGINSTANCEDATA dataTemp = new SSPTBLOCKVARCONFIGINSTANCEDATA();
		
		dataTemp.setFsst(fsst.getName());
		
		dataTemp.setU32InstanceNumber(createINT32UDC(fsst, data.getInstanceNumber()));
		
		
		//Add RAM Variables
		List<SSPTBLOCKVARCONFIGRAMVARIABLE> ramVarTemp = dataTemp.getSSPTBLOCKVARCONFIGRAMVARIABLE();
		
		Iterator<IRamVariable> ramVarIter  = data.getRamVariables().iterator();
		
		while(ramVarIter.hasNext()){
			ramVarTemp.add(createSSPTBLOCKVARCONFIGRAMVARIABLE(fsst, ramVarIter.next()));
		}
		
		//Add NV Variables
		
		List<SSPTBLOCKVARCONFIGNVVARIABLE> nvVarTemp = dataTemp.getSSPTBLOCKVARCONFIGNVVARIABLE();
		
		Iterator<INVVariable> nvVarIter  = data.getNVVariables().iterator();
		
		while(nvVarIter.hasNext()){
			nvVarTemp.add(createSSPTBLOCKVARCONFIGNVVARIABLE(fsst, nvVarIter.next()));
		}
		
		//Add GlobalReferences   
		
		List<SSPTBLOCKVARCONFIGGLOBALREFERENCE> globalRefTemp = dataTemp.getSSPTBLOCKVARCONFIGGLOBALREFERENCE();
		
		Iterator<IGlobalReference> globalRefIter  = data.getGlobalReferences().iterator();
		
		while(globalRefIter.hasNext()){
			globalRefTemp.add(createSSPTBLOCKVARCONFIGGLOBALREFERENCE(fsst, globalRefIter.next()));
		}
		
		//Add FunctionReferences
		
		List<SSPTBLOCKVARCONFIGFUNCTIONREFERENCE> functRefTemp = dataTemp.getSSPTBLOCKVARCONFIGFUNCTIONREFERENCE();
		
		Iterator<IVarConfigFunctionReference> functRefIter  = data.getFunctionReferences().iterator();
		
		while(functRefIter.hasNext()){
			functRefTemp.add(createSSPTBLOCKVARCONFIGFUNCTIONREFERENCE(fsst, functRefIter.next()));
		}
		
		return dataTemp;
	}
	
	private SSPTBLOCKVARCONFIGNVVARIABLE createSSPTBLOCKVARCONFIGNVVARIABLE(Fsst fsst,INVVariable data) {
		SSPTBLOCKVARCONFIGNVVARIABLE dataTemp = new SSPTBLOCKVARCONFIGNVVARIABLE();
		
		dataTemp.setFsst(fsst.getName());
		
		// The NV variable ID is a BY_NAME ID built from the composite string of
		// createNvVariableId, not from the bare variable ID.
		dataTemp.setTNVVariableID(createSSPIDTypeDC(fsst, createNvVariableId(data), SSPIDAlgorithmTypeEnumDC.BY_NAME));
		dataTemp.setU32OffsetInRAMInstance(createINT32UDC(fsst, data.getOffsetInRamInstance()));
		// The storage class identifier is cast to short for the 8-bit unsigned field, so only its
		// low 16 bits survive the cast.
		dataTemp.setU8EStorageClass(createINT8UDC(fsst, (short) data.getStorageClass().getIdentifier()));
		dataTemp.setU32VariableSize(createINT32UDC(fsst, data.getSize()));
		dataTemp.setTDATAPROXYVARVALUE(createStringDC(fsst, data.getData()));
		
		return dataTemp;
	}
	
	/**
	 * Joins ID, data type and storage class identifier with "#". For example, ID "speed", data
	 * type "UINT16" and identifier 2 give "speed#UINT16#2".
	 */
	private String createNvVariableId(INVVariable data) {
		return new StringBuilder().append(data.getId()).append(HASH).append(data.getDataType()).append(HASH).append(data.getStorageClass().getIdentifier()).toString();
	}
	
	private SSPTBLOCKVARCONFIGFUNCTIONREFERENCE createSSPTBLOCKVARCONFIGFUNCTIONREFERENCE(Fsst fsst,IVarConfigFunctionReference data) {
		SSPTBLOCKVARCONFIGFUNCTIONREFERENCE dataTemp = new SSPTBLOCKVARCONFIGFUNCTIONREFERENCE();
		
		dataTemp.setFsst(fsst.getName());
		
		// The data access string becomes a BY_NAME ID. The remaining fields are plain 32-bit
		// unsigned wrappers of the reference's numbers.
		dataTemp.setTInitDataAccessID(createSSPIDTypeDC(fsst, data.getDataAccessString(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
		dataTemp.setU32CodeIndex(createINT32UDC(fsst, data.getCodeIndex()));
		dataTemp.setU32InitDataOffset(createINT32UDC(fsst, data.getInitOffset()));
		dataTemp.setU32InitDataSize(createINT32UDC(fsst, data.getInitSize()));
		dataTemp.setU32InstanceNumber(createINT32UDC(fsst, data.getInstanceID()));
		dataTemp.setU32OffsetInInstance(createINT32UDC(fsst, data.getOffsetInInstance()));
		
		return dataTemp;
	}
	
	/**
	 * Holds only instance data elements, one per entry of getInstanceData, in iteration order.
	 */
	private SSPTBLOCKVARCONFIG createSSPTBLOCKVARCONFIG(Fsst fsst,IVarConfiguration data) {
		SSPTBLOCKVARCONFIG dataTemp = new SSPTBLOCKVARCONFIG();
		
		dataTemp.setFsst(fsst.getName());
		
		List<SSPTBLOCKVARCONFIGINSTANCEDATA> instTemp = dataTemp.getSSPTBLOCKVARCONFIGINSTANCEDATA();
		
		Iterator<IVarInstanceData> varInstIter  = data.getInstanceData().iterator();
		
		while(varInstIter.hasNext()){
			instTemp.add(createSSPTBLOCKVARCONFIGINSTANCEDATA(fsst, varInstIter.next()));
		}
		
		return dataTemp;
	}
	
	/**
	 * Creates the document before the loop because runtimeConfig.addDoc receives it for each
	 * channel, while its content is attached only afterwards. Block order follows the iteration
	 * order of the backend's map.
	 */
	public void createDoc(IPasProject pasProject,ArrayList<SSPDocumentType> _docs,final Fsst fsst, XmlRuntimeConfig runtimeConfig,ISystemEntity resource){
		
		String docTitle = XmlDocUtils.getRuntimeVcName(pasProject, _deviceName,fsst);
		
		SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
                														 			 "ssp.platform.sw_domain::pst.document.header.v1",
                														 			 XmlDocUtils.getRuntimeVcDocumentContent(),
                														 			 docTitle,
    																				 DOCUMENT_VERSION,
    																				 XmlDocUtils.getDocContentRootInfo());
		
		SSPTBLOCKCONTAINER rootTblock = new SSPTBLOCKCONTAINER();

		rootTblock.setFsst(fsst.getName());
		
        // If the map is empty, no blocks are added, but the document with an empty container is
        // still appended to _docs.
        Iterator<Map.Entry<EChannelIDs, IMscVarConfiguration>>varConfigIter  = _backend.getVarConfiguration().entrySet().iterator();

		while(varConfigIter.hasNext()){
            // Create the new data type object.
            SSPTBLOCK currentVarConfig = new SSPTBLOCK();
            
            Map.Entry<EChannelIDs,IMscVarConfiguration> currentEntry = varConfigIter.next();
            
            currentVarConfig.setFsst(fsst.getName());
            // The channel's number becomes the block's chid, linking the block to its channel.
            currentVarConfig.setChid(currentEntry.getKey().getChannelNumber());

            currentVarConfig.setSSPTBLOCKVARCONFIG(createSSPTBLOCKVARCONFIG(fsst, currentEntry.getValue().getVarConfiguration()));
            // The access ID is tagged with Fsst.ST no matter which fsst was passed in, unlike
            // every other field set in this class.
            currentVarConfig.setTAccessID(createSSPIDTypeDC(Fsst.ST, _runtimeEntity.getResource().getInterfaceName(), SSPIDAlgorithmTypeEnumDC.BY_NAME));


            // Create here also the runtime configuration section for the variable configuration.
            runtimeConfig.addDoc(doc, currentEntry.getKey(), fsst, resource);
            
            rootTblock.getSSPTBLOCK().add(currentVarConfig);
		}
		
		// The container is attached only after all channel blocks have been added.
		doc.getDocumentContent().getDocumentContentAny().setAny(rootTblock);

		// Each call appends another document, so calling twice for the same fsst yields two
		// entries in _docs.
		_docs.add(doc);
	}

}
