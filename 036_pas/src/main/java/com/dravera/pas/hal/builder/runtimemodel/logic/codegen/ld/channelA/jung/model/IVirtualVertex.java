package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model;

/**
 * Interface for vertexes which are added by the transformation.
 */
public interface IVirtualVertex {
}
