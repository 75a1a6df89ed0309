/*
 * Builds SWT and Eclipse Forms widget trees from short calls: a caller names a control class plus
 * loosely typed arguments, and the builder sorts those arguments by runtime type into a Recipe. It
 * then creates the control through a matching FormToolkit create method or, failing that, a
 * reflective constructor, and applies text, items, layout, layout data, a JFace viewer, a warner
 * and tags in that order. A stack of composites supplies the default parent, so each suitable
 * Composite that add creates becomes the parent of the following controls until end pops it;
 * callers must balance pushes with end calls. The static layout and layoutData factories take
 * small attribute wrapper objects such as NUMCOLUMNS(2), each of which writes one public field by
 * reflection. Those wrappers have the shape of the string templates that main fills from the
 * public fields of the SWT layout and layout-data classes and writes to the trace log.
 */
package com.dravera.pas.device.utils.ui;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Class for building SWT widgets with less code than using the raw SWT library
 * 
 */
public class SwtBuilder
{
   /**
    * Only main uses this logger, to write generated wrapper source at trace level and name clashes
    * at warn level.
    */
   private static Logger getLogger()
   {
      return PlatformCorePlugin.getLogger(SwtBuilder.class);
   }
   
   private FormToolkit tk;
   
   // stack of composites to be the parent of a given control.
   // Usually the parent is the topmost object on the stack, unless explicitly overridden
   // The stack lets controls be nested, e.g. a Group in a Composite in a Section.
   private Stack<Composite> containmentStack = new Stack<Composite>(); 

   /**
    * Membership is tested with contains, so only these exact classes get the text-and-style
    * toolkit call; a subclass of Label, Text or Button is counted like any other class.
    */
   private final Set<Class /* of Control*/ > textControlClasses = new HashSet<Class>(Arrays.asList(Label.class, Text.class,  Button.class)); // these are the types constructed via a toolkit call in which text/style are part of the creation Args
   /**
    * Unlike textControlClasses, add(Recipe) tests these with isAssignableFrom, so a subclass of a
    * listed class is also kept off the containment stack.
    */
   private final Set<Class /* of Control*/>  unsuitableParents = new HashSet<Class>(Arrays.asList( Combo.class, Table.class, List.class, Grid.class)); // composites that are never pushed as the parent for following controls
   
   /**
    * Supplies the FormToolkit for every toolkit creation and is the second constructor argument
    * for warners that need the form.
    */
   private IManagedForm form;
   
   /**
    * @param form supplies the FormToolkit used to create controls
    * @param bucket key under which the tagged objects are stored
    */
   public SwtBuilder(IManagedForm form, Integer bucket)
   {
      this.form = form;
      // Every Tag call made by this builder, including the lookup in getViewer, passes this value
      // as its key.
      this.bucket = bucket;
   }

   private List<Control> controls = new ArrayList<Control>(); // these are instances of SWT Control objects
   private Integer bucket;
   
   public boolean showDebugBorders = true;

   /**
    * Returns the builder's own list in creation order, so controls added later also appear in a
    * collection obtained earlier.
    */
   public final Collection<Control> getControls()
   {
      return controls;
   }

   /**
    * The last control appended by add(Recipe); before any control exists, ArrayList.get(-1) throws
    * IndexOutOfBoundsException.
    */
   public Control getNewestControl()
   {
      return controls.get(controls.size() - 1);
   }

   /**
    * Records a control without creating it: the recipe is only handed to its tags, and nothing is
    * built until something calls cook on it. The default parent is fixed now from the current
    * stack top, so later pushes or pops do not change where the control goes; on an empty stack
    * Vector.lastElement throws NoSuchElementException.
    */
   public <T extends Control> void addRecipe(Class<T> clz, Object... varargs)
   {
      Recipe recipe = new Recipe(clz, this, varargs);
      if (recipe.parent == null)
      {
         recipe.parent = containmentStack.lastElement();
         // Marks the parent as inherited so that add(Recipe) does not push it onto the stack a
         // second time.
         recipe.parentFromStack = true;
      }

      for(Tag tag: recipe.tags)
      {
         tag.tag(bucket, recipe);  // tag will be overridden below if the control is actually constructed
      }
   }

   /**
    * Parsed form of one add call's arguments, kept in public fields so addRecipe and add(Recipe)
    * can read and adjust them; cook turns it into a control.
    */
   class Recipe implements WidgetRecipe
   {
      private SwtBuilder builder;
      public Class<?> controlClz;
      /**
       * Each argument is sorted by its runtime type in the order checked below, and the first
       * matching branch wins. Unmatched arguments are ignored, a later argument of a kind replaces
       * an earlier one, and only tags accumulate. A null argument fails at arg.getClass() with
       * NullPointerException. Layout data is recognised only when its class is exactly GridData or
       * RowData. For example, add(Text.class, SWT.BORDER, "x", gridData, tag) yields style
       * SWT.BORDER, text "x", layoutData gridData and one tag.
       */
      public <T extends Control> Recipe(Class<T> clz, SwtBuilder builder, Object... varargs)
      {
         this.controlClz = clz;
         this.builder = builder;
         for (Object arg : varargs)
         {
            // The Composite test comes first, so a Composite instance always becomes the parent
            // and is never treated as anything else.
            if (Composite.class.isAssignableFrom(arg.getClass()))
               parent = (Composite) arg;
            else if (Integer.class.isAssignableFrom(arg.getClass()) || int.class.isAssignableFrom(arg.getClass()))
               style = (Integer) arg;
            else if (String.class.isAssignableFrom(arg.getClass()))
               text = (String) arg;
            else if (Layout.class.isAssignableFrom(arg.getClass()))
               layout = (Layout) arg;
            else if (Collection.class.isAssignableFrom(arg.getClass()))
               items = (Collection<String>) arg;
            else if (Tag.class.isAssignableFrom(arg.getClass()))
               tags.add((Tag) arg);
            else if (arg instanceof Class && Warner.class.isAssignableFrom((Class) arg))
               warnerClz = (Class<? extends Warner>) arg;
            else if (isSupportedLayoutDataClass(arg.getClass()))
               layoutData = arg;
               
         }
      }

      /**
       * Stays null unless a Composite argument or addRecipe sets it; add(Recipe) then falls back
       * to the stack top.
       */
      public Composite parent = null;
      public boolean parentFromStack = false; // true when addRecipe took the parent from the stack top
      public String text = null;
      /**
       * Null means no style: the toolkit lookup then expects one argument fewer and the fallback
       * uses the one-argument constructor, except for textControlClasses, whose style defaults to
       * 0.
       */
      public Integer style = null;
      /**
       * Instantiated in add(Recipe) with the new control; see there for the two constructor shapes
       * tried.
       */
      public Class<? extends Warner> warnerClz = null;
      public Layout layout = null;
      /**
       * The cast in the constructor is unchecked; elements are only read when toArray(new
       * String[0]) copies them, so a non-String element fails there with ArrayStoreException.
       */
      public Collection<String> items = null;
      public List<Tag> tags = new ArrayList<Tag>();
      public Object layoutData = null; // GridData and RowData share no common type, so this is kept as an Object
      
      /**
       * Builds the control through the builder given at construction, then reads the newest
       * control of the enclosing SwtBuilder; in add(Class, ...) both are the same instance, so the
       * result is the control just created.
       */
      @Override
      public Object cook()
      {
         builder.add(this);
         return getNewestControl();
      }

      /**
       * Changes only the recipe: a control already cooked keeps its text, and only a later cook
       * uses the new value.
       */
      @Override
      public void setText(String text)
      {
         this.text = text;
      }

   }

   /**
    * Adds a control of the given type.  The remaining arguments are recognised by their type:
    * <ol>
    * <li>A Composite to be the parent - optional, defaults to the top of the containment stack</li>
    * <li>An Integer that is meant to be the creation style</li>
    * <li>A String to be the widget's text - optional</li>
    * <li>Collection&lt;String&gt; to be the widget's items for list controls - optional</li>
    * <li>{@link Layout} to be applied to the new widget - optional</li>
    * <li>{@link Tag}s, a {@link Warner} class and layout data - optional</li>
    * </ol>
    * 
    * @return the control that was added to the parent
    */
   public <T extends Control> T add(Class<T> clz, Object... varargs)
   {
      // No parentFromStack flag is set on this path, so an explicit Composite argument is pushed
      // by add(Recipe) and needs its own end call.
      Recipe recipe = new Recipe(clz,  this, varargs);
      recipe.cook();
      // The cast is unchecked and relies on the newest control being the one just built from clz.
      return (T) getNewestControl();
   }

   /**
    * Build the widget described by the recipe in its parent
    * 
    * @return this builder
    */
   public SwtBuilder add(Recipe recipe)
   {
      // Three cases follow: no parent uses the stack top without pushing; a parent taken from the
      // stack by addRecipe is used as is; an explicitly passed parent is pushed, so it stays the
      // default parent for later controls until end pops it.
      Composite parent = recipe.parent;
      try
      {
         if (parent == null)
            parent = containmentStack.lastElement();
         else if (!recipe.parentFromStack)
            // explicitly overridden parent is pushed onto the containment stack
            containmentStack.push(parent);

         // Eclipse's Assert throws AssertionFailedException if the parent is still null, which the
         // catch below wraps like any other failure.
         Assert.isNotNull(parent);

         Control newControl = null;
         Object viewer = null;
         // The toolkit is tried first on every call, since newControl is still null at this point;
         // only a null result leads to the constructor path below.
         if (newControl == null)
            newControl = (Control) tryToCreateUsingToolkit(recipe.controlClz, parent, recipe.style, recipe.text);  // tk-created objects have their text set on creation

         // the toolkit has no matching create method, so use the plain SWT constructor
         if (newControl == null)
            if (recipe.style == null)
               newControl = (Control) recipe.controlClz.getConstructor(Composite.class).newInstance(parent);
            else
               newControl = (Control) recipe.controlClz.getConstructor(Composite.class, int.class).newInstance(parent, recipe.style);
            
         // Text is set reflectively even when the toolkit already received it at creation; a class
         // without setText(String) raises NoSuchMethodException, which the outer catch wraps.
         if (recipe.text != null)
            recipe.controlClz.getMethod("setText", String.class).invoke(newControl,  recipe.text);

         Warner warner = null;
         // getConstructor matches parameter types exactly, so the warner's first constructor must
         // take precisely the recipe's control class; only when that is missing is the (control,
         // IManagedForm) shape tried, and if neither exists the NoSuchMethodException reaches the
         // outer catch.
         if (recipe.warnerClz != null)
            try
            {
               // prefer a constructor taking only the control
               warner = (Warner) recipe.warnerClz.getConstructor(recipe.controlClz).newInstance(newControl);
            }
            catch (NoSuchMethodException e) // otherwise pass the form as well
            {
               warner = (Warner) recipe.warnerClz.getConstructor(recipe.controlClz, IManagedForm.class).newInstance(newControl, form);
            }

         // wrap list-like controls in the matching JFace viewer
         if (newControl instanceof org.eclipse.swt.widgets.List)
            viewer = new ListViewer((org.eclipse.swt.widgets.List)newControl);
         else if (newControl instanceof Table)
            viewer = new TableViewer((Table)newControl);
         else if (newControl instanceof Combo)
            viewer = new ComboViewer((Combo)newControl);

         // A Section gets the new composite as its client; a non-Composite child makes this throw
         // after the control has already been created in the Section, and the outer catch wraps
         // that exception in another RuntimeException.
         if (parent instanceof Section)
         {
            if (Composite.class.isAssignableFrom(recipe.controlClz))
               ((Section)parent).setClient(newControl);
            else 
               throw new RuntimeException("In SWT, only a Composite should be the child of a Section");
         }
   
         // The array is wrapped in an Object[] so that invoke passes it as the single String[]
         // argument instead of spreading its elements as separate arguments.
         if (recipe.items != null) 
            recipe.controlClz.getMethod("setItems", String[].class).invoke(newControl, new Object[] { recipe.items.toArray(new String[0]) });

         // Only composites receive the layout, so a Layout argument given for any other control is
         // ignored.
         if (Composite.class.isAssignableFrom(newControl.getClass()))
         {
            if (recipe.layout != null)
               ((Composite)newControl).setLayout(recipe.layout);
            // The new composite is assumed to be a parent for the following controls unless its
            // class is, or extends, an entry of unsuitableParents.
            boolean isSuitableParent = true;
            for (Class<? extends Control> unsuitableParent : unsuitableParents)
               if (unsuitableParent.isAssignableFrom(newControl.getClass()))
               {
                  isSuitableParent = false;
                  break;
               }
            
            // Pushing makes the new composite the default parent until end is called; for example
            // add(Composite.class, gridLayout) followed by add(Label.class, "A") places the label
            // inside the new composite.
            if (isSuitableParent)
               containmentStack.push((Composite) newControl);
         }

         // Applied to any control kind, not only composites, and left untouched when no GridData
         // or RowData argument was given.
         if (recipe.layoutData != null)
            newControl.setLayoutData(recipe.layoutData);
         
         // A control whose build threw is never appended, so getNewestControl keeps returning the
         // previous one.
         controls.add(newControl);
         
         // Each tag receives the control, then the viewer and the warner when they exist, all
         // under this builder's bucket; getViewer later asks the tag for the object of type
         // Viewer.
         for(Tag tag: recipe.tags)
         {
            tag.tag(bucket, newControl);
            if (viewer != null)
               tag.tag(bucket, viewer);
            if (warner != null)
               tag.tag(bucket, warner);
            
            // A named tag also labels the control through setData("name", ...); with several named
            // tags the last one wins.
            String tagName = Tag.getTagName(tag);
            if (tagName != null)
               newControl.setData("name", tagName); 
         }
            
         return this;
      }
      catch (Exception e)
      {
         // Reflection and SWT failures alike leave as an unchecked RuntimeException with the
         // original as its cause.
         throw new RuntimeException(e);
      }
   }

   /**
    * Create the control through the matching FormToolkit create method, if there is one
    * 
    * @return the new control or null if the toolkit has no matching method
    */
   private <T> T tryToCreateUsingToolkit(Class<T> clz, Composite parent, Integer style, String text) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
   {
      T newControl = null;
      // The count must equal the parameter count of the toolkit method to call: 1 for the parent,
      // plus 1 for text, plus 1 for a style.
      int creationArgCount = 1; // start with parent
      // Text-taking toolkit methods need all three arguments, so a missing text becomes "" and a
      // missing style 0; a Label with neither gives a count of 3 and the call createLabel(parent,
      // "", 0).
      if (textControlClasses.contains(clz))
      {
         if (text == null)
            text = "";
         if (style == null)
            style = 0;
         creationArgCount++; // we'll be passing the text argument
      }
      
      // Other classes pass a style only when one was given: a Composite with a style gives count 2
      // and createComposite(parent, style), without one count 1 and createComposite(parent).
      if (style != null)
         creationArgCount++;
      
      // The name comes from the simple class name, so any class for which FormToolkit declares no
      // method of that name falls through to null and the constructor path.
      String targetMethodName = "create" + clz.getSimpleName();
      
      // Only FormToolkit's own declared methods are searched, and only name and parameter count
      // are compared, not parameter types; the first match in reflection order is invoked.
      for (Method m : FormToolkit.class.getDeclaredMethods())
      {
         if (m.getName().equals(targetMethodName) && m.getParameterTypes().length == creationArgCount)
         {
            // The toolkit is fetched from the form each time a method matches.
            FormToolkit tk = form.getToolkit();
            if (textControlClasses.contains(clz))
               newControl =  (T) m.invoke(tk, parent, text, style); // label controls have text as an arg
            else if (style != null)
               newControl = (T) m.invoke(tk, parent, style);
            else
               newControl = (T) m.invoke(tk, parent);
            break;
         }
      }
      
      // Null tells add(Recipe) to use the class's own constructor.
      return newControl;
   }

   /**
    * Pops one entry, whether a composite pushed by add or an explicitly passed parent; Stack.pop
    * throws EmptyStackException when end is called more often than entries were pushed.
    */
   public SwtBuilder end()
   {
      containmentStack.pop();
      return this;
   }

   /**
    * Return a Viewer associated with a particular recipe of the builder
    * @param tag an object used to identify a builder entry
    */
   public Viewer getViewer(Tag tag)
   {
      // Only List, Table and Combo controls get a viewer in add(Recipe), so only their tags have
      // one stored under this bucket.
      return tag.getTaggedObject(bucket, Viewer.class);
   }

   /**
    * Layout data arguments are recognised only when their class is exactly one of these two; the
    * set is unmodifiable.
    */
   private static final Set<Class<? extends Object>> supportedLayoutDataClasses =
     Collections.unmodifiableSet(new HashSet(Arrays.asList(new Class<?>[] { GridData.class, RowData.class })));
/**
 * Java source for one layout attribute wrapper; main replaces LAYOUTATTRWRAPPER with the
 * upper-cased field name, LAYOUTATTRTYPE with the field's simple type name and LAYOUTATTR with the
 * field name itself.
 */
private static final String layoutAttrTemplate =
   "   public static class _LAYOUTATTRWRAPPER implements ILayoutAttr\r\n" +
   "   {\r\n" +
   "      private LAYOUTATTRTYPE value;\r\n" +
   "      public _LAYOUTATTRWRAPPER(LAYOUTATTRTYPE value)\r\n" +
   "      {\r\n" +
   "         this.value = value;\r\n" +
   "      }\r\n" +
   "      \r\n" +
   "      @Override\r\n" +
   "      public void setForLayout(Layout layout)\r\n" +
   "      {\r\n" +
   "         Field setter;\r\n" +
   "         try\r\n" +
   "         {\r\n" +
   "            setter = layout.getClass().getDeclaredField(\"LAYOUTATTR\");\r\n" +
   "            setter.set(layout, value);\r\n" +
   "         }\r\n" +
   "         catch (Exception e)\r\n" +
   "         {\r\n" +
   "            throw new RuntimeException(e);\r\n" +
   "            \r\n" +
   "         }\r\n" +
   "      }\r\n" +
   "   }\r\n" +
   "   public static _LAYOUTATTRWRAPPER LAYOUTATTRWRAPPER(LAYOUTATTRTYPE value)\r\n" +
   "   {\r\n" +
   "      return new _LAYOUTATTRWRAPPER(value);\r\n" +
   "   }";

/**
 * Same template for layout-data attributes, with the LAYOUTDATAATTR placeholders filled by main in
 * the same way and the wrapper implementing ILayoutDataAttr.
 */
private static final String layoutDataAttrTemplate =
   "   public static class _LAYOUTDATAATTRWRAPPER implements ILayoutDataAttr\r\n" +
   "   {\r\n" +
   "      private LAYOUTDATAATTRTYPE value;\r\n" +
   "      public _LAYOUTDATAATTRWRAPPER(LAYOUTDATAATTRTYPE value)\r\n" +
   "      {\r\n" +
   "         this.value = value;\r\n" +
   "      }\r\n" +
   "      \r\n" +
   "      @Override\r\n" +
   "      public void setForLayoutData(Object layoutData)\r\n" +
   "      {\r\n" +
   "         Field setter;\r\n" +
   "         try\r\n" +
   "         {\r\n" +
   "            setter = layoutData.getClass().getDeclaredField(\"LAYOUTDATAATTR\");\r\n" +
   "            setter.set(layoutData, value);\r\n" +
   "         }\r\n" +
   "         catch (Exception e)\r\n" +
   "         {\r\n" +
   "            throw new RuntimeException(e);\r\n" +
   "            \r\n" +
   "         }\r\n" +
   "      }\r\n" +
   "   }\r\n" +
   "   public static _LAYOUTDATAATTRWRAPPER LAYOUTDATAATTRWRAPPER(LAYOUTDATAATTRTYPE value)\r\n" +
   "   {\r\n" +
   "      return new _LAYOUTDATAATTRWRAPPER(value);\r\n" +
   "   }";

   /**
    * Returns the shared unmodifiable set; main copies it into its own list before adding the
    * layout classes.
    */
   public static final Set<Class<? extends Object>> getSupportedLayoutDataClasses()
   {
      return supportedLayoutDataClasses;
   }

   /**
    * An exact membership test, so a subclass of GridData or RowData is not recognised as layout
    * data.
    */
   private static boolean isSupportedLayoutDataClass(Class<?> clz)
   {
      return getSupportedLayoutDataClasses().contains(clz);
   }
      
   /**
    * For example createGridLayout(3) returns a GridLayout with numColumns 3 and every other field
    * at its GridLayout default.
    */
   public static GridLayout createGridLayout(int cols)
   {
      GridLayout layout = new GridLayout();
      layout.numColumns = cols;
      
      return layout;
   }

   static RowLayout createRowLayout(int type)
   {
      RowLayout layout = null;
   
      return layout;
   }
   
   // Create a layout of the given class and apply the given layout attributes
   public static Layout layout(Class layoutClz, Object... varargs)
   {
      Layout layout = null;
      try
      {
         // Only a public no-argument constructor is used; if there is none, layout stays null,
         // null is returned when no attributes are given, and otherwise the first attribute fails
         // on layout.getClass() and rethrows that as RuntimeException.
         for (Constructor ctor: layoutClz.getConstructors())
            if (ctor.getParameterTypes().length == 0)
            {
               layout = (Layout) ctor.newInstance();
            }
            
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
      
      // Attributes apply in argument order, so a repeated attribute keeps its last value:
      // layout(GridLayout.class, NUMCOLUMNS(2), NUMCOLUMNS(4)) gives numColumns 4. Arguments that
      // are not ILayoutAttr are skipped.
      for (Object arg : varargs)
      {
         if (arg instanceof ILayoutAttr)
            ((ILayoutAttr)arg).setForLayout(layout);
      }
      
      return layout;
   }
   
   // Create layout data of the given class and apply the given layout data attributes
   public static Object layoutData(Class layoutDataClz, Object... varargs)
   {
      // Same steps as layout, for a layout-data class; the result can be passed to add because
      // GridData and RowData are in supportedLayoutDataClasses, for example
      // layoutData(GridData.class, HORIZONTALSPAN(2), GRABEXCESSHORIZONTALSPACE(true)).
      Object layoutData = null;
      try
      {
         for (Constructor ctor: layoutDataClz.getConstructors())
            if (ctor.getParameterTypes().length == 0)
            {
               layoutData = ctor.newInstance();
            }
            
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
      
      // Only ILayoutDataAttr arguments are applied, in order; an ILayoutAttr passed here is
      // skipped.
      for (Object arg : varargs)
      {
         if (arg instanceof ILayoutDataAttr)
            ((ILayoutDataAttr)arg).setForLayoutData(layoutData);
      }
      
      return layoutData;
   }
   
   /**
    * Implemented by the wrappers that each write one public field of a Layout; layout calls it
    * once per matching argument.
    */
   interface ILayoutAttr
   {
      public void setForLayout(Layout layout);
   }

   /**
    * Implemented by the wrappers that each write one public field of a layout-data object, typed
    * Object to match layoutData's result.
    */
   interface ILayoutDataAttr
   {
      public void setForLayoutData(Object layoutData);
   }

   
   // placeholder types so the template-shaped classes below compile
   class LAYOUTATTRTYPE {};
   class LAYOUTDATAATTRTYPE {};

/**
 * A compiled copy of the layout template with its placeholders left in place, which is what the
 * placeholder types above allow; every wrapper class below follows this shape.
 */
public static class _LAYOUTATTRWRAPPER implements ILayoutAttr
{
   private LAYOUTATTRTYPE value;
   public _LAYOUTATTRWRAPPER(LAYOUTATTRTYPE value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         // getDeclaredField finds only fields declared by the exact runtime class, so a subclass
         // that merely inherits the field fails with NoSuchFieldException, rethrown as
         // RuntimeException.
         setter = layout.getClass().getDeclaredField("LAYOUTATTR");
         // Field.set unboxes the stored value for a primitive field; a field of a different type
         // fails with IllegalArgumentException.
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
/**
 * Static factory named like the wrapper so callers can write the attribute as a plain call after a
 * static import of the kind main prints.
 */
public static _LAYOUTATTRWRAPPER LAYOUTATTRWRAPPER(LAYOUTATTRTYPE value)
{
   return new _LAYOUTATTRWRAPPER(value);
}

/**
 * Layout-data counterpart of the wrapper above, built from the layout-data template.
 */
public static class _LAYOUTDATAATTRWRAPPER implements ILayoutDataAttr
{
   private LAYOUTDATAATTRTYPE value;
   public _LAYOUTDATAATTRWRAPPER(LAYOUTDATAATTRTYPE value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         // Looked up on the runtime class of whatever object layoutData created, so the same
         // wrapper serves GridData and RowData when both declare the field.
         setter = layoutData.getClass().getDeclaredField("LAYOUTDATAATTR");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
/**
 * Factory with the same role as LAYOUTATTRWRAPPER, for layout-data attributes.
 */
public static _LAYOUTDATAATTRWRAPPER LAYOUTDATAATTRWRAPPER(LAYOUTDATAATTRTYPE value)
{
   return new _LAYOUTDATAATTRWRAPPER(value);
}

   
   /**
    * Generates wrapper source: for each public field declared by GridData, RowData, Layout,
    * RowLayout and GridLayout it fills the matching template and writes it to the trace log, then
    * logs one import static line per wrapper it generated.
    */
   public static void main(String[] args)
   {
      Collection<Class<? extends Object>> classes = new ArrayList<Class<? extends Object>>(getSupportedLayoutDataClasses());
      classes.addAll(Arrays.asList(Layout.class, RowLayout.class, GridLayout.class));
      
      Set<String> decls = new HashSet<String>();
      // Element 0 of the stack trace is Thread.getStackTrace itself and element 1 is this main
      // frame, which yields this class's fully qualified name for the import lines.
      String thisClassName = Thread.currentThread().getStackTrace()[1].getClassName();
      
      for (Class clz : classes)
      {
         getLogger().trace("\n// " + clz.getSimpleName());
         for (Field f: clz.getDeclaredFields())
         {
            String fieldClassName = null;
            Class type = null;
            // Only the public modifier is checked, so public static constants produce wrappers as
            // well as instance fields.
            if (Modifier.isPublic(f.getModifiers()))
            {
               fieldClassName = f.getName().toUpperCase() ;
               String decl = thisClassName + "." + fieldClassName;
               // Wrappers are keyed by upper-cased field name alone, so a name shared by two
               // classes gets one wrapper; marginWidth appears in both RowLayout and GridLayout,
               // and GridLayout, coming later in the list, is skipped. The single wrapper still
               // serves both because it looks the field up on the runtime class.
               if (decls.contains(decl))
                  getLogger().warn("\t// Skipped " + clz.getSimpleName() + "." + fieldClassName + " due to clash.  Not a problem unless this field has different types in different classes, which is unlikely");
               else
               {
                  decls.add(decl);
                  type = f.getType();
                  // Layout subclasses use the layout template and all other classes the
                  // layout-data template. The longest placeholder is replaced first because
                  // LAYOUTATTR is a prefix of the other two and would corrupt them if replaced
                  // earlier.
                  if (Layout.class.isAssignableFrom(clz))
                     getLogger().trace(layoutAttrTemplate.replaceAll("LAYOUTATTRWRAPPER", fieldClassName).replaceAll("LAYOUTATTRTYPE", type.getSimpleName()).replaceAll("LAYOUTATTR", f.getName()));
                  else
                     getLogger().trace(layoutDataAttrTemplate.replaceAll("LAYOUTDATAATTRWRAPPER", fieldClassName).replaceAll("LAYOUTDATAATTRTYPE", type.getSimpleName()).replaceAll("LAYOUTDATAATTR", f.getName()));
               }            
            }
         }
      }
      
      // The set is a HashSet, so the import lines come out in no fixed order.
      for (String decl : decls)
      {
         getLogger().trace("import static " + decl + ";");
      }
   }
   
/**
 * Writes the int field type, which RowLayout declares, as in layout(RowLayout.class,
 * TYPE(SWT.VERTICAL)).
 */
public static class _TYPE implements ILayoutAttr
{
   private int value;
   public _TYPE(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         // Any layout class that does not itself declare a field named type, such as GridLayout,
         // makes this throw.
         setter = layout.getClass().getDeclaredField("type");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
/**
 * Stored as int and boxed by Field.set on each call, so one wrapper instance can be applied to
 * several layouts.
 */
public static _TYPE TYPE(int value)
{
   return new _TYPE(value);
}

/**
 * One wrapper serves both RowLayout and GridLayout, which each declare marginWidth, because the
 * lookup uses the layout's runtime class.
 */
public static class _MARGINWIDTH implements ILayoutAttr
{
   private int value;
   public _MARGINWIDTH(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("marginWidth");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MARGINWIDTH MARGINWIDTH(int value)
{
   return new _MARGINWIDTH(value);
}

/**
 * Like MARGINWIDTH, shared by the two layouts that declare marginHeight.
 */
public static class _MARGINHEIGHT implements ILayoutAttr
{
   private int value;
   public _MARGINHEIGHT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("marginHeight");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MARGINHEIGHT MARGINHEIGHT(int value)
{
   return new _MARGINHEIGHT(value);
}

/**
 * Sets RowLayout's spacing; a layout class that does not declare a field of this name fails with
 * NoSuchFieldException, rethrown as RuntimeException.
 */
public static class _SPACING implements ILayoutAttr
{
   private int value;
   public _SPACING(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("spacing");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _SPACING SPACING(int value)
{
   return new _SPACING(value);
}

/**
 * Boolean attribute: the value is boxed to Boolean on set and unboxed again for the primitive
 * field.
 */
public static class _WRAP implements ILayoutAttr
{
   private boolean value;
   public _WRAP(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("wrap");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _WRAP WRAP(boolean value)
{
   return new _WRAP(value);
}

/**
 * Boolean attribute written to the field pack on the layout's runtime class.
 */
public static class _PACK implements ILayoutAttr
{
   private boolean value;
   public _PACK(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("pack");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _PACK PACK(boolean value)
{
   return new _PACK(value);
}

/**
 * Boolean attribute for the layout field fill; the layout-data wrappers with FILL in their names
 * are separate classes.
 */
public static class _FILL implements ILayoutAttr
{
   private boolean value;
   public _FILL(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("fill");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _FILL FILL(boolean value)
{
   return new _FILL(value);
}

/**
 * Boolean attribute written to the field center on the layout's runtime class.
 */
public static class _CENTER implements ILayoutAttr
{
   private boolean value;
   public _CENTER(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("center");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _CENTER CENTER(boolean value)
{
   return new _CENTER(value);
}

/**
 * Boolean attribute written to the field justify on the layout's runtime class.
 */
public static class _JUSTIFY implements ILayoutAttr
{
   private boolean value;
   public _JUSTIFY(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("justify");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _JUSTIFY JUSTIFY(boolean value)
{
   return new _JUSTIFY(value);
}

/**
 * Int attribute for marginLeft; the top, right and bottom wrappers that follow work the same way
 * for their own fields.
 */
public static class _MARGINLEFT implements ILayoutAttr
{
   private int value;
   public _MARGINLEFT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("marginLeft");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MARGINLEFT MARGINLEFT(int value)
{
   return new _MARGINLEFT(value);
}

public static class _MARGINTOP implements ILayoutAttr
{
   private int value;
   public _MARGINTOP(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("marginTop");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MARGINTOP MARGINTOP(int value)
{
   return new _MARGINTOP(value);
}

public static class _MARGINRIGHT implements ILayoutAttr
{
   private int value;
   public _MARGINRIGHT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("marginRight");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MARGINRIGHT MARGINRIGHT(int value)
{
   return new _MARGINRIGHT(value);
}

public static class _MARGINBOTTOM implements ILayoutAttr
{
   private int value;
   public _MARGINBOTTOM(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("marginBottom");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MARGINBOTTOM MARGINBOTTOM(int value)
{
   return new _MARGINBOTTOM(value);
}

/**
 * layout(GridLayout.class, NUMCOLUMNS(2)) gives the same numColumns as createGridLayout(2).
 */
public static class _NUMCOLUMNS implements ILayoutAttr
{
   private int value;
   public _NUMCOLUMNS(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("numColumns");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _NUMCOLUMNS NUMCOLUMNS(int value)
{
   return new _NUMCOLUMNS(value);
}

/**
 * Boolean attribute for makeColumnsEqualWidth, applied to whichever layout class declares it.
 */
public static class _MAKECOLUMNSEQUALWIDTH implements ILayoutAttr
{
   private boolean value;
   public _MAKECOLUMNSEQUALWIDTH(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("makeColumnsEqualWidth");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MAKECOLUMNSEQUALWIDTH MAKECOLUMNSEQUALWIDTH(boolean value)
{
   return new _MAKECOLUMNSEQUALWIDTH(value);
}

/**
 * Int attribute for horizontalSpacing; VERTICALSPACING below is its vertical twin.
 */
public static class _HORIZONTALSPACING implements ILayoutAttr
{
   private int value;
   public _HORIZONTALSPACING(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("horizontalSpacing");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HORIZONTALSPACING HORIZONTALSPACING(int value)
{
   return new _HORIZONTALSPACING(value);
}

/**
 * Int attribute for verticalSpacing, looked up on the layout's runtime class.
 */
public static class _VERTICALSPACING implements ILayoutAttr
{
   private int value;
   public _VERTICALSPACING(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayout(Layout layout)
   {
      Field setter;
      try
      {
         setter = layout.getClass().getDeclaredField("verticalSpacing");
         setter.set(layout, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _VERTICALSPACING VERTICALSPACING(int value)
{
   return new _VERTICALSPACING(value);
}

/**
 * First of the layout-data wrappers: it implements ILayoutDataAttr, so layout skips it and only
 * layoutData applies it, to the class that declares width.
 */
public static class _WIDTH implements ILayoutDataAttr
{
   private int value;
   public _WIDTH(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("width");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _WIDTH WIDTH(int value)
{
   return new _WIDTH(value);
}

/**
 * Int layout-data attribute for height, looked up on the runtime class of the layout data.
 */
public static class _HEIGHT implements ILayoutDataAttr
{
   private int value;
   public _HEIGHT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("height");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HEIGHT HEIGHT(int value)
{
   return new _HEIGHT(value);
}

/**
 * Boolean layout-data attribute; a single wrapper covers both layout-data classes whenever each
 * declares exclude.
 */
public static class _EXCLUDE implements ILayoutDataAttr
{
   private boolean value;
   public _EXCLUDE(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("exclude");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _EXCLUDE EXCLUDE(boolean value)
{
   return new _EXCLUDE(value);
}

/**
 * Int layout-data attribute for verticalAlignment; the value is written as given, with no range
 * check.
 */
public static class _VERTICALALIGNMENT implements ILayoutDataAttr
{
   private int value;
   public _VERTICALALIGNMENT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("verticalAlignment");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _VERTICALALIGNMENT VERTICALALIGNMENT(int value)
{
   return new _VERTICALALIGNMENT(value);
}

public static class _HORIZONTALALIGNMENT implements ILayoutDataAttr
{
   private int value;
   public _HORIZONTALALIGNMENT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("horizontalAlignment");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HORIZONTALALIGNMENT HORIZONTALALIGNMENT(int value)
{
   return new _HORIZONTALALIGNMENT(value);
}

/**
 * Int layout-data attribute for widthHint, the first of the hint, indent and span wrappers that
 * follow.
 */
public static class _WIDTHHINT implements ILayoutDataAttr
{
   private int value;
   public _WIDTHHINT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("widthHint");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _WIDTHHINT WIDTHHINT(int value)
{
   return new _WIDTHHINT(value);
}

public static class _HEIGHTHINT implements ILayoutDataAttr
{
   private int value;
   public _HEIGHTHINT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("heightHint");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HEIGHTHINT HEIGHTHINT(int value)
{
   return new _HEIGHTHINT(value);
}

public static class _HORIZONTALINDENT implements ILayoutDataAttr
{
   private int value;
   public _HORIZONTALINDENT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("horizontalIndent");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HORIZONTALINDENT HORIZONTALINDENT(int value)
{
   return new _HORIZONTALINDENT(value);
}

public static class _VERTICALINDENT implements ILayoutDataAttr
{
   private int value;
   public _VERTICALINDENT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("verticalIndent");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _VERTICALINDENT VERTICALINDENT(int value)
{
   return new _VERTICALINDENT(value);
}

/**
 * With layoutData(GridData.class, HORIZONTALSPAN(2)) the resulting GridData has horizontalSpan 2.
 */
public static class _HORIZONTALSPAN implements ILayoutDataAttr
{
   private int value;
   public _HORIZONTALSPAN(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("horizontalSpan");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HORIZONTALSPAN HORIZONTALSPAN(int value)
{
   return new _HORIZONTALSPAN(value);
}

public static class _VERTICALSPAN implements ILayoutDataAttr
{
   private int value;
   public _VERTICALSPAN(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("verticalSpan");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _VERTICALSPAN VERTICALSPAN(int value)
{
   return new _VERTICALSPAN(value);
}

/**
 * Boolean layout-data attribute; GRABEXCESSVERTICALSPACE below is its vertical twin.
 */
public static class _GRABEXCESSHORIZONTALSPACE implements ILayoutDataAttr
{
   private boolean value;
   public _GRABEXCESSHORIZONTALSPACE(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("grabExcessHorizontalSpace");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _GRABEXCESSHORIZONTALSPACE GRABEXCESSHORIZONTALSPACE(boolean value)
{
   return new _GRABEXCESSHORIZONTALSPACE(value);
}

public static class _GRABEXCESSVERTICALSPACE implements ILayoutDataAttr
{
   private boolean value;
   public _GRABEXCESSVERTICALSPACE(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("grabExcessVerticalSpace");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _GRABEXCESSVERTICALSPACE GRABEXCESSVERTICALSPACE(boolean value)
{
   return new _GRABEXCESSVERTICALSPACE(value);
}

/**
 * Int layout-data attributes for minimumWidth and, in the next class, minimumHeight.
 */
public static class _MINIMUMWIDTH implements ILayoutDataAttr
{
   private int value;
   public _MINIMUMWIDTH(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("minimumWidth");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MINIMUMWIDTH MINIMUMWIDTH(int value)
{
   return new _MINIMUMWIDTH(value);
}

public static class _MINIMUMHEIGHT implements ILayoutDataAttr
{
   private int value;
   public _MINIMUMHEIGHT(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("minimumHeight");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _MINIMUMHEIGHT MINIMUMHEIGHT(int value)
{
   return new _MINIMUMHEIGHT(value);
}

/**
 * Generated from a public static field, since main does not filter out static fields; it follows
 * the same reflective pattern with an int value.
 */
public static class _BEGINNING implements ILayoutDataAttr
{
   private int value;
   public _BEGINNING(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("BEGINNING");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _BEGINNING BEGINNING(int value)
{
   return new _BEGINNING(value);
}

public static class _END implements ILayoutDataAttr
{
   private int value;
   public _END(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("END");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _END END(int value)
{
   return new _END(value);
}

/**
 * One of the wrappers generated from public static fields, each writing an int to the field of its
 * own name on the layout-data object.
 */
public static class _VERTICAL_ALIGN_BEGINNING implements ILayoutDataAttr
{
   private int value;
   public _VERTICAL_ALIGN_BEGINNING(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("VERTICAL_ALIGN_BEGINNING");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _VERTICAL_ALIGN_BEGINNING VERTICAL_ALIGN_BEGINNING(int value)
{
   return new _VERTICAL_ALIGN_BEGINNING(value);
}

public static class _VERTICAL_ALIGN_CENTER implements ILayoutDataAttr
{
   private int value;
   public _VERTICAL_ALIGN_CENTER(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("VERTICAL_ALIGN_CENTER");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _VERTICAL_ALIGN_CENTER VERTICAL_ALIGN_CENTER(int value)
{
   return new _VERTICAL_ALIGN_CENTER(value);
}

public static class _VERTICAL_ALIGN_END implements ILayoutDataAttr
{
   private int value;
   public _VERTICAL_ALIGN_END(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("VERTICAL_ALIGN_END");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _VERTICAL_ALIGN_END VERTICAL_ALIGN_END(int value)
{
   return new _VERTICAL_ALIGN_END(value);
}

public static class _VERTICAL_ALIGN_FILL implements ILayoutDataAttr
{
   private int value;
   public _VERTICAL_ALIGN_FILL(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("VERTICAL_ALIGN_FILL");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _VERTICAL_ALIGN_FILL VERTICAL_ALIGN_FILL(int value)
{
   return new _VERTICAL_ALIGN_FILL(value);
}

public static class _HORIZONTAL_ALIGN_BEGINNING implements ILayoutDataAttr
{
   private int value;
   public _HORIZONTAL_ALIGN_BEGINNING(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("HORIZONTAL_ALIGN_BEGINNING");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HORIZONTAL_ALIGN_BEGINNING HORIZONTAL_ALIGN_BEGINNING(int value)
{
   return new _HORIZONTAL_ALIGN_BEGINNING(value);
}

public static class _HORIZONTAL_ALIGN_CENTER implements ILayoutDataAttr
{
   private int value;
   public _HORIZONTAL_ALIGN_CENTER(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("HORIZONTAL_ALIGN_CENTER");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HORIZONTAL_ALIGN_CENTER HORIZONTAL_ALIGN_CENTER(int value)
{
   return new _HORIZONTAL_ALIGN_CENTER(value);
}

public static class _HORIZONTAL_ALIGN_END implements ILayoutDataAttr
{
   private int value;
   public _HORIZONTAL_ALIGN_END(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("HORIZONTAL_ALIGN_END");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HORIZONTAL_ALIGN_END HORIZONTAL_ALIGN_END(int value)
{
   return new _HORIZONTAL_ALIGN_END(value);
}

public static class _HORIZONTAL_ALIGN_FILL implements ILayoutDataAttr
{
   private int value;
   public _HORIZONTAL_ALIGN_FILL(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("HORIZONTAL_ALIGN_FILL");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _HORIZONTAL_ALIGN_FILL HORIZONTAL_ALIGN_FILL(int value)
{
   return new _HORIZONTAL_ALIGN_FILL(value);
}

/**
 * Like the wrappers above, generated from a public static int field and written by name through
 * reflection.
 */
public static class _GRAB_HORIZONTAL implements ILayoutDataAttr
{
   private int value;
   public _GRAB_HORIZONTAL(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("GRAB_HORIZONTAL");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _GRAB_HORIZONTAL GRAB_HORIZONTAL(int value)
{
   return new _GRAB_HORIZONTAL(value);
}

public static class _GRAB_VERTICAL implements ILayoutDataAttr
{
   private int value;
   public _GRAB_VERTICAL(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("GRAB_VERTICAL");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _GRAB_VERTICAL GRAB_VERTICAL(int value)
{
   return new _GRAB_VERTICAL(value);
}

public static class _FILL_VERTICAL implements ILayoutDataAttr
{
   private int value;
   public _FILL_VERTICAL(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("FILL_VERTICAL");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _FILL_VERTICAL FILL_VERTICAL(int value)
{
   return new _FILL_VERTICAL(value);
}

public static class _FILL_HORIZONTAL implements ILayoutDataAttr
{
   private int value;
   public _FILL_HORIZONTAL(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("FILL_HORIZONTAL");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
public static _FILL_HORIZONTAL FILL_HORIZONTAL(int value)
{
   return new _FILL_HORIZONTAL(value);
}

/**
 * Last generated wrapper; it writes the field FILL_BOTH by the same reflective pattern.
 */
public static class _FILL_BOTH implements ILayoutDataAttr
{
   private int value;
   public _FILL_BOTH(int value)
   {
      this.value = value;
   }
   
   @Override
   public void setForLayoutData(Object layoutData)
   {
      Field setter;
      try
      {
         setter = layoutData.getClass().getDeclaredField("FILL_BOTH");
         setter.set(layoutData, value);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
         
      }
   }
}
/**
 * Factory for FILL_BOTH, matching every other wrapper's factory.
 */
public static _FILL_BOTH FILL_BOTH(int value)
{
   return new _FILL_BOTH(value);
}

}
