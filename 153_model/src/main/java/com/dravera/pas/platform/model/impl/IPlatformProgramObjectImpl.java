/*
 * Abstract EMF container base for program objects that reports the IPLATFORM_PROGRAM_OBJECT EClass
 * but stores no task or name. All four accessors throw UnsupportedOperationException, so reading
 * or setting the task or name works only where an override supplies it.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.IPlatformProgramObject;
import com.dravera.pas.platform.model.IPlatformTaskObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Extends MinimalEObjectImpl.Container rather than PBaseObjectImpl, so it gets no id, children or
 * object type.
 */
public abstract class IPlatformProgramObjectImpl extends MinimalEObjectImpl.Container implements IPlatformProgramObject {
    protected IPlatformProgramObjectImpl() { 
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.IPLATFORM_PROGRAM_OBJECT;
    }

    @Override
    public IPlatformTaskObject getTask() {

        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {

        throw new UnsupportedOperationException();
    }

    @Override
    public void setTask( IPlatformTaskObject task) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void setName( String name) {

        throw new UnsupportedOperationException();
    }

} //IPlatformProgramObjectImpl
