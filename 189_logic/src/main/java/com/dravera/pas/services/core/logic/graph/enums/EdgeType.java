/*
 * Chooses which edge class NSEdgeFactory builds: child or type.
 */
package com.dravera.pas.services.core.logic.graph.enums;

public enum EdgeType {
    CHILD, TYPE;
}
