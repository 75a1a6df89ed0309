/*
 * Describes a section by id, start, length, label and index, owned by a Counter, with a list of
 * elements that callers fill through getElements. sort reorders that list in place with
 * OffsetComparator, which casts every entry to Attribute, so the list must hold only Attribute
 * objects before sort runs.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.Counter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * セクション情報を保持するクラス。
 */
public class Section {
    private Counter owner;
    private int index;
    private String id;
    
    private long length;
    private long start;
    private String label;

    /**
     * Null until the first getElements call, so it should be read only through that getter.
     */
    private List elements;
        
    /**
     * セクションの所有者を返す。
     * @return セクションの所有者
     */
    public Counter getOwner() {
        return owner;
    }
    
    /**
     * セクションのインデックス番号を返す。
     * @return インデックス番号
     */
    public int getIndex() {
        return index;
    }

    /**
     * セクションの識別子を返す。
     * @return セクションの識別子
     */
    public String getId() {
        return id;
    }

    /**
     * セクションの長さを返す。
     * @return セクションの長さ
     */
    public long getLength() {
        return length;
    }

    /**
     * セクションの開始位置を返す。
     * @return セクションの開始位置
     */
    public long getStart() {
        return start;
    }

    /**
     * セクションのラベルを返す。
     * @return セクションのラベル
     */
    public String getLabel() {
        return label;
    }

    /**
     * セクション内エレメントのリストを返す。
     * @return セクション内エレメントのリスト
     */
    public List getElements() {
        if ( elements == null ) {
            elements = new ArrayList();
        }
        return elements;
    }

    public void setIndex( int index ) {
        this.index = index;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public void setLength( long length ) {
        this.length = length;
    }

    public void setStart( long start ) {
        this.start = start;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    public void setOwner( Counter owner ) {
        this.owner = owner;
    }

    /**
     * セクション内エレメントをオフセット順にソートする。
     */
    public void sort() {
        // Sorts ascending by offset, breaking ties by extent. Entries (offset 12, extent 4), (0,
        // 8), (0, 2) become (0,2), (0,8), (12,4). The comparator reduces the long difference to
        // -1, 0 or 1, so large gaps are not truncated to int.
        Collections.sort( getElements(), new OffsetComparator() );
    }
}
