/*
 * Holds the named, typed list of initializer objects for one template, together with a map from
 * each object's lowercased qualified name to the object for case-insensitive lookup. add and
 * removeLastElement keep the list and the map in step, while sort and sortByList reorder only the
 * list. Callers build the template by adding objects, find them by name, and may then reorder them
 * to a required sequence. copy() rebuilds a template with cloned objects by adding them again,
 * which also refills the name map. Walkers reach the template through acceptWalker.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class InitializerTemplate implements IInitializerTemplate
{
   private static final long serialVersionUID = 6814834245478312959L;
   @SuppressWarnings("unused")
   private static final Logger logger = Logger.getLogger(InitializerTemplate.class);
   
   private ETypeData typeEnum;
   private String name = "";
   private String typeTemplateReference = "";
   /**
    * Keeps insertion order, or the order set by sorting, and can hold several objects with the
    * same name.
    */
   private final ArrayList<IInitializerObject> objects = new ArrayList<IInitializerObject>();
   /**
    * Key is the lowercased result of getElementName, which includes the instance path prefix.
    */
   private final TreeMap<String, IInitializerObject> objectsByName = new TreeMap<String, IInitializerObject>();

   
   public InitializerTemplate(final String name, final ETypeData eleType)
   {
      this.name = name;
      this.typeEnum = eleType;
   }
   
   
   /**
    * Used only by copy(), which fills in the fields afterwards.
    */
   private InitializerTemplate()
   {
      this.name = "";
      this.typeEnum = null;
      this.typeTemplateReference = "";
   }

   
   public void setTypeTemplateReference(String typeTemplateReference)
   {
      this.typeTemplateReference = typeTemplateReference;
   }
   
   
   public String getTypeTemplateReference()
   {
      return this.typeTemplateReference;
   }
   
   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate#getInitializerObjectByName(java.lang.String)
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public IInitializerObject getInitializerObjectByName(final String name)
   {
      // The name must not be null; it is lowercased so lookup ignores case, and null is returned
      // when nothing matches.
      return(objectsByName.get(name.toLowerCase()));
   }


   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate#getInitializerObjects()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public List<IInitializerObject> getInitializerObjects()
   {
      // A read-only view that still shows later changes to the list.
      return Collections.unmodifiableList(objects);
   }

   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate#getName()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public String getName()
   {
      return this.name;
   }

   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate#getTypeEnum()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public ETypeData getTypeEnum()
   {
      return typeEnum;
   }


   public boolean hasObjects()
   {
      return objects.size() > 0;
   }


   /**
    * Objects with a null element name go only into the list; a second object with the same name
    * replaces the first in the map while the list keeps both.
    */
   public void add(final IInitializerObject newObject)
   {
      objects.add(newObject);
      if (newObject.getElementName() != null)
         objectsByName.put(newObject.getElementName().toLowerCase(), newObject);
   }


   public IInitializerObject getLastElement()
   {
      IInitializerObject ele = null;
      
      if (!objects.isEmpty())
      {
         final int index = objects.size();
         ele = objects.get(index - 1);
      }
      
      return ele;
   }


   /**
    * Removes the last object from the list and its lowercased name key from the map; returns null
    * when empty.
    */
   public IInitializerObject removeLastElement()
   {
      IInitializerObject	ele = null;
      
      if (!objects.isEmpty())
      {
         final int index = objects.size();
         ele = objects.remove(index - 1);
         if (ele.getElementName() != null)
            objectsByName.remove(ele.getElementName().toLowerCase());
      }
      
      return ele;
   }


   public String toString()
   {
      String targetString = "";
      
      targetString += name + "\n";
      targetString += typeEnum + "\n";
      targetString += objects.toString();
      
      return targetString;
   }


   /**
    * Orders templates by name ignoring case.
    */
   @Override
   public int compareTo(IBaseTemplate arg0)
   {
       return getName().compareToIgnoreCase(arg0.getName());
   }

   
   @Override
   public <T extends IBaseTemplate> void acceptWalker(final ILnsInstanceTemplateWalker<T> walker)
   {
      if (walker != null)
         walker.traverseInitializerTemplate(this);
   }
   
   
   @Override
   public List<IInitializerObject> getElements()
   {
      // for interface implementation
      return getInitializerObjects();
   }


   /**
    * Moves the named objects to the front in the given order; example: objects [a,b,c] with order
    * [c,a] become [c,a,b], and unlisted objects keep their relative order after them.
    */
   @Override
   public boolean sortByList(List<String> initializerObjectOrder)
   {
      boolean result = true;
      int sortPosition = 0;
      
      for (final String name : initializerObjectOrder)
      {
         final IInitializerObject initializerObject = this.getInitializerObjectByName(name);
         
         if (initializerObject != null)
         {
            this.objects.remove(initializerObject);
            this.objects.add(sortPosition, initializerObject);
            sortPosition++;
         }
         else
         {
            // Stops at the first name not found and returns false; objects already moved stay in
            // their new positions.
            result = false;
            logger.error(String.format("[Internal error] initializer with name %s not found", name));
            
            // Return.
            break;
         }
      }
      
      return result;
   }


   @Override
   public InitializerTemplate copy()
   {
      // Builds through the private constructor and add(), so each cloned object is also entered in
      // the name map.
      final InitializerTemplate clone = new InitializerTemplate();
      
      if (this.typeTemplateReference != null)
         clone.typeTemplateReference = this.typeTemplateReference;
      
      if (this.name != null)
         clone.name = this.name;
      
      if (this.typeEnum != null)
         clone.typeEnum = this.typeEnum;

      if (this.objects != null && this.objects.size() > 0)
         for (final IInitializerObject element : this.objects)
            clone.add(element.clone());
      
      return clone;
   }
   
   
   /**
    * Sort the list of initializer object using a predefined comparator.
    * 
    * @param comparator  Comparator which shall be used to sort the objects
    */
   public void sort(Comparator<IInitializerObject> comparator)
   {
      // Reorders only the list; the name map needs no change because its keys are names, not
      // positions.
      Collections.sort(this.objects, comparator);
   }


   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((objects == null) ? 0 : objects.hashCode());
      result = prime * result + ((objectsByName == null) ? 0 : objectsByName.hashCode());
      result = prime * result + ((name == null) ? 0 : name.toLowerCase().hashCode());
      result = prime * result + ((typeEnum == null) ? 0 : typeEnum.hashCode());
      result = prime * result + ((typeTemplateReference == null) ? 0 : typeTemplateReference.hashCode());
      
      return result;
   }


   /**
    * Compares the object lists in order, the name ignoring case and the type template reference
    * exactly; the name map is not compared.
    */
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      InitializerTemplate other = (InitializerTemplate) obj;
      if (objects == null)
      {
         if (other.objects != null)
            return false;
      }
      else if (!objects.equals(other.objects))
         return false;
      if (name == null)
      {
         if (other.name != null)
            return false;
      }
      else if (!name.equalsIgnoreCase(other.name))
         return false;
      if (typeEnum != other.typeEnum)
         return false;
      if (typeTemplateReference == null)
      {
         if (other.typeTemplateReference != null)
            return false;
      }
      else if (!typeTemplateReference.equals(other.typeTemplateReference))
         return false;
      
      return true;
   }
}
