/*
 * Mutable record of a segment's placement: base, offset, size, extent and padding as longs, a
 * label, and an optional parent Segment that links segments into an upward chain. Block.sort
 * orders lists of these by offset, then extent.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

/**
 * セグメント情報を表すクラス。
 */
public class Segment {
    private long base;
    /**
     * Primary key when a Block's elements are sorted.
     */
    private long offset;
    private long size;
    /**
     * Breaks ties between segments with equal offsets during Block.sort, with smaller extents
     * first.
     */
    private long extent;
    private long padding;
    private String label;
    
    /**
     * Null until setParent is called. Only the reference is stored, so the chain is exactly as
     * long as callers build it.
     */
    private Segment parent;

    /**
     * セグメントの基準（ベース）位置を返す。
     * @return セグメントの基準位置
     */
    public long getBase() {
        return base;
    }

    public void setBase( long base ) {
        this.base = base;
    }

    /**
     * セグメントのオフセットを返す。
     * @return セグメントのオフセット
     */
    public long getOffset() {
        return offset;
    }

    public void setOffset( long offset ) {
        this.offset = offset;
    }
    
    /**
     * セグメントのサイズを返す。
     * @return セグメントのサイズ
     */
    public long getSize() {
        return size;
    }

    public void setSize( long size ) {
        this.size = size;
    }
    
    /**
     * セグメントのエクステントを返す。
     * @return セグメントのエクステント
     */
    public long getExtent() {
        return extent;
    }

    public void setExtent( long extent ) {
        this.extent = extent;
    }
    
    /**
     * セグメントのパディングを返す。
     * @return セグメントのパディング
     */
    public long getPadding() {
        return padding;
    }

    public void setPadding( long padding ) {
        this.padding = padding;
    }
    
    /**
     * セグメントのラベルを返す。
     * @return セグメントのラベル
     */
    public String getLabel() {
        return label;
    }

    public void setLabel( String label ) {
        this.label = label;
    }
    
    /**
     * セグメントの親を返す。
     * @return セグメントの親
     */
    public Segment getParent() {
        return parent;
    }

    public void setParent( Segment parent ) {
        this.parent = parent;
    }
}
