/*
 * Mutable holder for a single IType, which stays null until set_type is called.
 */
package com.dravera.pas.hal.internal.semantics.decorate;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;

/**
 * Type Declaration reference holder.
 */
public class TypeDeclRefHolder {

    private IType _type;

    public IType get_type() {
        return _type;
    }

    public void set_type(IType _type) {
        this._type = _type;
    }
}
