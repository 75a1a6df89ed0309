/*
 * Maps a compiler ID to a backend controller: COMP1 yields Backend, COMP2 yields Backend2, and any
 * other ID throws CompilerInterfaceException.
 */
package com.dravera.ssp.compiler.backend.controllers;

import com.dravera.ssp.compiler.backend.interfaces.IBackendControllerFactory;
import com.dravera.ssp.compiler.backend.interfaces.ICompilerBackend;
import com.dravera.ssp.compiler.backend2.controller.Backend2;
import com.dravera.ssp.compiler.common.errors.CompilerInterfaceException;
import com.dravera.ssp.compiler.constants.CompilerID;

/**
 * a factory which is used to instantiate the backend controller
 */
public class BackendControllerFactory implements IBackendControllerFactory {

    @Override
    public ICompilerBackend createBackendController(final CompilerID compiler) {
        ICompilerBackend backend = null;

        // A null compiler ID throws NullPointerException from the enum switch before any case is
        // reached.
        switch (compiler) {
        case COMP1:
            backend = new Backend();
            break;
        case COMP2:
            backend = new Backend2();
            break;
        default:
            // An ID that is neither COMP1 nor COMP2 throws here, so a successful call never
            // returns null.
            throw new CompilerInterfaceException(String.format("[Error] '%s' is an invalid compiler ID, backend controller not instantiated", compiler.toString()));
        }
        return backend;
    }
}
