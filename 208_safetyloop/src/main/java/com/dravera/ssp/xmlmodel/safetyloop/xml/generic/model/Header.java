/*
 * Keeps an element's name and value along with a BlockInfo content object that getContent builds
 * on first access, so that getter never returns null. There is no setter for content; it is
 * reachable only through getContent, while name and value stay null until set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

/**
 * エレメントのヘッダ情報を保持する。
 */
public class Header {
    private String name;
    private String value;
    private BlockInfo content;

    /**
     * 補助情報を返す。未生成の場合は生成する。
     * @return 補助情報
     */
    public BlockInfo getContent() {
        if ( content == null ) {
            content = new BlockInfo();
        }
        return content;
    }

    /**
     * エレメント名を返す。
     * @return エレメント名
     */
    public String getName() {
        return name;
    }

    /**
     * エレメントの値を返す。
     * @return エレメント値 
     */
    public String getValue() {
        return value;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setValue( String value ) {
        this.value = value;
    }
}
