/*
 * Parses a safety loop configuration document for one channel into a ConfigurationModel, then
 * flattens that model into a list of typed values. The channel id given at construction is passed
 * to the channel id, value and data flow handlers, which addHandlers registers by element name.
 * One ValueHandler and one DataFlowHandler instance are each shared across all of their element
 * names. collectValues then appends to the superclass list in a fixed order: cycle time tickers,
 * the VW enable flag and link, document translations, productions, then consumptions.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.configuration;

import com.dravera.ssp.xmlmodel.safetyloop.common.value.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.value.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.base.DocumentParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.base.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.handler.ConfigurationSspIdMd5Handler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.handler.DataFlowHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.handler.SspChannelIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.handler.ValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.model.ConfigurationModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.model.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.model.CycleTimeTicker;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.model.DataFlowMappingEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.model.DocumentTranslation;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.model.Production;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SafetyLoopConfiguration extends DocumentParser
{
	/**
	 * Created lazily by getModel; every later call returns the same instance.
	 */
	private ConfigurationModel model;
	private int channelId;

	public SafetyLoopConfiguration(int channelId)
	{
		this.channelId = channelId;
	}
	
	@Override
	protected DocumentModel getModel()
	{
		if (model == null)
		{
			model = new ConfigurationModel();
		}
		return model;
	}
	
	@Override
	protected void addHandlers(Map map)
	{
    map.put("SSPIDMD5", new ConfigurationSspIdMd5Handler(model));
    map.put("SSPCHID", new SspChannelIdHandler(channelId));

    ValueHandler valueHandler = new ValueHandler(model, channelId);
    map.put("GraceTime", valueHandler);
    map.put("DefaultValidTime", valueHandler);
    map.put("Length", valueHandler);
    map.put("Value", valueHandler);
    map.put("VWenable", valueHandler);

    // Registered under every element of the data flow subtree, from the translation list down to
    // the VW document link.
    DataFlowHandler dataFlowHandler = new DataFlowHandler(model, channelId);
    map.put("RioGenericConfiguration", dataFlowHandler);
    map.put("DocumentTranslationList", dataFlowHandler);
    map.put("DocumentTranslation", dataFlowHandler);
    map.put("InternalId", dataFlowHandler);
    map.put("ExternalId", dataFlowHandler);
    map.put("DataFlow", dataFlowHandler);
    map.put("ConsumptionList", dataFlowHandler);
    map.put("Consumption", dataFlowHandler);
    map.put("tConsumption_ID", dataFlowHandler);
    map.put("ProductionList", dataFlowHandler);
    map.put("Production", dataFlowHandler);
    map.put("tProduction_ID", dataFlowHandler);
    map.put("DataFlowMapping", dataFlowHandler);
    map.put("ConsumptionList", dataFlowHandler);
    map.put("Consumption", dataFlowHandler);
    map.put("External", dataFlowHandler);
    map.put("Internal", dataFlowHandler);
    map.put("CycleTimeList", dataFlowHandler);
    map.put("CycleTimeTicker", dataFlowHandler);
    map.put("VWDocLink", dataFlowHandler);
	}
	
	  /**
	   * Appends to the inherited list, so the order below fixes each value's position after the
	   * superclass values: two per ticker and four per production or consumption.
	   */
	  @Override
	  protected List collectValues()
	  {
	    List list = super.collectValues();
	    ConfigurationModel modelData = (ConfigurationModel) getModel();
	    
	    // The raw list is cast to LinkedList, so getCycleTimeTickers must return one or a
	    // ClassCastException is thrown.
	    for (CycleTimeTicker ticker : (LinkedList<CycleTimeTicker>) modelData.getConfiguration().getCycleTimeTickers())
	    {
	      list.add(ValueFactory.create(DataType.SSP_ID, ticker.getTickerId(), "CycleTimeTickerID"));
        list.add(ValueFactory.create(DataType.INT32U, ticker.getValue(), "CycleTimeTickerValue"));
	    }
	    // Emitted once after all tickers, even when there are no tickers.
	    list.add(ValueFactory.create(DataType.INT32U, modelData.getConfiguration().getVwEnableFlag(), "VwEnableFlag"));
      list.add(ValueFactory.create(DataType.SSP_ID, modelData.getConfiguration().getVwLinkSspId(), "VWLinkSSPID"));
      
      // Translations without an external id are skipped entirely, so their internal id is not
      // emitted either.
      for (DocumentTranslation translation : (LinkedList<DocumentTranslation>) modelData.getConfiguration().getDocumentTranslations())
      {
        if (translation.getExternalId() != null)
        {
          list.add(ValueFactory.create(DataType.SSP_ID, translation.getExternalId(), "DocTransExternalID"));
          list.add(ValueFactory.create(DataType.SSP_ID, translation.getInternalId(), "DocTransInternalID"));
        }
      }
      
      for (Production production : (LinkedList<Production>) modelData.getConfiguration().getDataFlow().getProductions())
      {
        // The production's own id is emitted first, and the mapped internal id that follows uses
        // the same label.
        String id = production.getId();
        list.add(ValueFactory.create(DataType.SSP_ID, id, "ProductionInternalID"));
        
        String internalId = null;
        long productionLength = 0;
        
        // Linear search for the first production mapping whose external id equals this
        // production's id; later matches are ignored. Example: id P1 with mappings (P2, I3, 8) and
        // (P1, I7, 16) yields I7 and length 16.
        for (DataFlowMappingEntry mapping : (LinkedList<DataFlowMappingEntry>) modelData.getConfiguration().getDataFlowMapping().getProductionMappings())
        {
          if (mapping.getExternalId().equals(id))
          {
            internalId = mapping.getInternalId();
            productionLength = mapping.getLength();
            break;
          }
        }
        // Without a match this emits a null id and length 0, which keeps four values per
        // production.
        list.add(ValueFactory.create(DataType.SSP_ID, internalId, "ProductionInternalID"));
        list.add(ValueFactory.create(DataType.INT32U, productionLength, "ProductionLength"));
        
        long productionDefaultValidTime = production.getDefaultValidTime();
        list.add(ValueFactory.create(DataType.INT32U, productionDefaultValidTime, "ProductionDefaultValidTime"));
      }
      
      // Mirrors the production loop but looks up consumption mappings and ends with the grace time
      // instead of the default valid time.
      for (Consumption consumption : (LinkedList<Consumption>) modelData.getConfiguration().getDataFlow().getConsumptions())
      {
        String id = consumption.getId();
        list.add(ValueFactory.create(DataType.SSP_ID, id, "ConsumptionInternalID"));
        
        String consumptionInternalId = null;
        long length = 0;
        
        for (DataFlowMappingEntry mapping : (LinkedList<DataFlowMappingEntry>) modelData.getConfiguration().getDataFlowMapping().getConsumptionMappings())
        {
          if (mapping.getExternalId().equals(id))
          {
            consumptionInternalId = mapping.getInternalId();
            length = mapping.getLength();
            break;
          }
        }
        // Emitted even without a match, then as null with length 0, so every consumption adds
        // exactly four values.
        list.add(ValueFactory.create(DataType.SSP_ID, consumptionInternalId, "ConsumptionInternalID"));
        list.add(ValueFactory.create(DataType.INT32U, length, "ConsumptionLength"));
              
        long consumptionGraceTime = consumption.getGraceTime();
        list.add(ValueFactory.create(DataType.INT32U, consumptionGraceTime, "ConsumptionGracetime"));
      }
        
      return list;
	  }
}
