package com.dravera.pas.device.utils.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named key for the objects that make up one entry of a form: the control, its viewer, its
 * warner. Objects are kept per bucket, so several forms can use the same tags at once, each under
 * its own bucket. A tag gets its name from the static field that holds it, once the class declaring
 * the fields is registered with registerTagContainer.
 */
public class Tag
{
   private static final Map<Tag, String> tagNames = new HashMap<Tag, String>();

   // objects of each bucket, oldest first
   private final Map<Integer, List<Object>> taggedObjects = new HashMap<Integer, List<Object>>();

   /**
    * Name every public static Tag field of the class after the field.
    */
   public static void registerTagContainer(Class<?> container)
   {
      tagNames.putAll(getTags(container));
   }

   /**
    * @return the name of the field holding the tag, or null when its container was not registered
    */
   public static String getTagName(Tag tag)
   {
      return tagNames.get(tag);
   }

   /**
    * Forget what every tag of the container holds under the bucket.
    */
   public static void untagAll(Integer bucket, Class<?> container)
   {
      for (Tag tag : getTags(container).keySet())
         tag.taggedObjects.remove(bucket);
   }

   private static Map<Tag, String> getTags(Class<?> container)
   {
      Map<Tag, String> tags = new HashMap<Tag, String>();
      for (Field f : container.getDeclaredFields())
      {
         if (Modifier.isStatic(f.getModifiers()) && Modifier.isPublic(f.getModifiers()) && Tag.class.isAssignableFrom(f.getType()))
         {
            try
            {
               Tag tag = (Tag) f.get(null);
               if (tag != null)
                  tags.put(tag, f.getName());
            }
            catch (IllegalAccessException e)
            {
               throw new RuntimeException(e);
            }
         }
      }
      return tags;
   }

   /**
    * Store an object under the bucket. The same object is stored once.
    */
   public void tag(Integer bucket, Object object)
   {
      List<Object> objects = taggedObjects.get(bucket);
      if (objects == null)
      {
         objects = new ArrayList<Object>();
         taggedObjects.put(bucket, objects);
      }
      if (!objects.contains(object))
         objects.add(object);
   }

   /**
    * @return the object stored last under the bucket that is of the given type, or null if there is
    *         none
    */
   public <T> T getTaggedObject(Integer bucket, Class<T> clz)
   {
      List<Object> objects = taggedObjects.get(bucket);
      if (objects != null)
         for (int i = objects.size() - 1; i >= 0; i--)
            if (clz.isInstance(objects.get(i)))
               return clz.cast(objects.get(i));
      return null;
   }

   @Override
   public String toString()
   {
      String name = getTagName(this);
      return name != null ? name : super.toString();
   }
}
