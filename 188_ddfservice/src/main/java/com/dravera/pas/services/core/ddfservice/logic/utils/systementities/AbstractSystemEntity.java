/*
 * Answers queries about one system part of a DDF configuration. Each subclass supplies a name
 * through getSystemEntityName, and every getter first resolves the matching part with
 * getSystemEntity, then reads phase, ordering groups, cycle times, document converters, channels
 * or variation points from it. No state is kept between calls, so each query scans the
 * configuration's system parts again. Missing structure at any level becomes 0, false, null or an
 * empty result rather than an error. Entity-specific limits and online commands are empty defaults
 * for subclasses to override, and two protected helpers read variation points through
 * VariationPointUtils for those subclasses.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_service_dwnld;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_nws;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ChannelSpecificEntityInstanceNamesType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.CommonSystemPartPropertiesType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.EntityCycleTimeType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.EntityOrderingInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.PSS4000Product;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartOrderingInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Common part of every system entity helper. The entity is the system part of the DDF whose
 * EntityInstanceName equals getSystemEntityName(); every getter gives 0, false or null when the
 * DDF has no such part, or the part lacks the entry asked for.
 */
public abstract class AbstractSystemEntity implements IDDFSystemEntity
{

    /*
     * (non-Javadoc)
     * 
     * @see IDDFSystemEntity#getSystemEntity(DDFType)
     */
    @Override
    public SystemPartType getSystemEntity(DDFType configuration)
    {
        // Only a PSS4000Product platform part carries system parts; a null configuration or any
        // other platform part gives null.
        if (configuration != null && configuration.getPlatformSpecificPart() instanceof PSS4000Product)
        {
            for (SystemPartType systemPart : ((PSS4000Product) configuration.getPlatformSpecificPart()).getSystemPart())
            {
                // The first part whose instance name matches exactly (case-sensitive) wins, so any
                // later part with the same name is never seen.
                if (getSystemEntityName().equals(systemPart.getEntityInstanceName()))
                {
                    return systemPart;
                }
            }
        }
        return null;
    }

    @Override
    public int getPhase(DDFType configuration)
    {
        // A missing part and a missing phase both give 0, so a result of 0 cannot tell an unset
        // phase from a phase of 0.
        SystemPartType systemPart = getSystemEntity(configuration);
        // Phase is optional in the DDF: an absent one reads as 0.
        return (systemPart == null || systemPart.getPhase() == null) ? 0 : systemPart.getPhase();
    }

    @Override
    public int getBootUpOrderNumber(DDFType configuration)
    {
        // Passing true selects the boot-up group from the ordering info, while getComGroupOrder
        // passes false to select the communication group.
        EntityOrderingInfoType bootUpGroup = getOrderingInfo(configuration, true);
        return bootUpGroup == null ? 0 : bootUpGroup.getGroupOrderNumber();
    }

    @Override
    public boolean isInBootUpGroup(DDFType configuration)
    {
        EntityOrderingInfoType bootUpGroup = getOrderingInfo(configuration, true);
        // The order number and the membership flag are read separately: a group entry with its
        // flag off reads false here, while getBootUpOrderNumber still returns its number.
        return bootUpGroup != null && bootUpGroup.isIsElementOfGroup();
    }

    @Override
    public int getComGroupOrder(DDFType configuration)
    {
        EntityOrderingInfoType comGroup = getOrderingInfo(configuration, false);
        return comGroup == null ? 0 : comGroup.getGroupOrderNumber();
    }

    @Override
    public boolean isInComGroup(DDFType configuration)
    {
        EntityOrderingInfoType comGroup = getOrderingInfo(configuration, false);
        return comGroup != null && comGroup.isIsElementOfGroup();
    }

    @Override
    public int getDefaultEntityCycleTime(DDFType configuration, String entityName)
    {
        // The entry is found by entityName, compared ignoring case, among the part's
        // EntityCycleTime entries; for example, "Task" matches an entry named "TASK".
        EntityCycleTimeType cycleTime = getEntityCycleTime(configuration, entityName);
        return cycleTime == null ? 0 : cycleTime.getDefaultCycleTime();
    }

    @Override
    public int getMinimumEntityCycleTime(DDFType configuration, String entityName)
    {
        EntityCycleTimeType cycleTime = getEntityCycleTime(configuration, entityName);
        return cycleTime == null ? 0 : cycleTime.getMinimumCycleTime();
    }

    @Override
    public int getMaximumEntityCycleTime(DDFType configuration, String entityName)
    {
        EntityCycleTimeType cycleTime = getEntityCycleTime(configuration, entityName);
        return cycleTime == null ? 0 : cycleTime.getMaximumCycleTime();
    }

    @Override
    public int getMinimumCycleMultiplier(DDFType configuration, String entityName)
    {
        EntityCycleTimeType cycleTime = getEntityCycleTime(configuration, entityName);
        // A cycle-time entry without a CycleMultiplier gives 0 here, even when its cycle times are
        // set.
        return (cycleTime == null || cycleTime.getCycleMultiplier() == null) ? 0 : cycleTime.getCycleMultiplier().getMinimum();
    }

    @Override
    public int getMaximumCycleMultiplier(DDFType configuration, String entityName)
    {
        EntityCycleTimeType cycleTime = getEntityCycleTime(configuration, entityName);
        return (cycleTime == null || cycleTime.getCycleMultiplier() == null) ? 0 : cycleTime.getCycleMultiplier().getMaximum();
    }

    @Override
    public int getMaximumTaskCycleTime(DDFType configuration, String entityName)
    {
        EntityCycleTimeType cycleTime = getEntityCycleTime(configuration, entityName);
        return cycleTime == null ? 0 : cycleTime.getMaximumTaskCycleTime();
    }

    @Override
    public int getMinimumTaskCycleTime(DDFType configuration, String entityName)
    {
        EntityCycleTimeType cycleTime = getEntityCycleTime(configuration, entityName);
        // The Ethernet/IP adapter overrides both task cycle-time getters to read variation points
        // instead of this entry.
        return cycleTime == null ? 0 : cycleTime.getMinimumTaskCycleTime();
    }

    /*
     * The assembly, Ethernet/IP multiplier and RPI limits belong to the Ethernet/IP adapter only,
     * which overrides them; every other entity has none.
     */
    @Override
    public int getMaxNbrInputAssemblies(DDFType configuration, String entityName)
    {
        return 0;
    }

    @Override
    public int getMaxNbrOutputAssemblies(DDFType configuration, String entityName)
    {
        return 0;
    }

    @Override
    public int getMinEthipCycleMultiplier(DDFType configuration, String entityName)
    {
        // This multiplier pair is separate from getMinimumCycleMultiplier; the adapter fills it by
        // reading that common multiplier under its own fixed entry name.
        return 0;
    }

    @Override
    public int getMaxEthipCycleMultiplier(DDFType configuration, String entityName)
    {
        return 0;
    }

    @Override
    public int getMinSupportedRpi(DDFType configuration, String entityName)
    {
        return 0;
    }

    /*
     * (non-Javadoc) The first converter entry of the document type that serves every channel or
     * the given one wins.
     * 
     * @see IDDFSystemEntity#getDocumentConverter(DDFType, String, String)
     */
    @Override
    public String getDocumentConverter(DDFType configuration, String documentType, String channelId)
    {
        // Entries are tried in DDF order, so a channel-specific entry placed after a general one
        // for the same type is never reached. For example, with entries (PDF, channel B) then
        // (pdf, no channel), a request for PDF on channel A fails the channel test on the first
        // entry and matches the second, whose converter is returned.
        for (DocConverterInfoType converterInfo : getDocConverterInfos(configuration))
        {
            // The document type is compared ignoring case and the channel id exactly; an entry
            // with a channel id never matches a null channelId argument.
            if (converterInfo.getDocumentType().equalsIgnoreCase(documentType)
                    && (converterInfo.getChannelId() == null || converterInfo.getChannelId().equals(channelId)))
            {
                return converterInfo.getConverterName();
            }
        }
        return null;
    }

    @Override
    public DocConverterInfoType getDocumentConverterInfo(DDFType configuration, String documentType)
    {
        // Unlike getDocumentConverter, this ignores channels, so it can return a different entry
        // than the one that method picks for a given channel.
        for (DocConverterInfoType converterInfo : getDocConverterInfos(configuration))
        {
            if (converterInfo.getDocumentType().equalsIgnoreCase(documentType))
            {
                return converterInfo;
            }
        }
        return null;
    }

    @Override
    public int getNumberOfChannelsOnEntity(DDFType configuration)
    {
        SystemPartType systemPart = getSystemEntity(configuration);
        // The count comes from the NumberOfChannels entry, not from the name list read by
        // getNameOfChannelsOnEntity, and the two are not checked against each other.
        return systemPart == null ? 0 : systemPart.getNumberOfChannels();
    }

    @Override
    public String[] getNameOfChannelsOnEntity(DDFType configuration)
    {
        // An absent part gives an empty array rather than null, and names keep their DDF order.
        List<String> channelNames = new ArrayList<String>();
        SystemPartType systemPart = getSystemEntity(configuration);
        if (systemPart != null)
        {
            for (ChannelSpecificEntityInstanceNamesType channelName : systemPart.getChannelSpecificEntityInstanceNames())
            {
                channelNames.add(channelName.getEntityInstanceName());
            }
        }
        return channelNames.toArray(new String[channelNames.size()]);
    }

    /*
     * (non-Javadoc) The entity supports its capability when the DDF holds its system part.
     * 
     * @see IDDFSystemEntity#isCapabilitySupported(DDFType)
     */
    @Override
    public boolean isCapabilitySupported(DDFType configuration)
    {
        return getSystemEntity(configuration) != null;
    }

    /*
     * (non-Javadoc) Gives the named service when at least one of its commands is among the
     * entity's online commands, else null.
     * 
     * @see IDDFSystemEntity#getOnlineService(DDFType, String)
     */
    @Override
    public IDDFBasic_online_service getOnlineService(DDFType configuration, String serviceName)
    {
        // New service objects are built on each call. The name is matched ignoring case, and a
        // service is returned only when it shares at least one command with getAllOnlineCommands.
        for (IDDFBasic_online_service service : new IDDFBasic_online_service[] { new DDFPas_services_nws(), new DDFPas_service_dwnld() })
        {
            if (service.getServiceName().equalsIgnoreCase(serviceName))
            {
                List<Enum<?>> serviceCommands = Arrays.asList(service.getServiceCommands());
                // With the base getAllOnlineCommands, this loop has nothing to check, so the
                // method returns null unless a subclass overrides that method.
                for (Enum<?> command : getAllOnlineCommands(configuration))
                {
                    if (serviceCommands.contains(command))
                    {
                        return service;
                    }
                }
            }
        }
        return null;
    }

    /*
     * (non-Javadoc) An entity without an online service has no online commands; the entities
     * with one override this.
     * 
     * @see IDDFSystemEntity#getAllOnlineCommands(DDFType)
     */
    @Override
    public Enum<?>[] getAllOnlineCommands(DDFType configuration)
    {
        return new Enum<?>[0];
    }

    /**
     * The commands of a service that the entity offers: those whose variation point in the
     * service's online command group has a value other than 0. An absent variation point reads as
     * "0". The entity's part must have the PasOnlineCommands group.
     */
    protected Enum<?>[] getSystemEntityOnlineCommands(DDFType configuration, String serviceName, Enum<?>[] serviceCommands)
    {
        // The result keeps the order of serviceCommands and is empty when the part is absent.
        List<Enum<?>> supportedCommands = new ArrayList<Enum<?>>();

        SystemPartType systemPart = getSystemEntity(configuration);
        if (systemPart != null)
        {
            List<VariationPointType> commandVariationPoints = VariationPointUtils.getInstance()
                    .getSpectificSystemPartOnlineCommandVariationPoints(systemPart, serviceName);

            for (Enum<?> command : serviceCommands)
            {
                // Each command is looked up by its enum constant name. For example, commands A and
                // B with values "1" and "0" give [A]; any non-zero integer, negative ones
                // included, counts as offered.
                VariationPointType commandVariationPoint =
                        VariationPointUtils.getInstance().getVariationPoint(commandVariationPoints, command.name());

                if (VariationPointUtils.getInstance().verifyIntegerValue(commandVariationPoint.getValue()) != 0)
                {
                    supportedCommands.add(command);
                }
            }
        }
        return supportedCommands.toArray(new Enum<?>[supportedCommands.size()]);
    }

    /**
     * Reads an integer from the entity's "other" variation points; an absent one reads as "0".
     */
    protected int getOtherVariationPointValue(DDFType configuration, String variationPointName)
    {
        // The part is resolved again here, and the variation point's string value is turned into
        // an int by verifyIntegerValue.
        List<VariationPointType> variationPoints =
                VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(getSystemEntity(configuration));

        return VariationPointUtils.getInstance()
                .verifyIntegerValue(VariationPointUtils.getInstance().getVariationPoint(variationPoints, variationPointName).getValue());
    }

    private EntityOrderingInfoType getOrderingInfo(DDFType configuration, boolean bootUpGroup)
    {
        SystemPartType systemPart = getSystemEntity(configuration);
        // Each level of the optional ordering structure is checked before going deeper, so a
        // missing level yields null, which callers map to 0 or false.
        if (systemPart == null || systemPart.getCommonSystemPartProperties() == null)
        {
            return null;
        }
        SystemPartOrderingInfoType orderingInfo = systemPart.getCommonSystemPartProperties().getSystemPartOrderingInfo();
        if (orderingInfo == null)
        {
            return null;
        }
        return bootUpGroup ? orderingInfo.getBootUpGroup() : orderingInfo.getComGroup();
    }

    private EntityCycleTimeType getEntityCycleTime(DDFType configuration, String entityName)
    {
        SystemPartType systemPart = getSystemEntity(configuration);
        if (systemPart != null && systemPart.getCommonSystemPartProperties() != null)
        {
            // The first entry whose name equals entityName ignoring case is used; later entries
            // with the same name are ignored.
            for (EntityCycleTimeType cycleTime : systemPart.getCommonSystemPartProperties().getEntityCycleTime())
            {
                if (cycleTime.getEntityName().equalsIgnoreCase(entityName))
                {
                    return cycleTime;
                }
            }
        }
        return null;
    }

    private List<DocConverterInfoType> getDocConverterInfos(DDFType configuration)
    {
        SystemPartType systemPart = getSystemEntity(configuration);
        CommonSystemPartPropertiesType commonProperties = systemPart == null ? null : systemPart.getCommonSystemPartProperties();
        // A missing part or property block yields a new empty list, so both converter lookups can
        // loop without a null check.
        return commonProperties == null ? new ArrayList<DocConverterInfoType>() : commonProperties.getDocConverterInfo();
    }
}
