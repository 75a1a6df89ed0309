package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

import java.util.Comparator;

final class OffsetComparator implements Comparator {
    /**
     * Orders by offset, then by extent. Example: offsets 4 and 4 with extents 8 and 2 give diff 6,
     * so a1 sorts after.
     */
    public int compareElements( Attribute a1, Attribute a2 ) {
        long diff = 0;
        if ( a1.getOffset() == a2.getOffset() ) {
            // オフセットが同じ場合はエクステントで比較する。
            diff = a1.getExtent() - a2.getExtent();
        } else {
            diff = a1.getOffset() - a2.getOffset();
        }
        // Only the sign of diff is kept, so callers see -1, 0 or 1.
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
     */
    @Override
    public int compare( Object o1, Object o2 ) {
        return compareElements( ( Attribute )o1, ( Attribute )o2 );
    }
}
