package com.dravera.ssp.compiler.frontend.model.ast.symbols.locations;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

/**
 * This class represents the instantiation of a direct IO variable. Hereby it represents potential locations like to a
 * physical, memory or undefined location.
 * 
 *
 */
public abstract class AIOLocation extends AAstNode {

    /**
     * Constructor.
     */
    public AIOLocation() {
        // standard constructor
    }

    /**
     * Method to determine the type of location represented by the used instance. Needed for specialized instance as
     * <code>UnspecifiedIOLocation</code> and as the location usage can be set dynamically.
     * 
     * @return Retrieved location type.
     */
    public LocationTypeEnum getLocationType() {
        // The base class always reports UNSPECIFIED_LOCATION. Subclasses override this when their
        // location kind can change at runtime.
        return LocationTypeEnum.UNSPECIFIED_LOCATION;
    }
}
