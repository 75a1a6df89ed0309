/*
 * Reads Modbus TCP/UDP limits and connection cycle times from a DDF configuration. Each getter
 * resolves the system part with getSystemEntity, inherited from AbstractSystemEntity, then takes
 * that part's "other" variation points through VariationPointUtils. It looks up one point by a
 * fixed name and turns the point's string value into an int with verifyIntegerValue. When the
 * named point is missing from the list, the getter returns 0 instead of failing. Callers reach the
 * class through one shared instance that getInstance creates on first use.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModbusSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.List;

public class ModbusTcpUdpSystemEntityUtils extends AbstractSystemEntity implements IDDFModbusSystemEntity
{

    /** The instance. */
    private static IDDFModbusSystemEntity instance = null;

    /**
     * Gets the single instance of ModbusTcpUdpSystemEntityUtils.
     *
     * @return single instance of ModbusTcpUdpSystemEntityUtils
     */
    public static IDDFModbusSystemEntity getInstance()
    {
        // The instance is built on the first call only, and every later call returns that same
        // object.
        if (instance == null)
        {
            instance = new ModbusTcpUdpSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFModbusSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        // The name constant is not declared in this class; it identifies which system part of the
        // configuration belongs to this entity.
        return MODBUS_TCP_UDP_NAME;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFModbusSystemEntity#getMaxNumberOfRioConnectionsForModbusTCP(DDFType)
     */
    @Override
    public int getMaxNumberOfRioConnectionsForModbusTCP(DDFType configuration)
    {

        // Although the variable is named for a cycle time, it holds the RIO connection count. It
        // stays 0 when the configuration has no "RioMbtcpMaxNbrConnections" point.
        int maximumCycleTime = 0;

        SystemPartType modbusBusSystemEntity = getSystemEntity(configuration);

        // Only the "other" variation points of the part are searched, not its configuration
        // variation points.
        List<VariationPointType> modbusVariationPoints = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(modbusBusSystemEntity);

        // The lookup is by this literal string, so the DDF must contain a point with exactly this
        // name.
        VariationPointType maximumRIOTCPConnections = VariationPointUtils.getInstance()
                .getVariationPoint(modbusVariationPoints, "RioMbtcpMaxNbrConnections");

        if (maximumRIOTCPConnections != null)
        {
            // The value comes from the point's string value through verifyIntegerValue. How text
            // that is not a number is handled depends on that method.
            maximumCycleTime =
                    VariationPointUtils.getInstance().verifyIntegerValue(maximumRIOTCPConnections.getValue());
        }
        return maximumCycleTime;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFModbusSystemEntity#getDefaultModbusConnectionCycleTime(DDFType)
     */
    @Override
    public int getDefaultModbusConnectionCycleTime(DDFType configuration)
    {

        // The default is 0, and it is returned unchanged when "DefaultConnectionCycleTimeUS" is
        // absent.
        int defaultModbusConnectionCycletime = 0;

        SystemPartType modbusBusSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> modbusVariationPoints = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(modbusBusSystemEntity);

        // The value is returned as stored, with no unit conversion. The name must match the DDF
        // point exactly.
        VariationPointType defaultConnectionCycleTimeUS = VariationPointUtils.getInstance()
                .getVariationPoint(modbusVariationPoints, "DefaultConnectionCycleTimeUS");

        if (defaultConnectionCycleTimeUS != null)
        {
            defaultModbusConnectionCycletime =
                    VariationPointUtils.getInstance().verifyIntegerValue(defaultConnectionCycleTimeUS.getValue());
        }
        return defaultModbusConnectionCycletime;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFModbusSystemEntity#getMinimumModbusConnectionCycleTime(DDFType)
     */
    @Override
    public int getMinimumModbusConnectionCycleTime(DDFType configuration)
    {

        // 0 is returned when there is no "MinimumConnectionCycleTimeUS" point. Callers comparing
        // against this bound therefore see 0 as the minimum.
        int minimumModbusConnectionCycletime = 0;

        SystemPartType modbusBusSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> modbusVariationPoints = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(modbusBusSystemEntity);

        // This getter and the two around it run the same steps and differ only in the point name
        // looked up.
        VariationPointType minimumConnectionCycleTimeUS = VariationPointUtils.getInstance()
                .getVariationPoint(modbusVariationPoints, "MinimumConnectionCycleTimeUS");

        if (minimumConnectionCycleTimeUS != null)
        {
            minimumModbusConnectionCycletime =
                    VariationPointUtils.getInstance().verifyIntegerValue(minimumConnectionCycleTimeUS.getValue());
        }
        return minimumModbusConnectionCycletime;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFModbusSystemEntity#getMaximumModbusConnectionCycleTime(DDFType)
     */
    @Override
    public int getMaximumModbusConnectionCycleTime(DDFType configuration)
    {
        // 0 is returned when there is no "MaximumConnectionCycleTimeUS" point, so a missing
        // maximum also reads as 0 rather than as unlimited.
        int maximumModbusConnectionCycletime = 0;

        SystemPartType modbusBusSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> modbusVariationPoints = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(modbusBusSystemEntity);

        VariationPointType maximumConnectionCycleTimeUS = VariationPointUtils.getInstance()
                .getVariationPoint(modbusVariationPoints, "MaximumConnectionCycleTimeUS");

        // The null check turns a missing point into the default instead of a NullPointerException.
        if (maximumConnectionCycleTimeUS != null)
        {
            maximumModbusConnectionCycletime =
                    VariationPointUtils.getInstance().verifyIntegerValue(maximumConnectionCycleTimeUS.getValue());
        }
        return maximumModbusConnectionCycletime;

    }
}
