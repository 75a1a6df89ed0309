/*
 * Turns the compiler backend's POU code list into SSP documents, one document per POU code name.
 * createDoc walks the outer map entries and builds a document and an SSPTBLOCKCONTAINER for each.
 * It then walks that entry's per-channel code and builds one SSPTBLOCK per channel through
 * createSSPTBLOCKPOUCODE. That method uses createTDATAPROXYCODE for the binary code and
 * createSSPTBLOCKPOUCODERESOLVEROW for each system function reference. Each document is registered
 * with the shared XmlRuntimeConfig once per channel and appended to the caller's list.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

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
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKPOUCODE;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKPOUCODERESOLVEROW;
import com.dravera.ssp.xmlmodel.rpl.pou.code.TDATAPROXYCODE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class XmlPouCode extends XmlUtils
{
  /** XML Document Versioning */
  private final static String                                                 DOCUMENT_VERSION          = "0.1.44897";
  /** Name of target device */
  private String                                                              _deviceName               = null;
  /** Backend POU Code list */
  Set <Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>>> _backendPouCodeListEntrySet;

  /**
   * @param backendPouCodeListEntrySet
   *          Backend POU Code list
   * @param deviceName
   *          Name of Target Device
   */
  public XmlPouCode(final Set <Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>>> backendPouCodeListEntrySet,
                    final String deviceName)
  {
    // The set is stored as given, and createDoc iterates it each time it is called.
    _deviceName = deviceName;
    _backendPouCodeListEntrySet = backendPouCodeListEntrySet;

  }

  /***
   * Creates Document Containing SSPTBLOCKPOUCODE
   * 
   * @param ssptblockpoucode
   * @param backendCode
   * @return <code>SSPTBLOCKPOUCODE</code> Containing Created SSPTBLOCKPOUCODE
   */
  private SSPTBLOCKPOUCODE createSSPTBLOCKPOUCODE(final Fsst ssptblockpoucode, final IMscPouCode backendCode)
  {
    // Builds the code part of one channel block: the Fsst name, the backend's binary code wrapped
    // as a proxy, a code-type value of 0 and one resolve row per system function entry.
    final SSPTBLOCKPOUCODE tbc = new SSPTBLOCKPOUCODE();
    tbc.setFsst(ssptblockpoucode.getName());
    tbc.setTDATAPROXYCODE(createTDATAPROXYCODE(ssptblockpoucode, backendCode.getBinaryCode()));
    tbc.setU16EPOUCodeType(createINT16UDC(ssptblockpoucode,0));
    List <SSPTBLOCKPOUCODERESOLVEROW> somCodes = tbc.getSSPTBLOCKPOUCODERESOLVEROW();
    // Each system function entry adds one resolve row, appended through the list the getter
    // returns. A backend code with no system function entries adds no rows.
    for (ISystemFunctionEntry system : backendCode.getSystemFunctionList().getSystemFunctionList())
    {
      somCodes.add(createSSPTBLOCKPOUCODERESOLVEROW(ssptblockpoucode, system));
    }
    return tbc;
  }

  /**
   * Creates Document Containing <code>SSPTBLOCKPOUCODERESOLVEROW</code>
   * 
   * @param fsst
   * @param systemEntry
   * @return <code>SSPTBLOCKPOUCODERESOLVEROW</code> Containing Created <code>SSPTBLOCKPOUCODERESOLVEROW</code>
   */
  private SSPTBLOCKPOUCODERESOLVEROW createSSPTBLOCKPOUCODERESOLVEROW(final Fsst fsst,
                                                               final ISystemFunctionEntry systemEntry)
  {
    // A resolve row holds the entry's addendum, algorithm and offset, plus the system function
    // identified by its name with the BY_NAME algorithm.
    final SSPTBLOCKPOUCODERESOLVEROW tdrow = new SSPTBLOCKPOUCODERESOLVEROW();

    tdrow.setFsst(fsst.getName());
    tdrow.setS32Addendum(createINT32SDC(fsst, systemEntry.getAddendum()));
    tdrow.setTFunctionID(createSSPIDTypeDC(fsst, systemEntry.getSystemFunction().getName(),
                                           SSPIDAlgorithmTypeEnumDC.BY_NAME));
    tdrow.setU32Algorithm(createINT32UDC(fsst, systemEntry.getAlgorithm()));
    tdrow.setU32OffsetInCode(createINT32UDC(fsst, systemEntry.getOffset()));
    return tdrow;
  }

  /***
   * Creates Document Containing TDATAPROXYCODE
   * 
   * @param fsst
   * @param pouCode
   * @return <code>TDATAPROXYCODE</code> Containing Created TDATAPROXYCODE
   */
  private TDATAPROXYCODE createTDATAPROXYCODE(final Fsst fsst, final String pouCode)
  {
    final TDATAPROXYCODE tdc = new TDATAPROXYCODE();
    tdc.setFsst(fsst.getName());
    // The code string is wrapped as a string data element tagged with the same Fsst as the proxy.
    tdc.setCode(createStringDC(fsst, pouCode));
    return tdc;
  }

  /**
   * @param project
   *          - Pas project
   * @param doclist
   *          - List to Add Created Documents
   * @param fsst
   * @param xmlRuntimeConfig
   *          - Runtime config the created documents are registered with
   * @param systemEntity
   */
  public void createDoc(final IPasProject project, final ArrayList <SSPDocumentType> doclist, final Fsst fsst,
                        final XmlRuntimeConfig xmlRuntimeConfig, final ISystemEntity systemEntity)
  {

    // map<pou code name, map<channel id, pou code>>
    for (Map.Entry <String, TreeMap <EChannelIDs, IMscPouCode>> entry : _backendPouCodeListEntrySet)
    {
      // The document name comes from the project, a target name built from the device name and
      // fsst, and this entry's POU code name key.
      final String poucodedocname = XmlDocUtils.getPouCodeName(project, XmlDocUtils.getTargetName(_deviceName, fsst),
                                                               entry.getKey());

      // Each POU code name gets its own document, created with fixed document and header type
      // identifiers and DOCUMENT_VERSION.
      final SSPDocumentType poucodeDoc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
                                                                         "ssp.platform.sw_domain::pst.document.header.v1",
                                                                         XmlDocUtils.getPouCodeDocumentContent(),
                                                                         poucodedocname, DOCUMENT_VERSION,
                                                                         XmlDocUtils.getDocContentRootInfo());

      // One container collects the blocks for every channel of this POU code.
      final SSPTBLOCKCONTAINER tbc = new SSPTBLOCKCONTAINER();
      tbc.setFsst(fsst.getName());

      // map<channel id, pou code>
      for (final Map.Entry <EChannelIDs, IMscPouCode> backendentry : entry.getValue().entrySet())
      {
        final SSPTBLOCK tblpou = new SSPTBLOCK();
        tblpou.setFsst(fsst.getName());
        // The block carries the channel number of its EChannelIDs key. For example, an entry
        // holding code for two channels gives one document whose container has two blocks.
        tblpou.setChid(backendentry.getKey().getChannelNumber());

        // The access ID is tagged with Fsst.ST, not with the fsst argument used for the rest of
        // the block.
        tblpou.setTAccessID(createSSPIDTypeDC(Fsst.ST, backendentry.getValue().getCodeAccessID(),
                                              SSPIDAlgorithmTypeEnumDC.BY_NAME));
        tblpou.setSSPTBLOCKPOUCODE(createSSPTBLOCKPOUCODE(fsst, backendentry.getValue()));
        tbc.getSSPTBLOCK().add(tblpou);

        // The same document is registered once per channel, so with two channels addDoc runs twice
        // for it. addDoc relies on the config built by xmlRuntimeConfig.createDoc, so that call
        // has to come first.
        xmlRuntimeConfig.addDoc(poucodeDoc, backendentry.getKey(), fsst, systemEntity);
      }
      // The container is attached as the document content only after all channel blocks have been
      // added.
      poucodeDoc.getDocumentContent().getDocumentContentAny().setAny(tbc);
      doclist.add(poucodeDoc);
    }
  }// create doc

}
