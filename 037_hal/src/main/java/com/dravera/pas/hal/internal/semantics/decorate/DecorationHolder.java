package com.dravera.pas.hal.internal.semantics.decorate;

import com.dravera.pas.hal.iec1131parsers.node.Node;

/**
 * Object Holding a Decoration to be added later
 * @param <T>
 */
public class DecorationHolder<T>{
    /**
     * equals and hashCode are not overridden, so holders in a set compare by identity; two holders
     * of equal decorations are separate entries.
     */
    private String _id;
    private T _decoration;

    DecorationHolder(T decoration) {
        // The decoration must be a Node or this throws ClassCastException; the id is taken once
        // here and is not refreshed if the node's id changes.
        _id = ((Node)decoration).getId();
        _decoration = decoration;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public T getDecoration() {
        return _decoration;
    }

    public void setDecoration(T decoration) {
        this._decoration = decoration;
    }

    /**
     * Retrieves a String representation of this decoration.
     * @return a string containing the decoration holder info
     */
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(_id);
        sb.append("> ");
        // Throws NullPointerException if the decoration was set to null.
        sb.append(_decoration.toString());
        return sb.toString();
    }
}
