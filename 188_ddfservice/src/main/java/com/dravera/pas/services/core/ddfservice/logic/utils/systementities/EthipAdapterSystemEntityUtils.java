/*
 * Ties the Ethernet/IP adapter's limits to its system part. The single instance is made on first
 * use, and each override reads either an "other" variation point or the common cycle-time entry
 * named ETHIP_CYCLEMULTIPLIER_NAME through the inherited helpers. Every override ignores its
 * entityName argument.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFEthipAdapterSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

/**
 * Ethernet/IP adapter entity. Its assembly, task cycle time and RPI limits are "other" variation points; its cycle times and multipliers are the common entity cycle times named ETHIP_CYCLETIME_NAME and ETHIP_CYCLEMULTIPLIER_NAME.
 */
public class EthipAdapterSystemEntityUtils extends AbstractSystemEntity implements IDDFEthipAdapterSystemEntity
{

    /** The instance. */
    private static IDDFEthipAdapterSystemEntity instance = null;

    /**
     * Gets the single instance of EthipAdapterSystemEntityUtils.
     *
     * @return single instance of EthipAdapterSystemEntityUtils
     */
    public static IDDFEthipAdapterSystemEntity getInstance()
    {
        // The class has no other fields, so one instance serves every configuration passed to the
        // getters.
        if (instance == null)
        {
            instance = new EthipAdapterSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFEthipAdapterSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        // getSystemEntity matches this name against each part's EntityInstanceName.
        return ETHIP_ADAPTER_NAME;
    }

    @Override
    public int getMinimumTaskCycleTime(DDFType configuration, String entityName)
    {
        // This and the maximum override replace the base class's EntityCycleTime lookup, so this
        // entity's task cycle times come only from variation points.
        return getOtherVariationPointValue(configuration, ETHIP_TASK_CYCLETIME_MIN_NAME);
    }

    @Override
    public int getMaximumTaskCycleTime(DDFType configuration, String entityName)
    {
        return getOtherVariationPointValue(configuration, ETHIP_TASK_CYCLETIME_MAX_NAME);
    }

    @Override
    public int getMaxNbrInputAssemblies(DDFType configuration, String entityName)
    {
        return getOtherVariationPointValue(configuration, ETHIP_MAX_INPUT_ASSEMBLIES_NAME);
    }

    @Override
    public int getMaxNbrOutputAssemblies(DDFType configuration, String entityName)
    {
        return getOtherVariationPointValue(configuration, ETHIP_MAX_OUTPUT_ASSEMBLIES_NAME);
    }

    @Override
    public int getMinEthipCycleMultiplier(DDFType configuration, String entityName)
    {
        // The fixed entry name makes this read the Minimum of that entry's CycleMultiplier, giving
        // 0 when the entry or its multiplier is missing.
        return getMinimumCycleMultiplier(configuration, ETHIP_CYCLEMULTIPLIER_NAME);
    }

    @Override
    public int getMaxEthipCycleMultiplier(DDFType configuration, String entityName)
    {
        return getMaximumCycleMultiplier(configuration, ETHIP_CYCLEMULTIPLIER_NAME);
    }

    @Override
    public int getMinSupportedRpi(DDFType configuration, String entityName)
    {
        return getOtherVariationPointValue(configuration, ETHIP_MIN_SUPPORTED_RPI_NAME);
    }

}
