/*
 * Turns the compiler backend's POU data list into SSP documents, one per POU data name. createDoc
 * reads that map from the CompilerBackend when it runs and builds a document and a block container
 * for each name. For each channel it adds a block whose data part comes from
 * createSSPTBLOCKPOUDATA. That method wraps the raw data string with createTDATAPROXYDATA and adds
 * one descriptor entry per backend descriptor through createDescriptorDataEntry. Each document is
 * registered with the shared XmlRuntimeConfig once per channel and appended to the caller's list.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning.XmlPouDataDocVersion;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKDESCRIPTORDATA;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKPOUDATA;
import com.dravera.ssp.xmlmodel.rpl.pou.data.TDATAPROXYDATA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XmlPouData extends XmlUtils
{
  /** XML Document Versioning */
  private final static String DOCUMENT_VERSION  = XmlPouDataDocVersion.ZeroPointThree.getVersion();
  /** Backend Compiler */
  private CompilerBackend     _backend          = null;
  /** Name of target device */
  private String              _deviceName       = null;

  /***
   * Constructor
   * 
   * @param backend
   * @param deviceName
   */
  public XmlPouData(final CompilerBackend backend,final String deviceName)
  {
    // Only the backend reference is kept here; its POU data list is read later, when createDoc
    // runs.
    _backend = backend;
    _deviceName = deviceName;
  }

  /***
   * Creates Document Containing TDATAPROXYDATA
   * 
   * @param fsst
   * @param pouData
   * @return <code>TDATAPROXYDATA</code> Containing Created TDATAPROXYDATA
   */
  private TDATAPROXYDATA createTDATAPROXYDATA(final Fsst fsst, final String pouData)
  {
    final TDATAPROXYDATA tddproxy = new TDATAPROXYDATA();
    tddproxy.setFsst(fsst.getName());
    // The data string is wrapped as a string data element tagged with the same Fsst as the proxy.
    tddproxy.setData(createStringDC(fsst, pouData));
    return tddproxy;
  }

  /***
   * Creates Document Containing SSPTBLOCKPOUDATA
   * 
   * @param sspPouData
   * @param backendData
   * 
   * @return <code>SSPTBLOCKPOUDATA</code> Containing Created SSPTBLOCKPOUDATA
   */
  private SSPTBLOCKPOUDATA createSSPTBLOCKPOUDATA(final Fsst sspPouData, final IMscPouData backendData)
  {
    // Builds the data part of a channel block: the raw POU data in a proxy, then one descriptor
    // entry per backend descriptor in the order getAll returns them. An empty descriptor list adds
    // no descriptor entries.
    final SSPTBLOCKPOUDATA tdata = new SSPTBLOCKPOUDATA();
    tdata.setFsst(sspPouData.getName());
    tdata.setTDATAPROXYDATA(createTDATAPROXYDATA(sspPouData, backendData.getPouData()));

    final List <IBackendDescriptorEntry> testEntries = backendData.getDescriptorDataList().getAll();
    for (IBackendDescriptorEntry descriptorEntries : testEntries)
    {
      tdata.getSSPTBLOCKDESCRIPTORDATA().add(createDescriptorDataEntry(sspPouData, descriptorEntries));
    }
    return tdata;
  }

  /***
   * Creates Document Containing <code>SSPTBLOCKDESCRIPTORDATA</code>
   * 
   * @param type
   * @param desc
   * @return <code>SSPTBLOCKDESCRIPTORDATA</code> Containing Created SSPTBLOCKDESCRIPTORDATA
   */
  private SSPTBLOCKDESCRIPTORDATA createDescriptorDataEntry(final Fsst type, final IBackendDescriptorEntry desc)
  {
    // Copies one descriptor's layout. Offset, data size and element count become 32-bit unsigned
    // values; type, storage class, symbol class and location become 8-bit unsigned values.
    final SSPTBLOCKDESCRIPTORDATA dataentry = new SSPTBLOCKDESCRIPTORDATA();

    dataentry.setFsst(type.getName());
    dataentry.setU32Offset(createINT32UDC(type, desc.getOffset()));
    dataentry.setU32DataSize(createINT32UDC(type, desc.getDataSize()));
    // Each short cast keeps only the low 16 bits of the value before it is passed on as an 8-bit
    // field.
    dataentry.setU8EDataType(createINT8UDC(type, (short) desc.getTypeEnum()));
    dataentry.setU8EStorageClass(createINT8UDC(type, (short) desc.getStorageClass()));
    dataentry.setU8SymbolClass(createINT8UDC(type, (short) desc.getSymbolClass()));
    dataentry.setU8Location(createINT8UDC(type, (short) desc.getLocation()));
    TBOOLDC channelOnlyBool;
    // The flag is stored as a number, with true written as 1 and false as 0.
    if (desc.isChannelAonly())
    {
      channelOnlyBool = createTBOOLDC(type, (short) 1);
    }
    else
    {
      channelOnlyBool = createTBOOLDC(type, (short) 0);
    }
    dataentry.setChannelAonly(channelOnlyBool);
    dataentry.setU32Elements(createINT32UDC(type, desc.getArrayElements()));
    return dataentry;

  }

  /**
   * @param project
   * @param doclist
   *          - List to Add Created Documents; each contains a <code>SSPTBLOCKCONTAINER</code>
   * @param fsst
   * @param xmlRuntimeConfig
   * @param systemEntity
   */
  public void createDoc(final IPasProject project, final ArrayList <SSPDocumentType> doclist, final Fsst fsst, final XmlRuntimeConfig xmlRuntimeConfig, final ISystemEntity systemEntity)
  {
    for (Map.Entry <String, TreeMap <EChannelIDs, IMscPouData>> entry : _backend.getPouDataList().entrySet())
    {
      // The name comes from the project, the target name built from the device name and fsst, and
      // the POU data name key.
      final String documentname = XmlDocUtils.getPouDataName(project, XmlDocUtils.getTargetName(_deviceName, fsst), entry.getKey());

      // Each POU data name gets its own document, created with fixed type identifiers and
      // DOCUMENT_VERSION.
      final SSPDocumentType pouDataDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
                                                                              "ssp.platform.sw_domain::pst.document.header.v1",
                                                                              XmlDocUtils.getPouDataDocumentContent(),
                                                                              documentname, DOCUMENT_VERSION,
                                                                              XmlDocUtils.getDocContentRootInfo());

      final SSPTBLOCKCONTAINER sspBlockContainer = new SSPTBLOCKCONTAINER();
      sspBlockContainer.setFsst(fsst.getName());
      for (final Map.Entry <EChannelIDs, IMscPouData> backendentry : entry.getValue().entrySet())
      {

        final SSPTBLOCK sspblock = new SSPTBLOCK();

        sspblock.setFsst(fsst.getName());
        // There is one block per channel entry, carrying the channel number. Its access ID uses
        // the backend's data access ID, tagged with Fsst.ST rather than fsst.
        sspblock.setChid(backendentry.getKey().getChannelNumber());
        sspblock.setTAccessID(createSSPIDTypeDC(Fsst.ST, backendentry.getValue().getDataAccessID(),
                                                SSPIDAlgorithmTypeEnumDC.BY_NAME));
        sspblock.setSSPTBLOCKPOUDATA(createSSPTBLOCKPOUDATA(fsst, backendentry.getValue()));
        sspBlockContainer.getSSPTBLOCK().add(sspblock);
        // The document is registered once per channel inside this loop, so with three channels
        // addDoc runs three times for it. addDoc needs the config built by
        // xmlRuntimeConfig.createDoc, so that call must come first.
        xmlRuntimeConfig.addDoc(pouDataDocument, backendentry.getKey(), fsst, systemEntity);
      }
      // The container becomes the document content only after every channel block is in it, and
      // then the document is handed to the caller.
      pouDataDocument.getDocumentContent().getDocumentContentAny().setAny(sspBlockContainer);
      doclist.add(pouDataDocument);
    }
  }// end create doc

}
