/*
 * Kinds of vertex that the vertex factory is asked to create.
 */
package com.dravera.pas.services.core.logic.graph.enums;

public enum VertexType {
    PROJECT, DOMAIN, DEVICE, RESOURCE, TASK, PROGRAM, VAR, GLOBALROOT, ARRAY_TYPE, STRUCT_TYPE, SIMPLE_TYPE, BLOCK_TYPE, CONSTANT;
}
