/*
 * Groups an element list under an id, duration, length and label, with an index and a Counter
 * owner assigned from outside. The list is created on first getElements call and returned live, so
 * callers add to it directly. sort reorders that same list in place through BlockComparator.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.Counter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ブロックエレメントを保持するクラス。
 */
public class Block {
    private Counter owner;
    private int index;
    private String id;
    private long duration;
    
    private long length;
    private String label;

    /**
     * Raw list whose entries must be Segment objects, because BlockComparator casts each one
     * during sort and any other type throws ClassCastException.
     */
    private List elements;
        
    /**
     * ブロックの親を返す。
     * @return ブロックの親
     */
    public Counter getOwner() {
        return owner;
    }
    
    /**
     * ブロックのコレクション内インデックスを返す。
     * @return ブロックのコレクション内インデックス
     */
    public int getIndex() {
        return index;
    }

    /**
     * ブロックIDを返す。
     * @return ブロックID
     */
    public String getId() {
        return id;
    }

    /**
     * ブロックの期間を返す。
     * @return ブロックの期間
     */
    public long getDuration() {
        return duration;
    }

    /**
     * ブロックの長さを返す。
     * @return ブロックの長さ
     */
    public long getLength() {
        return length;
    }

    /**
     * ブロックのラベルを返す
     * @return　ブロックのラベル
     */
    public String getLabel() {
        return label;
    }

    public void setIndex( int index ) {
        this.index = index;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public void setDuration( long duration ) {
        this.duration = duration;
    }

    public void setLength( long length ) {
        this.length = length;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    public void setOwner( Counter owner ) {
        this.owner = owner;
    }

    /**
     * Never returns null: an empty ArrayList is made on the first call, and the same instance is
     * returned afterwards.
     */
    public List getElements() {
        if ( elements == null ) {
            elements = new ArrayList();
        }
        return elements;
    }

    /**
     * ブロックエレメントをオフセット順にソートする。
     */
    public void sort() {
        // Orders by offset ascending, then by extent on ties. Offsets 8, 4, 4 with extents 1, 16,
        // 8 become (4,8), (4,16), (8,1). Collections.sort is stable, so entries equal in both keys
        // keep their earlier order.
        Collections.sort( getElements(), new BlockComparator() );
    }
}
