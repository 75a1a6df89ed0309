/*
 * Holds a catalog id and an item list that getItems creates empty on first use. That getter never
 * returns null and returns the same live list on every call, so items are added through it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * カタログを保持するクラス。
 */
public class Catalog {
    private String id;
    private List items;
    
    /**
     * カタログIDを返す。
     * @return カタログID
     */
    public String getId() {
        return id;
    }
    
    public void setId( String id ) {
        this.id = id;
    }

    /**
     * カタログのアイテムを保持するコレクションを返す。
     * @return カタログアイテムのコレクション
     */
    public List getItems() {
        if ( items == null ) {
            items = new ArrayList();
        }
        return items;
    }
}
