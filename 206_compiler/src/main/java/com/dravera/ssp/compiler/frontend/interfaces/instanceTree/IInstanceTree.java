package com.dravera.ssp.compiler.frontend.interfaces.instanceTree;

/**
 * The instance tree the frontend derives from the configuration: configuration, resources, tasks
 * and the POU instances below them.
 */
public interface IInstanceTree {
}
