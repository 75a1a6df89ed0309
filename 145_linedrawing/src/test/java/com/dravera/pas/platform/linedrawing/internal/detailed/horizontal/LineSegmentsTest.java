package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.linedrawing.internal.GlobalNet;

import org.junit.Test;

/** The horizontal segments that share one track. */
public class LineSegmentsTest {

    @Test
    public void aSegmentOverlappingALaterSegmentOfAnotherNetIsRefused() {
        GlobalNet a = new GlobalNet();
        GlobalNet b = new GlobalNet();
        LineSegments track = new LineSegments(new LineSegment(0, 5, a), 10);
        assertEquals(true, track.updateOrAddSegment(new LineSegment(10, 20, a)));

        assertEquals(false, track.updateOrAddSegment(new LineSegment(15, 25, b)));
    }
}
