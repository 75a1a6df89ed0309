package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

/**
 * Interface for handling the DDF entries for Networkmanager system
 */
public interface IDDFNetworkManagerSystemEntity extends IDDFSystemEntity {

    /**
     * The constant names differ from the strings they hold. The string is the key, so renaming a
     * constant leaves lookups unchanged, while editing a string changes the key.
     */
    String MaximumNumberOfTxPDOs     = "SnetMaxNoOfTxPdos";
    String MaximumNumberOfRxPDOs     = "SnetMaxNoOfRxPdos";
    String MaximumNumberOfSataticEventRoutes       = "SnetMaxNoOfStaticEventRoutes";
    String MaximumNumberOfTxSPDOs    = "SnetMaxNoOfTxSpdos";
    String MaximumNumberOfRxSPDOs     = "SnetMaxNoOfRxSpdos";
    String MaximumNumberOfConsumedShbs = "SnetMaxNoOfConsumedShbs";
    String MaximumNumberOfProducedShbs = "SnetMaxNoOfProducedShbs";
    String MaximumNumberOfFSReveicePackages      = "SnetMaxNoOfFsReceivePackages";

    /**
     * Values under these keys are in microseconds, as the Us suffix and the getter comments below
     * state.
     */
    String TxPDOMinRTFNCycleTimeUs = "TxPDOMinRTFNCycleTimeUs";
    String TxPDOMaxRTFNCycleTimeUs = "TxPDOMaxRTFNCycleTimeUs";
    String TxSPDOMinRTFNCycleTimeUs = "TxSPDOMinRTFNCycleTimeUs";
    String TxSPDOMaxRTFNCycleTimeUs = "TxSPDOMaxRTFNCycleTimeUs";
    
    String MaximumNumberOfMappableFSVariables = "SnetMaxNoOfMappableFSVariables";
    String MaximumNumberOfMappableSTVariables = "SnetMaxNoOfMappableSTVariables";
    
    
    /**
     * Declared next to the inherited getNumberOfChannelsOnEntity, so implementers must provide
     * both.
     */
    int getNumberOfChannelsOnDevice(DDFType ddf);
    
    /**
     * Get the number of Tx PDOs
     */
    int getSnetMaxNoOfTxPdos(DDFType ddf);

    /**
     * Get the maximum number of Rx PDOs
     */
    int getSnetMaxNoOfRxPdos(DDFType ddf);

    /**
     * Get the maximum number of static event routes
     */
    int getSnetMaxNoOfStaticEventRoutes(DDFType ddf);

    /**
     * Get the maximum number of Tx SPDOs
     */
    int getSnetMaxNoOfTxSpdos(DDFType ddf);

    /**
     * Get the Maximum number of Rx SPDOs
     */
    int getSnetMaxNoOfRxSpdos(DDFType ddf);

    /**
     * Get the maximum number of Consumers SHBs
     */
    int getSnetMaxNoOfConsumedShbs(DDFType ddf);

    /**
     * Get the maximum number of Producers SHBs
     */
    int getSnetMaxNoOfProducedShbs(DDFType ddf);

    /**
     * Get the maximum number of supported FS received packages
     */
    int getSnetMaxNoOfFsReceivePackages(DDFType ddf);
    
    /**
     * Get the minimum RT/FN cycle time in microseconds for a TxPDO 
     */
    int getSnetTxPDOMinRTFNCycleTimeUS(DDFType ddf);
    
    /**
     * Get the maximum RT/FN cycle time in microseconds for a TxPDO 
     */
    int getSnetTxPDOMaxRTFNCycleTimeUS(DDFType ddf);
    
    /**
     * Get the minimum RT/FN cycle time in microseconds for a TxSPDO
     */
    int getSnetTxSPDOMinRTFNCycleTimeUS(DDFType ddf);
    
    /**
     * Get the maximum RT/FN cycle time in microseconds for a TxSPDO
     */
    int getSnetTxSPDOMaxRTFNCycleTimeUS(DDFType ddf);
    
    /**
     * Get the maximum number of mappable FS variables
     */
    int getSnetMaxNoOfMappableFSVariables(DDFType ddf);
    
    /**
     * Get the maximum number of mappable St variables
     */
    int getSnetMaxNoOfMappableSTVariables(DDFType ddf);
}
