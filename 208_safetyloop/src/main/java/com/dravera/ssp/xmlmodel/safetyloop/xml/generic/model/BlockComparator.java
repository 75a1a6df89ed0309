package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

import java.util.Comparator;

final class BlockComparator implements Comparator {
    /**
     * Sorts by offset and breaks ties by extent. Example: offsets 10 and 3 give diff 7, so o1
     * sorts after o2.
     */
    public int compareBlocks( Segment o1, Segment o2 ) {
        long diff = 0;
        if ( o1.getOffset() == o2.getOffset() ) {
            // オフセットが同じ場合はエクステントで比較する。
            diff = o1.getExtent() - o2.getExtent();
        } else {
            diff = o1.getOffset() - o2.getOffset();
        }
        // Only the sign survives, so callers always get -1, 0 or 1.
        if ( diff < 0 ) { return -1; }
        if ( diff == 0 ) { return 0; }
        return 1;
    }

    /**
     * 2つのオブジェクトを比較し、順序を返す。
     *
     *  <li>戻り値が負数の場合、o1 は o2 より前と見なす</li>
     *  <li>戻り値が0の場合、オブジェクトは同値と見なす</li>
     *  <li>戻り値が正数の場合、o1 は o2 より後と見なす</li>
     *
     * @param o1 オブジェクト1
     * @param o2 オブジェクト2
     * @return 順序
     * @see com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Segment
     */
    @Override
    public int compare( Object o1, Object o2 ) {
        return compareBlocks( ( Segment )o1, ( Segment )o2 );
    }
}
