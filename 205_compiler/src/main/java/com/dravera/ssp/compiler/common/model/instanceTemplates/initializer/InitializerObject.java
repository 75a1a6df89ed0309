/*
 * Describes one named element of an initializer: either a leaf that holds a numeric value with its
 * data type, or a non-leaf that may point to another name through its reference name. An optional
 * instance path is joined in front of the plain name to form the qualified element name, which the
 * owning template uses as its lookup key. Ranges are held in a list that is created only when the
 * first range is added or copied. The copy constructor and clone() give the copy its own cloned
 * ranges. Names are compared ignoring case in equals, and hashCode lowercases them to match.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.Arrays;

public class InitializerObject implements IInitializerObject
{
   private static final long serialVersionUID = -3024663877661504329L;
   
   @SuppressWarnings("unused")
   private final static String PATH_SEPARATOR = ".";
   
   /**
    * Unqualified name; setElementName stores it lowercased, while the constructors store it
    * exactly as given.
    */
   private String pureName;
   /**
    * Prefix for the qualified name; null or empty means the element is not nested.
    */
   private String instancePath;
   private String referenceName;
   private ETypeData  typeData = ETypeData.UNDEFINED;
   /**
    * Stays null until a range is added or copied, so getCount can tell "no ranges" (null) apart
    * from a list.
    */
   private ArrayList<IRange> ranges;
   private boolean leaf = false;
   private Number  value = null;
   
   
   public InitializerObject(final String name)
   {
      this.pureName = name;
   }


   /**
    * Copies every scalar field and clones each range, so changing the copy's ranges leaves the
    * source untouched; a null or empty range array leaves ranges null.
    */
   public InitializerObject(final IInitializerObject ele)
   {
      this.pureName = ele.getPureElementName();
      this.instancePath = ele.getInstancePath();
      this.referenceName = ele.getReferenceName();
      this.leaf = ele.isLeaf();
      this.typeData = ele.getTypeEnum();
      this.value = ele.getValueObject();
      
      if (ele.getCount() != null && ele.getCount().length > 0)
      {
         ranges = new ArrayList<>(3);
         for (final IRange range : ele.getCount())
            ranges.add(range.clone());
      }
   }

   
   public InitializerObject()
   {
      // Do nothing.
   }
   

   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#getCount()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public IRange[] getCount()
   {
      // Returns null rather than an empty array when no range was ever added.
      if (ranges == null)
         return null;
      
      // A fresh array on each call, but it holds the same range objects as the list, not copies.
      return ranges.toArray(new IRange[0]);
   }

   
   /**
    * Stores the given range itself without cloning it, creating the list on first use.
    */
   public void addRangeElement(final IRange range)
   {
      if (ranges == null)
         ranges = new ArrayList<>(3);
      
      ranges.add(range);
   }
   
   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#getElementName()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public String getElementName()
   {
      // Example: path "a.b" and name "x" give "a.b.x"; a null or empty path gives just "x".
      if (this.instancePath != null && !this.instancePath.isEmpty())
         return this.instancePath + PATH_SEPARATOR + this.pureName;
      else
         return this.pureName;
   }
   

   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#getPureElementName()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public String getPureElementName()
   {
      return this.pureName;
   }

   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#getReferenceName()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public String getReferenceName()
   {
      return referenceName;
   }
   
   
   public void setReferenceName(String referenceName)
   {
      // A null argument is ignored and keeps the earlier reference; any other value is stored
      // lowercased.
      if (referenceName != null)
         this.referenceName = referenceName.toLowerCase();
   }
   

   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#setElementName(java.lang.String)
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public void setElementName(final String name)
   {
      // The name must not be null, since it is lowercased before it is stored.
      this.pureName = name.toLowerCase();
   }


   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#isLeaf()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isLeaf()
   {
      return leaf;
   }
   
   
   public void setLeaf(boolean leaf)
   {
      this.leaf = leaf;
   }
   
   
   public void setTypeEnum(final ETypeData t)
   {
      this.typeData = t;
   }
   
   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#getTypeEnum()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public ETypeData getTypeEnum()
   {
      return this.typeData;
   }
   
   
   public void setValue(final Number value)
   {
      this.value = value;
   }
   
   
   /**
    * Names, path and reference are compared ignoring case, ranges element by element with
    * deepEquals, and values only by longValue, so 2.7 and 2 count as equal.
    */
   @Override
   public boolean equals(final Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      final InitializerObject other = (InitializerObject) obj;
      if (instancePath == null)
      {
         if (other.instancePath != null)
            return false;
      }
      else if (!instancePath.equalsIgnoreCase(other.instancePath))
         return false;
      if (leaf != other.leaf)
         return false;
      if (pureName == null)
      {
         if (other.pureName != null)
            return false;
      }
      else if (!pureName.equalsIgnoreCase(other.pureName))
         return false;
      if (ranges == null)
      {
         if (other.ranges != null)
            return false;
      }
      else if (other.ranges == null || !Arrays.deepEquals(ranges.toArray(), other.ranges.toArray()))
         return false;
      if (typeData != other.typeData)
         return false;
      if (referenceName == null)
      {
         if (other.referenceName != null)
            return false;
      }
      else if (!referenceName.equalsIgnoreCase(other.referenceName))
         return false;
      if (value == null)
      {
         if (other.value != null)
            return false;
      }
      else if (other.value == null || this.value.longValue() != other.value.longValue())
         return false;
      return true;
   }


   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      // Lowercases each string before hashing so that objects equal ignoring case get the same
      // hash.
      result = prime * result + ((instancePath == null) ? 0 : instancePath.toLowerCase().hashCode());
      result = prime * result + (leaf ? 1231 : 1237);
      result = prime * result + ((pureName == null) ? 0 : pureName.toLowerCase().hashCode());
      result = prime * result + ((ranges == null) ? 0 : ranges.hashCode());
      result = prime * result + ((typeData == null) ? 0 : typeData.hashCode());
      result = prime * result + ((referenceName == null) ? 0 : referenceName.toLowerCase().hashCode());
      // Hashes the value through its long value, the same view that equals uses.
      result = prime * result + ((value == null) ? 0 : Long.hashCode(value.longValue()));
      return result;
   }


   public String toString()
   {
      // Each entry starts with a tab and ends with a newline, so a list of objects prints one per
      // line.
      String targetString = "\t" + pureName + " ";
      
      // A leaf prints its value padded to six characters plus its type; a non-leaf prints its
      // reference only when one is set.
      if (leaf)
      {
         targetString += "leaf value\t";
         targetString += String.format("%6s ", value.toString());
         targetString += typeData;
      }
      else
      {
         if (referenceName != null)
            targetString += "reference: " + referenceName;
      }
      targetString += "\n";
      return targetString;
   }

   
   /**
    * Gives an empty string instead of null when no value is set.
    */
   public String getValue()
   {
      String temp = "";
      
      if (value != null)
         temp = value.toString();
      
      return temp;
   }
   
   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#getValueObject()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public Number getValueObject()
   {
      return this.value;
   }


   @Override
   public <T extends IBaseTemplate> void acceptWalker(final ILnsInstanceTemplateWalker<T> walker)
   {
      // A null walker is ignored; otherwise the walker gets this object through its
      // initializer-object callback.
      if (walker != null)
         walker.traverseInitializerObject(this);
   }


   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject#clone()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public InitializerObject clone()
   {
      Number     value = null;
      final InitializerObject clone = new InitializerObject();
      
      if (this.pureName != null)
         clone.pureName = this.pureName;
      
      if (this.instancePath != null)
         clone.instancePath = this.instancePath;
      
      if (this.typeData != null)
         clone.typeData = this.typeData;
      
      if (this.referenceName != null)
         clone.referenceName = this.referenceName;
      
      clone.leaf = this.leaf;
      
      if (this.value != null)
         clone.value = this.value;
      
      if (this.ranges != null)
      {
         clone.ranges = new ArrayList<>(3);
         for (final IRange range : this.ranges)
            clone.ranges.add(range.clone());
      }
      
      return clone;
   }
   

   public void setInstancePath(String path)
   {
      this.instancePath = path;
   }

   @Override
   public String getInstancePath()
   {
      return instancePath;
   }
}
