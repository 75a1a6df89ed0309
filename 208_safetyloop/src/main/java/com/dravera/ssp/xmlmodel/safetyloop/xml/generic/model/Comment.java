/*
 * Stores comment text plus a child list that getChildren creates empty on first access and then
 * returns as the same live instance.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * コメントを保持するクラス。
 *
 */
public class Comment {
    private String text;
    private List children;

    public String getText() {
        return text;
    }

    public void setText( String text ) {
        this.text = text;
    }

    /**
     * コメントの子要素のリストを返す。
     * @return コメントの子要素のリスト
     */
    public List getChildren() {
        if ( children == null ) {
            children = new ArrayList();
        }
        return children;
    }
}
