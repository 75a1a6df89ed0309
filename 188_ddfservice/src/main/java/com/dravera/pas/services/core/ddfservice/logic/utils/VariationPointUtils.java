/*
 * Navigates the JAXB model of a system part's variation point bindings to find named groups and
 * variation points, and parses their string values into numbers. System-part lookups use only the
 * first bindings entry and search its top-level groups; some then go one level down into a group's
 * nested subgroups. All name matching ignores case. Group lookups return null on no match, while
 * single variation point lookups return a placeholder with value "0".
 */
package com.dravera.pas.services.core.ddfservice.logic.utils;

import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointBindingsType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointGroupType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.List;

public class VariationPointUtils {
    /**
     * Top-level group names; every comparison against them uses equalsIgnoreCase, so
     * "pasonlinecommands" also matches.
     */
    private final String ONLINE_VARIATION_GROUP = "PasOnlineCommands";
    private final String OTHER_GROUP = "other";
    private final String CONFIGURATION_GROUP = "configuration";

    private static VariationPointUtils instance = null;

    /**
     * Creates the object on the first call and returns that same object on later calls.
     */
    public static VariationPointUtils getInstance() {
        if (instance == null) {
            instance = new VariationPointUtils();
        }
        return instance;
    }

    /**
     * Get the variation point group to which VPs declare what commands are supported by the specified system part
     */

    public List<VariationPointGroupType> getSpectificSystemPartOnlineCommandVariationPointGroups(SystemPartType systemPart) {

        VariationPointBindingsType variationPointBindings = getSpecificSystemPart(systemPart);
        // The system part needs a PasOnlineCommands group in its first bindings entry, because the
        // lookup returns null on no match and the next line dereferences the result.
        VariationPointGroupType onlineCommandVariationPointGroup = getVariationPointGroup(variationPointBindings, ONLINE_VARIATION_GROUP);
        return onlineCommandVariationPointGroup.getVariationPointGroup();
    }

    /**
     * Get the subgroups of different command groups for example: motion, system, status, maintainacnce etc... that a particular system part supports
     */
    public List<VariationPointType> getSpectificSystemPartOnlineCommandVariationPoints(SystemPartType systemPart, String onlineGroupName) {
        List<VariationPointType> listOfCommands = new ArrayList<VariationPointType>();

        List<VariationPointGroupType> onlineCommandGroup = getSpectificSystemPartOnlineCommandVariationPointGroups(systemPart);

        // Collects points from every subgroup whose name matches, not only the first. For example,
        // subgroups "Motion" and "MOTION" requested as "motion" give both lists joined in order,
        // and no match gives an empty list.
        for(VariationPointGroupType onlineGroup : onlineCommandGroup) {
            if(onlineGroup.getGroupName().equalsIgnoreCase(onlineGroupName))
                listOfCommands.addAll(onlineGroup.getVariationPoint());
        }

        return listOfCommands;
    }

    public VariationPointType getVariationPoint(List<VariationPointType> listOfVariationPoints, String variationPointName) {

        // Fallback when no name matches: a new point with the requested name and value "0". It is
        // not added to the list, so looking up "Speed" in an empty list returns a detached
        // Speed=0.
        VariationPointType locatedVariationPoint = new VariationPointType();
        locatedVariationPoint.setVariationPointName(variationPointName);
        locatedVariationPoint.setValue("0");

        for(VariationPointType variationPoint : listOfVariationPoints) {
            if(variationPoint.getVariationPointName().equalsIgnoreCase(variationPointName)) {
                locatedVariationPoint = variationPoint;
                // The first match wins, and later duplicates are ignored.
                break;
            }
        }

        return locatedVariationPoint;
    }

    public VariationPointType getVariationPoint(VariationPointGroupType variationBindings, String variationPointName) {

        List<VariationPointType> listOfVariationPoints = variationBindings.getVariationPoint();
        VariationPointType locatedVariationPoint = getVariationPoint(listOfVariationPoints, variationPointName);

        return locatedVariationPoint;
    }

    public VariationPointGroupType getVariationPointGroup(List<VariationPointGroupType> variationBindings, String variationPointGroupName) {

        // Returns the first matching group, or null when the list is empty or has no match.
        VariationPointGroupType locatedPointGroup = null;
        for(VariationPointGroupType pointGroup : variationBindings) {
            if(pointGroup.getGroupName().equalsIgnoreCase(variationPointGroupName)) {

                locatedPointGroup = pointGroup;
                break;
            }
        }

        return locatedPointGroup;
    }

    public VariationPointGroupType getVariationPointGroup(VariationPointBindingsType variationBindings, String variationPointGroupName) {

        List<VariationPointGroupType> variationPointGroup = variationBindings.getVariationPointGroup();
        VariationPointGroupType locatedPointGroup = getVariationPointGroup(variationPointGroup, variationPointGroupName);

        return locatedPointGroup;
    }

    public VariationPointBindingsType getSpecificSystemPart(SystemPartType systemPart) {
        List<VariationPointBindingsType> networkManagerVariationBindings = systemPart.getSpecificSystemPartProperties().getVariationPointBindings();

        // Only the first bindings entry is used and later ones are ignored; an empty list makes
        // get(0) throw IndexOutOfBoundsException.
        VariationPointBindingsType variationPointBindings = networkManagerVariationBindings.get(0);
        return variationPointBindings;
    }

    public List<VariationPointType> getSpecificSystemPartConfigurationVariationPoints(SystemPartType systemPart) {

        // Searches the subgroups nested in the top-level "other" group, not the top-level groups
        // themselves.
        List<VariationPointGroupType> specificSystemParts = getSpecificSystemPartOtherVariationPointGroups(systemPart);

        VariationPointGroupType configurationVariationPointGroup = null;
        // There is no break here, so if several subgroups are named configuration the last one
        // wins, and a missing one yields a fresh empty list.
        for(VariationPointGroupType variationPointGroup : specificSystemParts) {
            if(variationPointGroup.getGroupName().equalsIgnoreCase(CONFIGURATION_GROUP)) {
                configurationVariationPointGroup = variationPointGroup;
            }
        }
        if (configurationVariationPointGroup == null) {
            return new ArrayList<VariationPointType>();
        }
        return configurationVariationPointGroup.getVariationPoint();
    }

    public List<VariationPointType> getSpecificSystemPartOtherVariationPoints(SystemPartType systemPart) {
        VariationPointBindingsType variationPointBindings = getSpecificSystemPart(systemPart);
        VariationPointGroupType otherVariationPointGroup = getVariationPointGroup(variationPointBindings, OTHER_GROUP);

        // Returns only the points held directly in "other", without its nested subgroups.
        return otherVariationPointGroup.getVariationPoint();
    }
    
    public List<VariationPointType> getSpecificSystemPartOtherVariationPoints(SystemPartType systemPart, String groupName) {
        VariationPointBindingsType variationPointBindings = getSpecificSystemPart(systemPart);
        // Looks up any top-level group by the given name, and that group must exist for the next
        // dereference.
        VariationPointGroupType otherVariationPointGroup = getVariationPointGroup(variationPointBindings, groupName);

        return otherVariationPointGroup.getVariationPoint();
    }
    
    /**
     * Details about the groups of different types of variation points in the specific system entity *
     */

    public List<VariationPointGroupType> getSpecificSystemPartOtherVariationPointGroups(SystemPartType systemEntity) {

        List<VariationPointBindingsType> networkManagerVariationBindings = systemEntity.getSpecificSystemPartProperties().getVariationPointBindings();

        VariationPointBindingsType variationPointBindings = networkManagerVariationBindings.get(0);
        List<VariationPointGroupType> variationPointGroup = variationPointBindings.getVariationPointGroup();
        // Repeats getSpecificSystemPart's first-entry navigation inline, then returns the
        // subgroups nested in "other".
        VariationPointGroupType otherVariationPointGroup = getVariationPointGroup(variationPointGroup, OTHER_GROUP);
        return otherVariationPointGroup.getVariationPointGroup();
    }


    /*
     * This method will take a string value of an integer and convert it to a integer
     */
    public int verifyIntegerValue(String value) {
        int integerValue = 0;
        try {
            // Integer.valueOf parses signed decimals, so "42" gives 42. Inputs such as "4.2", null
            // or "2147483648" throw NumberFormatException, which is rethrown as a RuntimeException
            // without the cause.
            integerValue = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new RuntimeException("Expected integer value in String format, failue to convert String to int");
        }
        return integerValue;
    }

    public long verifyLongValue(String value) {
        long longValue = 0l;
        try {
            // Same conversion for long; "2147483648" succeeds here although verifyIntegerValue
            // rejects it.
            longValue = Long.valueOf(value);
        } catch (NumberFormatException e) {
            throw new RuntimeException("Expected long value in String format, failue to convert String to long");
        }
        return longValue;
    }

}
