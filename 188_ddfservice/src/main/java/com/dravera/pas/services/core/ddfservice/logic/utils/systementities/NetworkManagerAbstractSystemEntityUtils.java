/*
 * Base class for network-manager system entities. It reads the channel count stored on the system
 * part and a set of SNET limits and TxPDO/TxSPDO cycle-time bounds. Each numeric getter uses the
 * same chain: getSystemEntity, then the part's "other" variation points, then a lookup of one
 * fixed point name, then verifyIntegerValue on its value. Unlike the Modbus getters, these neither
 * check the system part nor the found point for null. A configuration lacking either one ends in a
 * NullPointerException rather than 0. Online commands are listed by handing the network-service
 * command set to the inherited getSystemEntityOnlineCommands.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNetworkManagerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_nws;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.List;

public abstract class NetworkManagerAbstractSystemEntityUtils extends AbstractSystemEntity
        implements IDDFNetworkManagerSystemEntity
{

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getNumberOfChannelsOnDevice(DDFType)
     */
    @Override
    public int getNumberOfChannelsOnDevice(DDFType configuration)
    {

        // The initial 0 is always overwritten before return, so it never acts as a fallback.
        int numberOfChannels = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        // The count is read from the system part itself, not from a variation point. If
        // getSystemEntity returns null, this dereference throws NullPointerException.
        numberOfChannels = networkManagerSystemEntity.getNumberOfChannels();

        return numberOfChannels;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getAllOnlineCommands(DDFType)
     */
    @Override
    public Enum<?>[] getAllOnlineCommands(DDFType configuration)
    {
        // A new service object is built on each call. Only its service name and command list are
        // used.
        IDDFBasic_online_service nwsCommands = new DDFPas_services_nws();

        // The inherited helper combines the configuration with this service's name and commands.
        // Subclasses get the network-service command set without overriding this method.
        Enum<?>[] systemEntityOnlineCommands = getSystemEntityOnlineCommands(configuration,
                nwsCommands.getServiceName(), nwsCommands.getServiceCommands());
        return systemEntityOnlineCommands;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfConsumedShbs(DDFType)
     */
    @Override
    public int getSnetMaxNoOfConsumedShbs(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        // Only the "other" variation points are searched, as in every numeric getter of this
        // class.
        List<VariationPointType> listOfVariationPoints = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        VariationPointType maxNumberOfConsumedShbs = VariationPointUtils.getInstance()
                .getVariationPoint(listOfVariationPoints, "SnetMaxNoOfConsumedShbs");

        // The found point is dereferenced without a check. If "SnetMaxNoOfConsumedShbs" is absent
        // and the lookup returns null, this line throws instead of returning 0.
        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfConsumedShbs.getValue());

        return maxNumber;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfFsReceivePackages(DDFType)
     */
    @Override
    public int getSnetMaxNoOfFsReceivePackages(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // This getter and the following Snet getters differ only in the point name passed here.
        // Adding a new limit means copying this chain with the new name.
        VariationPointType maxNumberOfFSReceivePackages = VariationPointUtils.getInstance()
                .getVariationPoint(networkManagerVariationPointGroup, "SnetMaxNoOfFsReceivePackages");

        // The value text goes through verifyIntegerValue, for example "64" gives 64.
        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfFSReceivePackages.getValue());

        return maxNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfMappableFSVariables(DDFType)
     */
    @Override
    public int getSnetMaxNoOfMappableFSVariables(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // The lookup string, not the method name, is what must appear in the DDF. Here both read
        // "SnetMaxNoOfMappableFSVariables".
        VariationPointType maxNumberOfMappableFSVariables = VariationPointUtils.getInstance()
                .getVariationPoint(networkManagerVariationPointGroup, "SnetMaxNoOfMappableFSVariables");

        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfMappableFSVariables.getValue());

        return maxNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfMappableSTVariables(DDFType)
     */
    @Override
    public int getSnetMaxNoOfMappableSTVariables(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // "SnetMaxNoOfMappableSTVariables" is looked up among the same points as the FS variant
        // above.
        VariationPointType maxNumberOfMappableSTVariables = VariationPointUtils.getInstance()
                .getVariationPoint(networkManagerVariationPointGroup, "SnetMaxNoOfMappableSTVariables");

        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfMappableSTVariables.getValue());

        return maxNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfProducedShbs(DDFType)
     */
    @Override
    public int getSnetMaxNoOfProducedShbs(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // This lookup reads the produced count, the counterpart of the consumed count read by
        // getSnetMaxNoOfConsumedShbs.
        VariationPointType maxNumberOfProductedShbs = VariationPointUtils.getInstance()
                .getVariationPoint(networkManagerVariationPointGroup, "SnetMaxNoOfProducedShbs");

        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfProductedShbs.getValue());

        return maxNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfRxPdos(DDFType)
     */
    @Override
    public int getSnetMaxNoOfRxPdos(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // The Rx and Tx PDO and SPDO limits are four separate points, each read on its own.
        VariationPointType maxNumberOfRxPDOs =
                VariationPointUtils.getInstance().getVariationPoint(networkManagerVariationPointGroup, "SnetMaxNoOfRxPdos");

        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfRxPDOs.getValue());

        return maxNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfRxSpdos(DDFType)
     */
    @Override
    public int getSnetMaxNoOfRxSpdos(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        VariationPointType maxNumberOfRxSPDOs =
                VariationPointUtils.getInstance().getVariationPoint(networkManagerVariationPointGroup, "SnetMaxNoOfRxSpdos");

        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfRxSPDOs.getValue());

        return maxNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfStaticEventRoutes(DDFType)
     */
    @Override
    public int getSnetMaxNoOfStaticEventRoutes(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // The point name is split onto its own line, but the call is the same two-argument lookup
        // as the others.
        VariationPointType maxNumberOfStaticEventRoutes = VariationPointUtils.getInstance().getVariationPoint(
                networkManagerVariationPointGroup,
                "SnetMaxNoOfStaticEventRoutes");

        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfStaticEventRoutes.getValue());

        return maxNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfTxPdos(DDFType)
     */
    @Override
    public int getSnetMaxNoOfTxPdos(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // A missing "SnetMaxNoOfTxPdos" point leads to a NullPointerException on the next line, as
        // with every getter here.
        VariationPointType maxNumberOfTxPDOs =
                VariationPointUtils.getInstance().getVariationPoint(networkManagerVariationPointGroup, "SnetMaxNoOfTxPdos");

        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfTxPDOs.getValue());

        return maxNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetMaxNoOfTxSpdos(DDFType)
     */
    @Override
    public int getSnetMaxNoOfTxSpdos(DDFType configuration)
    {
        int maxNumber = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        VariationPointType maxNumberOfTxSPDOs =
                VariationPointUtils.getInstance().getVariationPoint(networkManagerVariationPointGroup, "SnetMaxNoOfTxSpdos");

        maxNumber = VariationPointUtils.getInstance().verifyIntegerValue(maxNumberOfTxSPDOs.getValue());

        return maxNumber;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetTxPDOMinRTFNCycleTimeUS(DDFType)
     */
    @Override
    public int getSnetTxPDOMinRTFNCycleTimeUS(DDFType configuration)
    {
        int minCycleTime = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // The DDF name is "TxPDOMinRTFNCycleTimeUs". It has no "Snet" prefix and ends in "Us",
        // unlike the method name, which ends in "US", so renaming the method must not change this
        // string.
        VariationPointType minTxPDOCycleTime = VariationPointUtils.getInstance()
                .getVariationPoint(networkManagerVariationPointGroup, "TxPDOMinRTFNCycleTimeUs");

        // The value is returned as stored, with no unit conversion.
        minCycleTime = VariationPointUtils.getInstance().verifyIntegerValue(minTxPDOCycleTime.getValue());

        return minCycleTime;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetTxPDOMaxRTFNCycleTimeUS(DDFType)
     */
    @Override
    public int getSnetTxPDOMaxRTFNCycleTimeUS(DDFType configuration)
    {
        int maxCycleTime = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // The maximum is read from "TxPDOMaxRTFNCycleTimeUs". No check here ensures that it is at
        // least the minimum read by getSnetTxPDOMinRTFNCycleTimeUS.
        VariationPointType maxTxPDOCycleTime = VariationPointUtils.getInstance()
                .getVariationPoint(networkManagerVariationPointGroup, "TxPDOMaxRTFNCycleTimeUs");

        maxCycleTime = VariationPointUtils.getInstance().verifyIntegerValue(maxTxPDOCycleTime.getValue());

        return maxCycleTime;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetTxSPDOMinRTFNCycleTimeUS(DDFType)
     */
    @Override
    public int getSnetTxSPDOMinRTFNCycleTimeUS(DDFType configuration)
    {

        int minCycleTime = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        // The SPDO bounds use their own points, "TxSPDOMinRTFNCycleTimeUs" and
        // "TxSPDOMaxRTFNCycleTimeUs", separate from the PDO bounds above.
        VariationPointType minTxSPDOCycleTime = VariationPointUtils.getInstance()
                .getVariationPoint(networkManagerVariationPointGroup, "TxSPDOMinRTFNCycleTimeUs");

        minCycleTime = VariationPointUtils.getInstance().verifyIntegerValue(minTxSPDOCycleTime.getValue());

        return minCycleTime;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSnetTxSPDOMaxRTFNCycleTimeUS(DDFType)
     */
    @Override
    public int getSnetTxSPDOMaxRTFNCycleTimeUS(DDFType configuration)
    {
        int maxCycleTime = 0;

        SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);

        List<VariationPointType> networkManagerVariationPointGroup = VariationPointUtils.getInstance()
                .getSpecificSystemPartOtherVariationPoints(networkManagerSystemEntity);

        VariationPointType maxTxSPDOCycleTime = VariationPointUtils.getInstance()
                .getVariationPoint(networkManagerVariationPointGroup, "TxSPDOMaxRTFNCycleTimeUs");

        // Absence of "TxSPDOMaxRTFNCycleTimeUs" surfaces here as a NullPointerException.
        maxCycleTime = VariationPointUtils.getInstance().verifyIntegerValue(maxTxSPDOCycleTime.getValue());

        return maxCycleTime;

    }

}
