/*
 * Takes obstacles as rectangles and connections as pairs of coordinates, and exposes the current
 * list of vertical channels.
 */
package com.dravera.pas.platform.linedrawing;

import com.dravera.pas.platform.linedrawing.internal.VerticalChannel;

import java.util.List;

public interface IWorkSpace {


    void setBlockList(List<PilzRectangle> pBlockList);

    void addConnection(int pX1, int pY1, int pX2, int pY2);

    void clearConnections();


    List<VerticalChannel> getVerticalChannelList();

}
