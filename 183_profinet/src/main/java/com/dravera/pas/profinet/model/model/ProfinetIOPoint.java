/*
 * Subtype of ProfinetIMVariable that adds no members of its own.
 */
package com.dravera.pas.profinet.model.model;

public interface ProfinetIOPoint extends ProfinetIMVariable {

}// ProfinetIOPoint
