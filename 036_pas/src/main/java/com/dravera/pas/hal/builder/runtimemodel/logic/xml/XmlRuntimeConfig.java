/*
 * Builds the runtime configuration document, which lists the other generated documents, and
 * records documents in the converter map. createDoc creates the document and its RPLConfig with a
 * new doc list and keeps both in fields. addDoc is called per channel by the POU code and data
 * builders and adds entries to that list. Because addDoc uses those fields, createDoc must run
 * before any addDoc call.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rpl.config.RPLConfig;

import java.util.ArrayList;

public class XmlRuntimeConfig extends XmlUtils
{
  /** XML Document Versioning */
  private final static String DOCUMENT_VERSION        = "0.1";
  private String              _deviceName             = null;
  /**
   * The config root is created in createDoc and shared with addDoc; it stays null until createDoc
   * runs.
   */
  RPLConfig                   _rplConfig             = null;
  /** writer specifier of document */
  Fsst                        _type                   = null;
  /** ssp document */
  SSPDocumentType             _doc                   = null;
  /** Backend Compiler */
  private CompilerBackend     _backend                = null;
  /** Order Number */
  private String               _orderNumber            = null;
  /** Release Cycle Number */
  private int                 _releaseCycleNumber;

  /**
   * The order number and release cycle number are passed unchanged into each converter map entry.
   */
  public XmlRuntimeConfig(final CompilerBackend backend, final String deviceName, final String orderNumber,
                          final int releaseCycleNumber)
  {
    _backend = backend;
    _deviceName = deviceName;
    _orderNumber = orderNumber;
    _releaseCycleNumber = releaseCycleNumber;
  }

  /**
   * Adds Document to the DocListTypeDC and the document converter map
   * 
   * @param doc
   *          - type SSPDocumentType
   * @param chid
   *          - type EChannelIDs
   * @param fsst
   * @param systemEntity
   */
  public void addDoc(SSPDocumentType doc, EChannelIDs chid, final Fsst fsst,
                     final ISystemEntity systemEntity)
  {
    _rplConfig.getTDocList();
    // The doc list entry is tagged with Fsst.ST and the channel. The converter map entry uses the
    // fsst argument and the system entity's name.
    addToDocListTypeDC(Fsst.ST, doc, _rplConfig.getTDocList(), chid);
    XmlDocUtils.addToDocumentConverterMap(doc, _deviceName, _orderNumber, _releaseCycleNumber,
                                          (int) chid.getChannelNumber(), fsst, systemEntity.getEntityName());
  }

  /**
   * Creates Config File
   * 
   * @param project
   *          - Pas Project
   * @param doclist
   *          - List for adding created Document
   * @param fsst
   * @param systemEntity
   */
  public void createDoc(final IPasProject project, final ArrayList <SSPDocumentType> doclist, final Fsst fsst,
                        final ISystemEntity systemEntity)
  {
    _type = fsst;
    // The document name is built from the project, the device name and fsst. fsst is also kept in
    // _type for the converter map entries below.
    String rpl = XmlDocUtils.getRuntimeName(project, _deviceName, _type);

    _doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
                                           XmlDocUtils.getRuntimeDocumentContent(), rpl, DOCUMENT_VERSION,
                                           XmlDocUtils.getDocContentRootInfo());

    _rplConfig = new RPLConfig();
    // The doc list starts from createDocListTypeDC and is filled later through addDoc.
    _rplConfig.setTDocList(createDocListTypeDC(Fsst.ST));
    _rplConfig.setFsst(Fsst.ST.getName());

    _doc.getDocumentContent().getDocumentContentAny().setAny(_rplConfig);
    // The runtime document itself is recorded in the converter map once for each channel ID the
    // backend reports.
    for (EChannelIDs chid : _backend.getChannelIDs())
    {
      XmlDocUtils.addToDocumentConverterMap(_doc, _deviceName, _orderNumber, _releaseCycleNumber,
                                            (int) chid.getChannelNumber(), _type, systemEntity.getEntityName());
    }
    doclist.add(_doc);
  }
}
// end class
