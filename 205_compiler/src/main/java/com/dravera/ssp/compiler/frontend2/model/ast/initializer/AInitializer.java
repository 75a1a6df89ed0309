/*
 * Base for initializer descriptions with a name and type kind. By default it reports no numeric
 * value and is not failsafe.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.constants.ETypeData;

public abstract class AInitializer {
    /**
     * Package-private, so subclasses in this package assign these fields directly.
     */
    String name;
    ETypeData type;

    public Number getValue() {
        return null;
    }

    public ETypeData getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public boolean isFailsafe() {
        return false;
    }
}
