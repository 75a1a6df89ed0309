/*
 * Supplies the advanced properties section for library elements by adapting the selected object to
 * an EMF item property source and wrapping it in a LibraryPropertySource. The composed adapter
 * factory is built lazily on the first request and kept for the life of the section. dispose
 * releases it before the superclass is disposed. The static logger is likewise created only when
 * first requested.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.properties.PASAdvancedPropertiesSection;
import com.dravera.pas.platform.model.provider.FrameworkItemProviderAdapterFactory;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.provider.EcoreItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Advanced Properties Section for Library Elements.
 */
public class LibraryAdvancedPropertiesSection extends PASAdvancedPropertiesSection
{
  // *****************************************************************
  // ACCESS Methods
  // *****************************************************************
  private static Logger logger = null;

  /**
   * Stays null until the first getPropertySource call, which is why dispose checks it before
   * releasing it.
   */
  private ComposedAdapterFactory sectionAdapterFactory = null;
  
  public static Logger getLogger()
  {
    // Created on first request rather than when the class loads.
    if(logger == null)
    {
      logger = PlatformCorePlugin.getLogger(LibraryAdvancedPropertiesSection.class);
    }
    return logger;
  }

  /**
   * Builds the composed adapter factory on the first call and reuses it. Returns null when the object has no item
   * property source. A NullPointerException raised while adapting is logged as handled, and null
   * is returned.
   */
  @Override
  public IPropertySource getPropertySource(Object object)
  {
    IItemPropertySource            ips                    = null;

    try
    {
      if(sectionAdapterFactory == null)
      {
        sectionAdapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
        // Factories are queried in the order added, so the reflective factory, last in line,
        // handles objects that the resource, Ecore and framework factories do not cover.
        sectionAdapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
        sectionAdapterFactory.addAdapterFactory(new EcoreItemProviderAdapterFactory());
        sectionAdapterFactory.addAdapterFactory(new FrameworkItemProviderAdapterFactory());
        sectionAdapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
      }
      ips = (IItemPropertySource) sectionAdapterFactory.adapt(object, IItemPropertySource.class);
      if(ips == null)
      {
        return null;
      }

      return new LibraryPropertySource(object, ips);
    }
    catch(NullPointerException exc)
    {
      // Logged as handled so the Properties view shows nothing instead of failing; execution falls
      // through to the final null return.
      ExceptionLogger.handledException("Cannot get adapter factory to display project properties in Properties View", exc);
    }

    return null;

  }

  @Override
  public void dispose()
  {
    if(sectionAdapterFactory != null)
    {
      // Releases the child factories added when the factory was built.
      sectionAdapterFactory.dispose();
    }
    super.dispose();
  }

}
