package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsDynamicData;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.LNSVARACCESSTREECONTENT;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSBOOLEAN;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSDYNAMICDATA;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSHEXBINARY;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSNODENAMELIST;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSVARACCESSSUBNODELIST;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSVARIABLEACCESSMODE;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSVARIABLEDATA;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TVARACCESSNODETYPE;
import com.dravera.ssp.xmlmodel.util.crc.CRCPolynomHandle;
import com.dravera.ssp.xmlmodel.util.crc.CRCx;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.osgi.util.NLS;

/**
 * This class creates a name service XML document.
 *
 */
public class XmlNameService extends XmlUtils {
  // version of the LNS Name Service document scheme
  private static final String DOCUMENT_VERSION = "0.3";

  private CompilerBackend _backend = null;
  private String _deviceName = null;
  private String _orderNumber = null;
  private int _releaseCycleNumber;
  private ModelFactory _modelFactory;

  /**
   * Running config ID, built up node by node during tree creation and never reset. A second
   * createDoc call on the same instance keeps folding into the value left by the first.
   */
  private String _configId = "";

  public XmlNameService(CompilerBackend aBackend,
      String aDeviceName,
      String aOrderNumber,
      int aReleaseCycleNumber) {
    // Uses the shared default model factory. The other constructor allows a different factory for
    // creating the LNS service.
    this(aBackend, aDeviceName, aOrderNumber, aReleaseCycleNumber, ModelFactory.eINSTANCE);
  }

  public XmlNameService(CompilerBackend aBackend,
      String aDeviceName,
      String aOrderNumber,
      int aReleaseCycleNumber,
      ModelFactory modelFactory) {
    _backend = aBackend;
    _deviceName = aDeviceName;
    _orderNumber = aOrderNumber;
    _releaseCycleNumber = aReleaseCycleNumber;
    _modelFactory = modelFactory;
  }


  private TLNSHEXBINARY createLNSHEXBINARY(Fsst aFsst,
      byte[] aValue) {
    TLNSHEXBINARY hexbinary = new TLNSHEXBINARY();
    hexbinary.setFsst(aFsst.getName());
    hexbinary.setValue(aValue);
    return hexbinary;
  }

  private TLNSBOOLEAN createLNSBOOLEAN(Fsst aFsst,
      boolean aValue) {
    return BasicTypeFactory.getInstance().createTLNSBOOLEAN(aFsst.getName(), aValue);
  }

  private void populateCrcInfoCollector(CrcInformationCollector aCrcInfoCollector, TLNSVARIABLEDATA aVariableData, String aNewNamespacePart) {

    aCrcInfoCollector.addNamespacePart(aNewNamespacePart);
    aCrcInfoCollector.setAccessInfo(aVariableData.getAu8AccessInformation().getValue());
    aCrcInfoCollector.setType(aVariableData.getEVariableType().getValue().name());
    aCrcInfoCollector.setService(aVariableData.getEVariableAccessMode().name());
  }

  private TVARACCESSNODETYPE createLNSTreeNode(Fsst aFsst,
      ILnsNode aANode,
      ILnsNode aBNode,
      EChannelIDs[] aChannelIDs,
      TVARACCESSNODETYPE aParentNode,
      CrcInformationCollector aPreviousCrcInfoCollector) {

    // create current tree node
    TVARACCESSNODETYPE currentVarAccessNode = new TVARACCESSNODETYPE();
    currentVarAccessNode.setFsst(aFsst.getName());
    // The valid flag reflects only isAccessInformationValid. Dynamic nodes get variable data even
    // when this flag is false.
    currentVarAccessNode.setBVariableDataValid(createLNSBOOLEAN(aFsst, aANode.isAccessInformationValid()));

    // populate varaccess node with variable data
    if(aANode.isAccessInformationValid() || aANode.isDynamic()) {
      TLNSVARIABLEDATA tlnsVariableData = createTVariableData(aFsst, aANode, aBNode, aChannelIDs);
      currentVarAccessNode.setTVariableData(tlnsVariableData);
      // This reads access info, type and access mode back from the finished variable data, so it
      // must follow createTVariableData.
      populateCrcInfoCollector(aPreviousCrcInfoCollector, tlnsVariableData, aANode.getName());

      try {
        // _configId folds in the path-CRC data of every node that has variable data, so its final
        // value is only known after the whole tree has been walked. Anything that reads _configId
        // must run after the recursion returns.
        _configId = aPreviousCrcInfoCollector.xorWith(_configId);
      }
      catch(Exception e) {
        // unexpected error
        // log this exception
        ExceptionLogger.logException(e);

        String errMsg = NLS.bind(Messages.ConfigIdCalculationFailed, null);

        // create build marker for error
        PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errMsg, -1, BuildManager.isBuildRunning());

        // log this error message
        PlatformCorePlugin.getLogger(XmlNameService.class).error(errMsg, e);

        // signal the failed build
        BuildManager.setHasBuildFailed();
      }
    }
    // for dynamic node, additional information is required to PLC
    currentVarAccessNode.setBIsDynamicNode(createLNSBOOLEAN(aFsst, aANode.isDynamic()));

    // Range and calculation directive are only written for dynamic nodes. For other nodes the
    // dynamic data element stays unset.
    if(aANode.isDynamic()) {
      currentVarAccessNode.setTDynamicData(createLNSDynamicData(aFsst, aANode, aBNode, aChannelIDs));
    }

    // iterate over all children
    for(int i = 0; i < aANode.getChildNodes().size(); i++) {
      // sub trees are connected/identified by their name
      if(aBNode != null) {
        // B subtrees are matched to A subtrees by name, case-insensitively. If no B child matches,
        // the null result builds that whole subtree from the A node alone.
        ILnsNode bNode = findNodeInBChannelTree(aANode.getChildNodes().get(i), aBNode.getChildNodes());
        // Each child gets its own clone of the collector, so the namespace path it extends is this
        // node's path and not a sibling's. Sharing one collector would carry siblings' names into
        // each other's CRC data.
        createLNSTreeNode(aFsst, aANode.getChildNodes().get(i), bNode, aChannelIDs, currentVarAccessNode, (CrcInformationCollector) aPreviousCrcInfoCollector.clone());
      }
      else {
        createLNSTreeNode(aFsst, aANode.getChildNodes().get(i), null, aChannelIDs, currentVarAccessNode, (CrcInformationCollector) aPreviousCrcInfoCollector.clone());
      }
    }

    // add name of current node
    currentVarAccessNode.setTNodeNameList(createVarAccessNodeType(aFsst, aANode.getName()));

    // link present node to its given parent node
    if(aParentNode != null) {
      // create sub node list
      TLNSVARACCESSSUBNODELIST tlnsvaraccesssubnodelist = null;

      // if parent node does not yet contain a sub node list create a new one
      if(aParentNode.getTVarAccessSubNodeList() == null) {
        tlnsvaraccesssubnodelist = new TLNSVARACCESSSUBNODELIST();
        aParentNode.setTVarAccessSubNodeList(tlnsvaraccesssubnodelist);
      }
      // otherwise, retrieve reference to the existing one
      else {
        tlnsvaraccesssubnodelist = aParentNode.getTVarAccessSubNodeList();
      }

      tlnsvaraccesssubnodelist.setFsst(aFsst.getName());

      // for each sub node create a new entry in the sub node list
      TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry tVarAccesSubNodeListEntry = new TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry();
      tVarAccesSubNodeListEntry.setTSubNode(currentVarAccessNode);
      tlnsvaraccesssubnodelist.getTVarAccessSubNodeListEntry().add(tVarAccesSubNodeListEntry);
    }

    return currentVarAccessNode;
  }

  private TLNSDYNAMICDATA createLNSDynamicData(Fsst aFsst,
      ILnsNode aANode,
      ILnsNode aBNode,
      EChannelIDs[] aChannelIDs) {

    TLNSDYNAMICDATA dynamicData = new TLNSDYNAMICDATA();
    dynamicData.setFsst(aFsst.getName());

    dynamicData.setU32RangeMin(createINT32UDC(aFsst, aANode.getDynamicData().getRangeMin()));
    dynamicData.setU32RangeMax(createINT32UDC(aFsst, aANode.getDynamicData().getRangeMax()));
    dynamicData.setU8CalculationDirective(createCalculationDirectiveAsINT8UDC(aFsst, aChannelIDs, aANode.getDynamicData()));

    return dynamicData;
  }

  private INT8UDC createCalculationDirectiveAsINT8UDC(Fsst aFsst, EChannelIDs[] aChannelIDs, ILnsDynamicData aDynamicData) {
    // One CPU architecture per channel, in the same order as aChannelIDs. The resulting directive
    // is narrowed to short for the 8-bit field.
    EBackendTypes[] cpuArchitectures = new EBackendTypes[aChannelIDs.length];
    for(int i = 0; i < aChannelIDs.length; i++) {
      cpuArchitectures[i] = EBackendTypes.valueOf(getCpuArchitecture(_backend, aChannelIDs[i]).name());
    }

    return createINT8UDC(aFsst, (short) aDynamicData.getCalculationDirective(cpuArchitectures));
  }

  private ILnsNode findNodeInBChannelTree(ILnsNode anANodeChild, List<? extends ILnsNode> aBNodeChildren) {
    ILnsNode child = null;

    for(int i = 0; i < aBNodeChildren.size(); i++) {
      // The first case-insensitive match wins. Null is returned when no B child has the name.
      if(anANodeChild.getName().equalsIgnoreCase(aBNodeChildren.get(i).getName())) {
        child = aBNodeChildren.get(i);
        break;
      }
    }

    return child;

  }

  private TLNSNODENAMELIST createVarAccessNodeType(Fsst aFsst,
      String aVariableName) {

    // create TLNS NODE NAME LIST which has a name list identifying the VarAccessNode
    TLNSNODENAMELIST tlnsNodeNameList = new TLNSNODENAMELIST();
    TLNSNODENAMELIST.TNodeNameListEntry tNodeNameListEntry = new TLNSNODENAMELIST.TNodeNameListEntry();
    tNodeNameListEntry.setSzNodeName(createStringDC(aFsst, aVariableName));
    tlnsNodeNameList.getTNodeNameListEntry().add(tNodeNameListEntry);
    return tlnsNodeNameList;
  }

  private TLNSVARIABLEDATA createTVariableData(Fsst aFsst,
      ILnsNode aANode,
      ILnsNode aBNode,
      EChannelIDs[] aChannelIDs) {

    // create TLNS VARIABLE DATA which has variable access information
    TLNSVARIABLEDATA tlnsVariableData = new TLNSVARIABLEDATA();
    tlnsVariableData.setFsst(aFsst.getName());
    // always false
    tlnsVariableData.setBAccessInfoIsNextBrowseLnsEncodedId(createLNSBOOLEAN(aFsst, false));
    tlnsVariableData.setEVariableType(createVariableType(aFsst, aANode));
    // This is evaluated before the access information, so both nodes already carry their access
    // mode when they are encoded.
    tlnsVariableData.setEVariableAccessMode(createVariableAccessMode(aChannelIDs, aANode, aBNode));
    tlnsVariableData.setAu8AccessInformation(createAccessInformation(aFsst, aANode, aBNode, aChannelIDs));

    return tlnsVariableData;
  }

  /**
   * Creates the LNS access information for the specified LNS node. If there is a second LNS node, the access
   * information is concatenated in order to handle redundancy. CRC information is calculated. It is placed at the end
   * of each access information segment.
   *
   * @param aANode Mandatory A-Channel LNS node.
   * @param aBNode Optional B-Channel LNS node.
   * @param aChannelIDs Channels for that the system is designed.
   * @return Access information with CRC information.
   */
  private TLNSHEXBINARY createAccessInformation(Fsst aFsst,
      ILnsNode aANode,
      ILnsNode aBNode,
      EChannelIDs[] aChannelIDs) {

    byte[] accessInformation = allocateFullAccessInformation(aANode, aBNode, aChannelIDs);
    populateAccessInformation(aANode, aBNode, aChannelIDs, accessInformation);

    return createLNSHEXBINARY(aFsst, accessInformation);
  }

  private void populateAccessInformation(ILnsNode aANode, ILnsNode aBNode, EChannelIDs[] aChannelIDs, byte[] aAccessInformation) {

    // get CPU architecture of the A channel
    byte[] aChannelAccessInformation = createAccessInformationPerChannel(aANode, getCpuArchitecture(_backend, aChannelIDs[0]).getByteOrder());

    for(int i = 0; i < aChannelAccessInformation.length; i++) {
      aAccessInformation[i] = aChannelAccessInformation[i];
    }

    // second LNS node exists if the system uses two channels, i.e. channelIDs has two items
    if((aBNode != null) && (aChannelIDs.length == 2)) {
      // get CPU architecture of the B channel
      byte[] bChannelAccessInformation = createAccessInformationPerChannel(aBNode, getCpuArchitecture(_backend, aChannelIDs[1]).getByteOrder());
      // size of A channel access information is index to append B channel access information
      int iAppendIndex = aChannelAccessInformation.length;

      for(int i = 0; i < bChannelAccessInformation.length; i++) {
        aAccessInformation[iAppendIndex + i] = bChannelAccessInformation[i];
      }

    }
  }

  private ECpuArchitecture getCpuArchitecture(
      CompilerBackend xmlCompilerBackend,
      EChannelIDs aAChannelId) {
    return xmlCompilerBackend.getTargetDevice(aAChannelId).getCPUArchitecture(aAChannelId);
  }

  private byte[] allocateFullAccessInformation(ILnsNode aANode,
      ILnsNode aBNode,
      EChannelIDs[] aChannelIDs) {
    int iAccessInformationSize = 0;
    // Sizes the buffer from the raw encodings. This relies on addCrc returning an array of the
    // same length, because the CRC slot is already part of that length. For example, A = 12 and B
    // = 12 gives a 24-byte buffer.
    iAccessInformationSize += aANode.getBinaryAccessInformation(getCpuArchitecture(_backend, aChannelIDs[0]).getByteOrder()).length;

    // This must match the condition in populateAccessInformation. Otherwise the B segment would be
    // copied past the end of the buffer, or the buffer would keep unused trailing bytes.
    if((aBNode != null) && (aChannelIDs.length == 2)) {
      iAccessInformationSize += aBNode.getBinaryAccessInformation(getCpuArchitecture(_backend, aChannelIDs[1]).getByteOrder()).length;
    }

    return new byte[iAccessInformationSize];
  }

  private byte[] createAccessInformationPerChannel(ILnsNode aLnsNode, ByteOrder aByteOrder) {

    byte[] baAccessInformation = aLnsNode.getBinaryAccessInformation(aByteOrder);

    // Calculate CRC without CRC information (at the end of the array). Pay
    // attention to the fact, that the access information per channel is
    // allocated with the needed size. CRC information can be concatenated.

    CRCx crcHandler = new CRCx(CRCPolynomHandle.Ethernet);
    // The last 4 bytes of the encoded access information are reserved for the CRC-32 (Ethernet
    // polynomial), so only the bytes before them are checksummed. For a 12-byte array, the CRC
    // covers bytes 0..7 and fills 8..11. The array must therefore be at least 4 bytes long.
    int crcCalcLength = baAccessInformation.length - 4;
    int tCRC = crcHandler.CalculateCrc(baAccessInformation, crcCalcLength );

    // add crc to byte array
    byte[] byteArray = aLnsNode.addCrc(tCRC, aByteOrder);
    return byteArray;
  }

  private TLNSVARIABLEACCESSMODE createVariableAccessMode(EChannelIDs[] aChannelIDs, ILnsNode aANode, ILnsNode aBNode) {

    TLNSVARIABLEACCESSMODE tvarAccessMode = TLNSVARIABLEACCESSMODE.READONLY;

    // The decision order is: an I/O location set gives FORCE, then declared
    // VAR/VAR_INPUT/VAR_OUTPUT/LOCAL or any GLOBAL kind gives CONTROL, and anything else stays
    // READ_ONLY. The _FS variant is chosen when two channels are in use, otherwise _ST.
    boolean bDuplex = aChannelIDs.length == 2;
    EAccessMode calculatedAccessMode = EAccessMode.READ_ONLY;

    // LNS IO location is set -> output
    if (aANode.getIOLocationClass() != LocationTypeEnum.UNSPECIFIED_LOCATION)
    {
      if (bDuplex == true) {
        calculatedAccessMode = EAccessMode.FORCE_FS;
      }
      else {
        calculatedAccessMode = EAccessMode.FORCE_ST;
      }
    }
    // variable is declared as VAR, VAR_OUTPUT, VAR_INPUT
    else if (aANode.getSymbolClass() == SymbolClassEnum.INPUT || aANode.getSymbolClass() == SymbolClassEnum.OUTPUT || aANode.getSymbolClass() == SymbolClassEnum.LOCAL) {
      if (bDuplex == true) {
        calculatedAccessMode = EAccessMode.CONTROL_FS;
      }
      else {
        calculatedAccessMode = EAccessMode.CONTROL_ST;
      }
    }
    // variable is declared as global or global_pou or global_res
    else if (aANode.getSymbolClass() == SymbolClassEnum.GLOBAL || aANode.getSymbolClass() == SymbolClassEnum.GLOBAL_POU || aANode.getSymbolClass() == SymbolClassEnum.GLOBAL_RES) {
      if (bDuplex == true) {
        calculatedAccessMode = EAccessMode.CONTROL_FS;
      }
      else {
        calculatedAccessMode = EAccessMode.CONTROL_ST;
      }
    }
    else {
      calculatedAccessMode = EAccessMode.READ_ONLY;
    }

    // set the variable access mode for the LNS node
    aANode.setAccessMode(calculatedAccessMode);


    if(aBNode != null) {
      aBNode.setAccessMode(calculatedAccessMode);
    }

    // convert to wscd data type TVARIABLEACCESSMODE
    switch (calculatedAccessMode)
    {
      case INVALID:
        tvarAccessMode = TLNSVARIABLEACCESSMODE.INVALID;
        break;
      case READ_ONLY:
        tvarAccessMode = TLNSVARIABLEACCESSMODE.READONLY;
        break;
      case CONTROL_ST:
        tvarAccessMode = TLNSVARIABLEACCESSMODE.CONTROL_ST;
        break;
      case CONTROL_FS:
        tvarAccessMode = TLNSVARIABLEACCESSMODE.CONTROL_FS;
        break;
      case FORCE_ST:
        tvarAccessMode = TLNSVARIABLEACCESSMODE.FORCE_ST;
        break;
      case FORCE_FS:
        tvarAccessMode = TLNSVARIABLEACCESSMODE.FORCE_FS;
        break;
      // Any access mode without its own case maps to INVALID.
      default:
        tvarAccessMode = TLNSVARIABLEACCESSMODE.INVALID;
        break;
    }

    return tvarAccessMode;
  }

  private SSPTypesIEC61131DC createVariableType(Fsst aFsst, ILnsNode aLNSnode) {
    String dataTypeName = aLNSnode.getType().getTypeName();
    // valueOf throws IllegalArgumentException if the node's type name is not a TYPESIEC61131
    // constant.
    return BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(aFsst.getName(), TYPESIEC61131.valueOf(dataTypeName));
  }

  public TVARACCESSNODETYPE createNameTreeRoot(
      IPasProject aDevice,
      String aNameSpacePart,
      Fsst aFsst,
      ILnsNode aANode,
      ILnsNode aBNode,
      EChannelIDs[] aChannelIDs,
      CrcInformationCollector aCrcInfoCollector,
      ISystemEntity aRootInstance) {

    // The namespace part is added before the tree walk, so it prefixes every node's CRC path.
    aCrcInfoCollector.addNamespacePart(aNameSpacePart);

    // create variable container for all lns instances having identical lns names e.g. global variables
    TVARACCESSNODETYPE variableContainerNode = new TVARACCESSNODETYPE();

    variableContainerNode.setFsst(aFsst.getName());
    // The container only names the namespace and carries no variable data of its own.
    variableContainerNode.setBVariableDataValid(createLNSBOOLEAN(aFsst, false));

    // create TLNS NODE NAME LIST which has a name list identifying the VarAccessNode
    variableContainerNode.setTNodeNameList(new TLNSNODENAMELIST());
    TLNSNODENAMELIST.TNodeNameListEntry tNodeNameListEntry = new TLNSNODENAMELIST.TNodeNameListEntry();
    tNodeNameListEntry.setSzNodeName(createStringDC(aFsst, aNameSpacePart));
    variableContainerNode.getTNodeNameList().getTNodeNameListEntry().add(tNodeNameListEntry);

    // sub node list for all instances containing all variables
    TLNSVARACCESSSUBNODELIST tlnsvaraccesssubnodelist = new TLNSVARACCESSSUBNODELIST();
    tlnsvaraccesssubnodelist.setFsst(aFsst.getName());

    // The root is built with a null parent, so it does not link itself anywhere. It is attached to
    // the container's sub node list below. This call must also come before the config ID is
    // stored, because it completes _configId.
    TVARACCESSNODETYPE rootNode = createLNSTreeNode(aFsst, aANode, aBNode, aChannelIDs, null, aCrcInfoCollector);

    // finally store the config id in PLC process
    if(aRootInstance != null) {
      ISSPDevice pasDevice = LNSConfigIDRetriever.findIPasDevice(_deviceName);
      // If the lookup by this device name finds nothing, a second lookup is tried.
      // Assert.isNotNull throws AssertionFailedException when both fail.
      if (pasDevice == null) {
        pasDevice = LNSConfigIDRetriever.findIPasDevice("");
      }
      Assert.isNotNull(pasDevice);
      pasDevice.storeLNSConfigID(aRootInstance.getLogicalId(), _configId);
    }

    // for each sub node create a new entry in the sub node list
    TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry tVarAccesSubNodeListEntry = new TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry();
    tVarAccesSubNodeListEntry.setTSubNode(rootNode);
    tlnsvaraccesssubnodelist.getTVarAccessSubNodeListEntry().add(tVarAccesSubNodeListEntry);

    variableContainerNode.setTVarAccessSubNodeList(tlnsvaraccesssubnodelist);

    return variableContainerNode;
  }

  private TVARACCESSNODETYPE createNameTree(IPasProject aDevice, Fsst aFsst, ILnsNode aANode, ILnsNode aBNode, EChannelIDs[] aChannelIDs, ISystemEntity aRootInstance) {
    // Every tree starts with a fresh collector whose first namespace part is the project name.
    return createNameTreeRoot(aDevice, XmlDocUtils.getProjectName(aDevice), aFsst, aANode, aBNode, aChannelIDs, new CrcInformationCollector(), aRootInstance);
  }

  public void createDoc(IPasProject aDevice,
      ArrayList<SSPDocumentType> aDocumentList,
      Fsst aFsst,
      XmlRuntimeConfig aXmlRuntimeConfig,
      ISystemEntity aRootInstance) {

    // get the channel A tree
    EChannelIDs[] channelIds = new EChannelIDs[]{EChannelIDs.CHANNEL_A};
    // get the channel A&B tree
    EChannelIDs[] channelIAndIId = new EChannelIDs[]{EChannelIDs.CHANNEL_A, EChannelIDs.CHANNEL_B};

    // create filename for variable access tree document
    String fileName = XmlDocUtils.getRuntimeLnsName(aDevice, _deviceName, aFsst);

    // the name tree is always added to the ST file
    Fsst stFsst = Fsst.ST;

    SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
                                                          "ssp.platform.sw_domain::pst.document.header.v1",
                                                          XmlDocUtils.getRuntimeLnsDocumentContent(),
                                                          fileName,
                                                          XmlNameService.DOCUMENT_VERSION,
                                                          XmlDocUtils.getDocContentRootInfo());

    LNSVARACCESSTREECONTENT valeRootNode = new LNSVARACCESSTREECONTENT();
    // The tree content is always tagged ST, whatever aFsst is; aFsst only selects one or two
    // channels.
    valeRootNode.setFsst(stFsst.getName());

    EChannelIDs channelAId = EChannelIDs.CHANNEL_A;
    EChannelIDs channelBId = EChannelIDs.CHANNEL_B;

    // get the tree for channel a
    IMscLnsConfiguration channelAtree = _backend.getLnsConfiguration().get(channelAId);
    IMscLnsConfiguration channelBtree = null;
    // The B channel tree is only fetched for FS. For ST the tree is built from channel A with a
    // single channel ID.
    if(aFsst.equals(Fsst.FS)) {
      // get the tree for channel b
      channelBtree = _backend.getLnsConfiguration().get(channelBId);
    }

    if(aFsst.equals(Fsst.ST) == true) {
      // create vax tree from root node which has no node name
      valeRootNode.setTVarAccessRootNode(createNameTree(aDevice, stFsst, channelAtree.getLnsTree().getRootNode(), null, channelIds, aRootInstance));
    }
    else {
      valeRootNode.setTVarAccessRootNode(createNameTree(aDevice, stFsst, channelAtree.getLnsTree().getRootNode(), channelBtree.getLnsTree().getRootNode(), channelIAndIId, aRootInstance));
    }

    // Both config ID writes rely on createNameTree having already run, since that call is what
    // fills _configId.
    addDocumentLNSConfigId(valeRootNode);

    setLNSConfigId(aRootInstance);

    // Add document to document to HexFile converter map
    XmlDocUtils.addToDocumentConverterMap(doc, _deviceName, _orderNumber, _releaseCycleNumber, (int) channelAId.getChannelNumber(), stFsst, aRootInstance.getEntityName());

    doc.getDocumentContent().getDocumentContentAny().setAny(valeRootNode);

    // Add all to the document list
    aDocumentList.add(doc);
  }

  private void addDocumentLNSConfigId(LNSVARACCESSTREECONTENT aRootNode) {
    SSPTSSPIDDC lnsConfigId = new ObjectFactory().createSSPTSSPIDDC();
    lnsConfigId.setFsst(Fsst.ST.getName());
    // _configId is held as a hex string and converted to bytes for the document.
    lnsConfigId.setValue(MD5Calculator.hexToBytes(_configId));
    aRootNode.setLNSConfigID(lnsConfigId);
  }

  private void setLNSConfigId(ISystemEntity aRootInstance) {
    // The same config ID is also attached to the root instance as a new LNS service. Each call
    // adds another service entry.
    ILNSService lnsService = _modelFactory.createILNSService();

    lnsService.setConfigID(_configId);

    aRootInstance.getServices().add(lnsService);
  }

}
