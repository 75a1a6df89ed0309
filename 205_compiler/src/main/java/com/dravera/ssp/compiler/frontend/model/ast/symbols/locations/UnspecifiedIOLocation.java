package com.dravera.ssp.compiler.frontend.model.ast.symbols.locations;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * This class represents the usage of an undefined location used for a direct IO variable. It can be used to represent
 * any location.
 * 
 *
 */
public class UnspecifiedIOLocation extends AIOLocation {

    /**
     * Desired location.
     */
    private LocationTypeEnum desiredLocationType = LocationTypeEnum.MEMORY_LOCATION;

    /**
     * Getter method.
     * 
     * @return desiredLocationType
     */
    public LocationTypeEnum getDesiredLocationType() {
        // Defaults to MEMORY_LOCATION, so an unspecified location counts as memory until something
        // sets it otherwise.
        return desiredLocationType;
    }

    /**
     * Setter method.
     * 
     * @param desiredLocationType
     *            Tells the desired location.
     */
    public void setDesiredLocationType(LocationTypeEnum desiredLocationType) {
        // No check is made on the value. Passing null makes getLocationType return null.
        this.desiredLocationType = desiredLocationType;
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        if (walker instanceof IAstBaseWalker) {
            ((IAstBaseWalker) walker).traverseUnspecifiedIOLocation(this);
        }
    }

    @Override
    public LocationTypeEnum getLocationType() {
        // This reports the desired type rather than UNSPECIFIED_LOCATION. A node of this class
        // therefore looks like whatever location was chosen for it.
        return desiredLocationType;
    }

    @Override
    public String toString() {
        String output = "[UnspecifiedIOLocation]\n";
        output += this.getClass().toString() + "\n";
        output += desiredLocationType + "\n";
        SourceLocation loc = getLocation();
        if (loc != null) {
            output += loc.toString();
        } else {
            output += "[No source location available]\n";
        }
        return output;
    }

}
