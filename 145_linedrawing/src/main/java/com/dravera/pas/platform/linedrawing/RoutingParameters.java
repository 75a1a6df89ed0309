/*
 * Holds the tuning values that the routers read. Every field starts with a default, but only some
 * fields have setters. The start/end tolerance, the horizontal track distance and the vertical
 * line distance for the detailed router have no setters and keep their defaults of 5, 40 and 3.
 * The other fields can be changed at any time.
 */
package com.dravera.pas.platform.linedrawing;

public class RoutingParameters {
    private int distanceBetweenLines = 10;
    private int startEndTolerance = 5;
    private int distanceBetweenVerticalTracks = 40;
    private int distanceBetweenHorizontalTracks = 40;
    private boolean leftSideIsForSource = true;
    private boolean rotateWorkpace = false;
    private int _minDistanceBetweenHorizontalLines = 5;
    private int _minDistBetweenVerticalLineInDetailedRouter = 3;


    private int detailChannelPadding = 0;

    /**
     * The height argument is not used. The result is always the last value passed to
     * setMinimumDistanceBetweenHorizontalLines, which is 10 by default.
     */
    public int getMinimumDistanceBetweenHorizontalLines(int height) {
        return distanceBetweenLines;
    }

    public int getMinDistBetweenVerticalLineInDetailedRouter() {
        return _minDistBetweenVerticalLineInDetailedRouter;
    }

    /**
     * This switch only turns on, because nothing here resets it. Once it is called,
     * IAutoRouter.SingleTon.createRouter builds the rotated router for these parameters.
     */
    public void rotateWorkSpace90Degrees() {
        rotateWorkpace = true;
    }

    public boolean shouldRotateWorkSpace() {
        return rotateWorkpace;
    }

    public void setMinimumDistanceBetweenHorizontalLines(int pDistanceBetweenLines) {
        distanceBetweenLines = pDistanceBetweenLines;
    }

    /**
     * Sets only the vertical track distance. getMaxDistBetweenHorizontalTracks keeps returning its
     * default of 40.
     */
    public void setMaxDistBetweenTracks(int pMaxDistanceBetweenTracks) {
        distanceBetweenVerticalTracks = pMaxDistanceBetweenTracks;
    }

    public int getMaxDistBetweenVerticalTracks() {
        return distanceBetweenVerticalTracks;
    }

    public int getMaxDistBetweenHorizontalTracks() {
        return distanceBetweenHorizontalTracks;
    }

    public int getToleranceOfStartEndChannel() {
        return startEndTolerance;
    }

    public void setSideOfChannelForSourceAnchor(boolean pSide) {
        leftSideIsForSource = pSide;
    }

    public boolean isLeftSideOfChannelForSourceAnchor() {
        return leftSideIsForSource;
    }

    /**
     * Feeds getDetailedChannelminDistanceBetweenHorizontalLines, which is a separate value from
     * the one set by setMinimumDistanceBetweenHorizontalLines.
     */
    public void setMinDistanceAllowedBetweenHorizontalLines(int pMinDist) {
        _minDistanceBetweenHorizontalLines = pMinDist;
    }

    public final int getDetailedChannelminDistanceBetweenHorizontalLines() {
        return _minDistanceBetweenHorizontalLines;
    }

    public int getDetailChannelPadding() {
        return detailChannelPadding;
    }

    public void setDetailChannelPadding(int detailChannelPadding) {
        this.detailChannelPadding = detailChannelPadding;
    }


}
