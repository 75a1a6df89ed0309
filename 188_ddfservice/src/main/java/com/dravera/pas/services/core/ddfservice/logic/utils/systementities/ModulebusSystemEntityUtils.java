/*
 * Reads module-bus data from a DDF configuration. The RIO protocol version comes from the system
 * part's configuration variation points. The supported hardware modules come from the names of the
 * points in its "SupportedModules" group. Both getters return defaults, 0 or an empty list, when
 * the configuration has no matching system part. Callers use one shared instance that getInstance
 * creates on first use.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModuleBusSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointGroupType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.List;

public class ModulebusSystemEntityUtils extends AbstractSystemEntity implements IDDFModuleBusSystemEntity
{

    /** The instance. */
    private static IDDFModuleBusSystemEntity instance = null;

    /**
     * Gets the single instance of ModulebusSystemEntityUtils.
     *
     * @return single instance of ModulebusSystemEntityUtils
     */
    public static IDDFModuleBusSystemEntity getInstance()
    {
        if (instance == null)
        {
            // It is created on first use, and later calls return the same object.
            instance = new ModulebusSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFModuleBusSystemEntity
     * #getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        return MODULEBUS_NAME;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFModuleBusSystemEntity
     * #getRioMbusProtocolVersion(DDFType)
     */
    @Override
    public int getRioMbusProtocolVersion(DDFType configuration)
    {
        // Despite its name, this variable holds the protocol version. It is returned as 0 when
        // either the system part or the "RioMbusProtocolVersion" point is missing.
        int maxNumberOfModules = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        // Without a system part for this configuration, the result is 0.
        if (networkManagerSystemEntity == null)
        {
            return maxNumberOfModules;
        }

        // This getter searches the configuration variation points, unlike the other getters in
        // these files, which search the "other" variation points.
        List<VariationPointType> moduleVariationBindings = VariationPointUtils.getInstance()
                .getSpecificSystemPartConfigurationVariationPoints(networkManagerSystemEntity);

        VariationPointType maxNumberOfTxSPDOs =
                VariationPointUtils.getInstance().getVariationPoint(moduleVariationBindings, "RioMbusProtocolVersion");

        // If the lookup yields null, the result stays 0.
        if (maxNumberOfTxSPDOs != null)
        {
            // The point's value string is converted through verifyIntegerValue, for example "2"
            // gives 2.
            maxNumberOfModules = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfTxSPDOs.getValue());
        }

        return maxNumberOfModules;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFModuleBusSystemEntity
     * #getSupportedHardwareModules(DDFType)
     */
    @Override
    public List<Integer> getSupportedHardwareModules(DDFType configuration)
    {
        // A new list is built on each call. Callers get an empty list, not null, when there is no
        // system part.
        List<Integer> listOfSupportedModules = new ArrayList<>();

        SystemPartType modulebusSystemEntity = getSystemEntity(configuration);

        if (modulebusSystemEntity != null)
        {
            // The "SupportedModules" group is searched among the part's "other" variation point
            // groups.
            List<VariationPointGroupType> variationPointGroup =
                    VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPointGroups(modulebusSystemEntity);

            VariationPointGroupType supportedModulesVariationPointGroup = VariationPointUtils.getInstance()
                    .getVariationPointGroup(variationPointGroup, "SupportedModules");

            // The group's points are iterated directly. The list keeps their order, and duplicate
            // names give duplicate entries.
            for (VariationPointType supportedModulePoint : supportedModulesVariationPointGroup.getVariationPoint())
            {
                // The module number is carried in the point's name, not in its value.
                String modulePoint = supportedModulePoint.getVariationPointName();

                // Integer.decode accepts decimal, hex with a 0x, 0X or # prefix, and octal with a
                // leading 0. For example, "26" gives 26, "0x1A" gives 26 and "010" gives 8. Any
                // other text throws NumberFormatException, which ends the whole call.
                int value = Integer.decode(modulePoint).intValue();

                listOfSupportedModules.add(Integer.valueOf(value));
            }

            // This branch returns the same list object as the fallback below. Only its contents
            // differ.
            return listOfSupportedModules;

        }

        return listOfSupportedModules;
    }

}
