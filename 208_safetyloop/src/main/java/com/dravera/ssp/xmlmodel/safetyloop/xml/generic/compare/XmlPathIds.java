/*
 * Maps complete slash-separated XML element paths to small int ids, 0 to 9, and returns 10 for any
 * path that is not in the table. The table is a static map that is filled once, when the class is
 * initialized, and lookups in idOf need an exact, case-sensitive match of the whole string.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

import java.util.HashMap;

public class XmlPathIds
{
  /**
   * Written only by the static initializer below, so after class initialization idOf only reads
   * it.
   */
  private static HashMap pathIds;

  public static final int DOC_ROOT_BLOCK_ID = 0;
  public static final int DOC_TYPE_ID = 1;
  public static final int DOC_HEADER_BLOCK_ID = 2;
  public static final int DOC_CONTENT_ROOT_BLOCK_ID = 3;

  public static final int PRODUCTION_ID = 4;
  public static final int CONSUMPTION_ID = 5;

  public static final int DEPENDENCY_CONSUMPTION_ID = 6;
  public static final int DEPENDENCY_PRODUCTION_ID = 7;

  public static final int MAPPING_CONSUMPTION_ID = 8;
  public static final int MAPPING_ELEMENT_PRODUCTION_ID = 9;

  /**
   * idOf returns this for any path not in the table, including null, because HashMap.get(null)
   * returns null here.
   */
  public static final int UNKNOWN_PATH_ID = 10;

  static
  {
    pathIds = new HashMap();

    // Every listed path ends in an SSPIDMD5 element, so only the id elements of these blocks are
    // recognized. For example "/Document/DocumentHeader/DocumentType/SSPIDMD5" maps to 1, while
    // the same path with a trailing slash maps to 10.
    pathIds
        .put("/Document/DocumentRootInfo/BlockID/SSPIDMD5", new Integer(DOC_ROOT_BLOCK_ID));
    pathIds
        .put("/Document/DocumentHeader/DocumentType/SSPIDMD5", new Integer(DOC_TYPE_ID));
    pathIds
        .put("/Document/DocumentHeader/DocumentHeaderBlockInfo/BlockID/SSPIDMD5", new Integer(DOC_HEADER_BLOCK_ID));
    pathIds
        .put("/Document/DocumentContent/DocumentContentRootInfo/BlockID/SSPIDMD5", new Integer(DOC_CONTENT_ROOT_BLOCK_ID));

    // The production and consumption paths differ only in their list and element names beneath
    // DATAFLOWBLOCK.
    pathIds
        .put("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/tProduction_ID/SSPIDMD5",
            new Integer(PRODUCTION_ID));

    pathIds
        .put("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/tConsumption_ID/SSPIDMD5",
            new Integer(CONSUMPTION_ID));

    pathIds
        .put("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONPRODUCTIONDEPENENCYLIST/ConsumptionProductionDependancy/tConsumption_ID/SSPIDMD5",
            new Integer(DEPENDENCY_CONSUMPTION_ID));

    pathIds
        .put("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONPRODUCTIONDEPENENCYLIST/ConsumptionProductionDependancy/ListOfProductions/tProduction_ID/SSPIDMD5",
            new Integer(DEPENDENCY_PRODUCTION_ID));

    pathIds
        .put("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping/tConsumption_ID/SSPIDMD5",
            new Integer(MAPPING_CONSUMPTION_ID));

    pathIds
        .put("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping/ListOfConsumptionElements/ConsumptionElement/ProductionElement/tProduction_ID/SSPIDMD5",
            new Integer(MAPPING_ELEMENT_PRODUCTION_ID));

  }

  /**
   * Returns the id stored for xmlPath, or UNKNOWN_PATH_ID when the map has no entry for it.
   */
  public static int idOf(String xmlPath)
  {
    Integer pathId;

    pathId = (Integer)pathIds.get(xmlPath);
    if (pathId == null)
    {
      return UNKNOWN_PATH_ID;
    }
    else
    {
      return pathId.intValue();
    }

  }
}
