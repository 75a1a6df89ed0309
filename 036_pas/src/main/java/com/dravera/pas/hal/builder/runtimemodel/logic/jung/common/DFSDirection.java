package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * Indicates the direction of the iterator should take from the current vertex.
 *
 */
public enum DFSDirection {
   /**
    * FORWARDS follows successors and BACKWARDS follows predecessors of the current vertex.
    */
   FORWARDS, BACKWARDS;

}
