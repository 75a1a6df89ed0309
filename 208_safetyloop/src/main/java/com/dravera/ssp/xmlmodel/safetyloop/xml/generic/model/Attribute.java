/*
 * Holds one attribute's layout numbers (base, offset, size, extent, alignment) and its text values
 * (default value, unit, label) in plain mutable fields. Numbers start at 0 and strings at null
 * until set. Setters store values as given without checks. Section.sort orders lists of these
 * through OffsetComparator by offset, then extent.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

/**
 * アトリビュート情報を表す。
 */
public class Attribute {
    private long base;
    /**
     * Primary sort key in OffsetComparator, with lower offsets placed first in a sorted section.
     */
    private long offset;
    private long size;
    /**
     * Tie-breaker when offsets match: an attribute at offset 4 with extent 8 sorts before one at
     * offset 4 with extent 16.
     */
    private long extent;
    private long alignment;
    /**
     * Stays null until setDefaultValue is called.
     */
    private String defaultValue;
    private String unit;
    private String label;
    
    /**
     * アトリビュートの基準位置を返す。
     * @return アトリビュートの基準位置
     */
    public long getBase() {
        return base;
    }

    public void setBase( long base ) {
        this.base = base;
    }

    /**
     * アトリビュートのオフセットを返す。
     * @return アトリビュートのオフセット
     */
    public long getOffset() {
        return offset;
    }

    public void setOffset( long offset ) {
        this.offset = offset;
    }
    
    /**
     * アトリビュートのサイズを返す。
     * @return アトリビュートのサイズ
     */
    public long getSize() {
        return size;
    }

    public void setSize( long size ) {
        this.size = size;
    }
    
    /**
     * アトリビュートのエクステントを返す。
     * @return アトリビュートのエクステント
     */
    public long getExtent() {
        return extent;
    }

    public void setExtent( long extent ) {
        this.extent = extent;
    }
    
    /**
     * アトリビュートのアライメントを返す。
     * @return アトリビュートのアライメント
     */
    public long getAlignment() {
        return alignment;
    }

    public void setAlignment( long alignment ) {
        this.alignment = alignment;
    }
    
    /**
     * アトリビュートのデフォルト値を返す。
     * @return アトリビュートのデフォルト値
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue( String defaultValue ) {
        this.defaultValue = defaultValue;
    }
    
    /**
     * アトリビュートのユニットを返す。
     * @return アトリビュートのユニット
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit( String unit ) {
        this.unit = unit;
    }
    
    /**
     * アトリビュートのラベルを返す。
     * @return アトリビュートのラベル
     */
    public String getLabel() {
        return label;
    }

    public void setLabel( String label ) {
        this.label = label;
    }
}
