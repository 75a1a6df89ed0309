package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.iec1131.logic.ld.logicUtil.ImagesConstants;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;

/**
 * Utility class for library element icons, which are localized by a project specific URL pattern ("library://").
 *
 */
public class LibraryElementIconUtils
{
   /** Icons of library elements are embedded as a URL using this scheme.*/
   public static final String LIBRARY_URL = "library://";

   /**
    * Fallback paths used when an element has no icon or its file is missing. They carry no
    * protocol, so makeImageDescriptor resolves them against the editor bundle.
    */
   public static final String DEFAULT_USER_DEFINED_IMAGE_SMALL = "icons/userdefined/I-PAS4000_16.gif";
   public static final String DEFAULT_USER_DEFINED_IMAGE_LARGE = "icons/userdefined/I-PAS4000_24.gif";

   public enum IconSize
   {
      LARGE,
      SMALL
   };

   /** Creates a library URL for the icon of the given size **/
   public static String createIconURL(LibraryElement element, IconSize iconSize)
   {
      String name;
      String defaultName;
      // Any size other than LARGE, including null, picks the small icon.
      if (iconSize == IconSize.LARGE)
      {
         name = element.getLargeIcon();
         defaultName = DEFAULT_USER_DEFINED_IMAGE_LARGE;
      }
      else
      {
         name = element.getSmallIcon();
         defaultName = DEFAULT_USER_DEFINED_IMAGE_SMALL;
      }
      return createIconURL(element, name, defaultName);
   }

   /**
    * Creates icon URL from the icon name from the given LibraryElement, If the icon is not found then
    * the default value will be returned.
    * @param element - LibraryElement
    * @param iconName - icon name of the given LibraryElement
    * @param defaultValue - defaultValue in case of the icon is not found
    * @return icon URL
    */
   private static String createIconURL(LibraryElement element, String iconName, String defaultValue)
   {
      if (iconName != null && !iconName.isEmpty())
      {
         IPath elementResourcesPath = LibraryElementStructureManagement.getElementResources(element);
         File file = elementResourcesPath.append(iconName).toFile();
         if (file.exists())
            return new StringBuilder(LIBRARY_URL).append(element.getId()).append("/").append(iconName).toString();
      }

      return defaultValue;
   }

   public static boolean isLibraryElementResourceURL(String url)
   {
      // url must not be null.
      return url.startsWith(LibraryElementIconUtils.LIBRARY_URL);
   }

   private static Bundle getDefaultIconBundle()
   {
      return Platform.getBundle("com.dravera.pas.iec1131.gui.editor.ld");
   }

   /**
    * Create SWT image descriptor for the Library Element icon from file system.
    * @param project - Eclipse project, could be null, So defaulted to Active PAS project
    * @param url - URL of the library Element
    * @return SWT image descriptor
    */
   public static ImageDescriptor makeImageDescriptor(IProject project, String url)
   {
      if (LibraryElementIconUtils.isLibraryElementResourceURL(url))
      {
         // The part after the scheme must read id/icon; the icon is the whole path after the id.
         String[] parts = url.substring(LibraryElementIconUtils.LIBRARY_URL.length()).split("/", 2);

         String id = parts[0];
         String icon = parts[1];

         ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
         // A null project falls back to the active PAS project.
         if (project == null)
            project = PlatformLogicPlugin.getProjectManager().getActivePasProject().getEclipseProject();
         Library projectLibrary = libraryManager.getProjectLibrary(project);
         Library systemLibrary = libraryManager.getProjectReferencedLibrary(project);

         Library libraries[] =
         { projectLibrary, systemLibrary };
         for (Library l : libraries)
         {
            if (l == null)
               continue;

            List<LibraryElement> elements = l.getElementById(id);
            if (elements != null && !elements.isEmpty())
            {
               // use the first element found, the project library is searched first
               IPath elementResourcesPath = LibraryElementStructureManagement.getElementResources(elements.get(0));
               // A null location class makes the path a plain file-system path.
               return ImageDescriptor.createFromFile(null, elementResourcesPath.append(icon).toOSString());
            }
         }
      }
      else
      {
         try
         {
            // Absolute URLs load directly. Relative paths, such as the default icons, throw here
            // and are looked up in the editor bundle.
            return ImageDescriptor.createFromURL(new URL(url));
         }
         catch (MalformedURLException e)
         {
            return ImageDescriptor.createFromURL(getDefaultIconBundle().getResource(url));
         }
      }

      // Reached when neither library holds an element with this id.
      return null;
   }

   /**
    * Create small and large icons pair stored in an IconPair object for the specific library element and
    * store them using the element name as the key, if both icons could be created.
    * @param project - Eclipse project
    * @param libElement - Library Element
    * @return icons pair of small and large icons
    */
   public static IconPair updateImageInMemoryCache(IProject project, LibraryElement libElement)
   {
      ImageDescriptor smallImage = null;
      ImageDescriptor largeImage = null;

      String small = LibraryElementIconUtils.createIconURL(libElement, IconSize.SMALL);
      smallImage = LibraryElementIconUtils.makeImageDescriptor(project, small);

      String large = LibraryElementIconUtils.createIconURL(libElement, IconSize.LARGE);
      largeImage = LibraryElementIconUtils.makeImageDescriptor(project, large);

      final IconPair pair = new IconPair(smallImage, largeImage);

      // The cache is updated only when both icons exist; the pair is returned either way, possibly
      // holding nulls.
      if (smallImage != null && largeImage != null)
         ImagesConstants.storeLibraryElementImages(libElement.getElementName(), pair);

      return pair;
   }

   /**
    * The icons of the named library element visible to the project: from the in-memory cache, else
    * made from the element of the project's (or its referenced) library and cached. Null when no
    * such element exists.
    */
   public static IconPair get(com.dravera.pas.platform.logic.resources.IPasProject pasProject, String elementName)
   {
      IconPair pair = ImagesConstants.IMAGES_MAP.get(elementName);
      if (pair != null || pasProject == null)
         return pair;
      IProject project = pasProject.getEclipseProject();
      ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
      for (Library library : new Library[] { libraryManager.getProjectLibrary(project), libraryManager.getProjectReferencedLibrary(project) })
      {
         if (library == null)
            continue;
         for (LibraryElement element : library.getElements())
         {
            if (elementName.equals(element.getElementName()))
               return updateImageInMemoryCache(project, element);
         }
      }
      return null;
   }
}
