package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

/**
 * Holds a fixed location only. Assigning an actual y has no effect, so getLocation keeps returning
 * the constructor value.
 */
public class HorizontalChannelLocationDummy implements IHorizontalChannelLocation
{
    private int loc = 0;

    public HorizontalChannelLocationDummy(int pLoc)
    {
        loc = pLoc;
    }

    public int getApproxLocation()
    {
        return loc;
    }
    @Override
    public int getLocation()
    {
        return loc;
    }
    @Override
    public void assignActualYCoord(final int pActualLocation)
    {
        /* do nothing. the dummy just holds the approximate location of a link */

    }
}
