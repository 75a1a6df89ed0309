package com.dravera.ssp.compiler.backend.utils;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * Offers static methods to cast instance data (instance templates and instance
 * object (IInitiallizerObject, IInitiallizerObjectData ...)) to the actual
 * backend instance data. These methods try the cast but if an exception occurs
 * an InternalCompilerBackendException will be thrown with detailed information.
 */
public final class InstanceDataConverter
{

    /**
     * Returns the same list object, cast to its backend type. instanceof checks only the list type
     * and not its element type, so the generic cast is unchecked. A null list fails the instanceof
     * test and throws.
     */
    public static final IBackendInstanceTemplateList<IInitializerTemplate> castInitializerTemplateList(IInstanceTemplateList<IInitializerTemplate> newInstanceTemplates) throws InternalCompilerBackendException
    {   
        IBackendInstanceTemplateList<IInitializerTemplate> retVal = null;
        
        if (newInstanceTemplates instanceof IBackendInstanceTemplateList<?>)
        {
            return (IBackendInstanceTemplateList<IInitializerTemplate>) newInstanceTemplates;
        }
        
        
        // Reached both for null and for a list of any other implementation. The message is the
        // same for both cases.
        throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceTemplateList to IBackendInstanceTemplateList");

    }
    
    
    /**
     * Transforms an IInstanceTemplateList to an IBackendInstanceTemplateList.
     * The IInstanceTemplateList must be an IBackendInstanceTemplateList. Otherwise,
     * an exception will be thrown.
     * 
     * @param newInstanceTemplates
     *            the instance template list
     * 
     * @return the instance template list 
     * 
     * @throws InternalCompilerBackendException
     *             If newInstanceTemplates is not an instance of
     *             IBackendInstanceTemplateList
     */
    public static final IBackendInstanceTemplateList<IInstanceTemplate> castInstanceTemplateList(IInstanceTemplateList<IInstanceTemplate> newInstanceTemplates) throws InternalCompilerBackendException
    {   
        IBackendInstanceTemplateList<IInstanceTemplate> retVal = null;
        
        // Follows the same rules as castInitializerTemplateList: the generic cast is unchecked,
        // and null throws.
        if (newInstanceTemplates instanceof IBackendInstanceTemplateList<?>)
        {
            return (IBackendInstanceTemplateList<IInstanceTemplate>) newInstanceTemplates;
        }
        
        
        throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceTemplateList to IBackendInstanceTemplateList");

    }
    
    
    /**
     * Transforms an IInstanceTemplate to an IBackendInstanceTemplate. The
     * IInstanceTamplate must be an IBackendInstanceTemplate. Otherwise an
     * exception will be thrown.
     * 
     * @param newInstanceTemplate
     *            the instance template
     * 
     * @return the backend instance template
     * 
     * @throws InternalCompilerBackendException
     *             if newInstanceTemplate is not an instance of
     *             IBackendInstanceTemplate or is null
     */
    public static final IBackendInstanceTemplate castInstanceTemplate(IInstanceTemplate newInstanceTemplate) throws InternalCompilerBackendException
    {   
        IBackendInstanceTemplate retVal = null;
        
        // null never passes instanceof, so only a non-null backend template returns here.
        if (newInstanceTemplate instanceof IBackendInstanceTemplate)
        {
            retVal = (IBackendInstanceTemplate) newInstanceTemplate;
            
            return retVal;
        }
        
        // check for error
        if (newInstanceTemplate == null)
        {
            throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceTable to IBackendInstanceTemplate because the reference to InstanceTable is null");
        }
        else
        {
            // The null case is handled first, so getName is only called on a non-null template.
            throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceTemplate '"+newInstanceTemplate.getName()+"' to IBackendInstanceTemplate");
        }
    }
    
    
    /**
     * Transforms an IInitializerTemplate to an IBackendInitializerTemplate. The
     * IInstanceTemplate must be an IBackendInitializerTemplate. Otherwise an
     * exception will be thrown.
     * 
     * @param newInitializerTemplate
     *            the instance template
     * 
     * @return the backend instance template
     * 
     * @throws InternalCompilerBackendException
     *             if newInitializerTemplate is not an instance of
     *             IBackendInitializerTemplate or is null
     */
    public static final IBackendInitializerTemplate castInitializerTemplate(IInitializerTemplate newInitializerTemplate) throws InternalCompilerBackendException
    {   
        IBackendInitializerTemplate retVal = null;
        
        // check newInstanceTemplate
        if (newInitializerTemplate instanceof IBackendInitializerTemplate)
        {
            retVal = (IBackendInitializerTemplate) newInitializerTemplate;
            return retVal;
        }
        
        // throw exception
        if (newInitializerTemplate == null)
        {
            throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInitializerTemplate to IBackendInitializerTemplate because the reference to the IInitializerTemplate is null");
        }

        // Only reached with a non-null template, so getName is never called on null.
        throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInitializerTemplate '"+newInitializerTemplate.getName()+"' to IBackendInitializerTemplate");
    }
    
    
    /**
     * Transforms an IInstanceObject to an IBackendInstanceObject. The
     * IInstanceObject must be an IBackendInstanceObject. Otherwise an exception
     * will be thrown.
     * 
     * @param newInstanceObject
     *            the instance object
     * 
     * @return the backend instance object
     * 
     * @throws InternalCompilerBackendException
     *             if newInstanceObject is not an instance of
     *             IBackendInstanceObject or is null
     */
    public static final IBackendInstanceObject castInstanceObject(IInstanceObject newInstanceObject) throws InternalCompilerBackendException
    {   
        IBackendInstanceObject retVal = null;
        
        // check newInstanceTemplate
        if (newInstanceObject instanceof IBackendInstanceObject)
        {
            retVal = (IBackendInstanceObject) newInstanceObject;
            return retVal;
        }
        
        // throw exception
        if (newInstanceObject == null)
        {
            throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceObject to IBackendInstanceObject because the reference to the IInstanceObject is null");
        }
        
        // Only reached with a non-null object, so getElementName is never called on null.
        throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceObject '"+newInstanceObject.getElementName()+"' to IBackendInstanceObject");
    }
    
    
    /**
     * Transforms an IInitializerObject to an IBackendInitializerObject. The
     * IInitializerObject must be an IBackendInitializerObject. Otherwise an
     * exception will be thrown.
     * 
     * @param newInitializerObject
     *            the initializer object
     * 
     * @return the backend initializer object
     * 
     * @throws InternalCompilerBackendException
     *             if newInitializerObject is not an instance of
     *             IBackendInitializerObject or is null
     */
    public static final IBackendInitializerObject castInitializerObject(IInitializerObject newInitializerObject) throws InternalCompilerBackendException
    {   
        IBackendInitializerObject retVal = null;
        
        // cast if possible
        if (newInitializerObject instanceof IBackendInitializerObject)
        {
            retVal = (IBackendInitializerObject) newInitializerObject;
            return retVal;
        }
        
        // throw exception
        if (newInitializerObject == null)
        {
            throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInitializerObject to IBackendInitializerObject because the reference to the IInitializerObject is null");
        }

        // Only reached with a non-null object, so getElementName is never called on null.
        throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInitializerObject '"+newInitializerObject.getElementName()+"' to IBackendInitializerObject");
    }

}
