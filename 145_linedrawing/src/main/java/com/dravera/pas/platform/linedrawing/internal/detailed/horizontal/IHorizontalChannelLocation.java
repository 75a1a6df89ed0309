/*
 * Reports a line's y location and takes the actual y chosen for it.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

public interface IHorizontalChannelLocation
{
    public int getLocation();

    public void assignActualYCoord(final int pActualLocation);
}
