package com.dravera.pas.device.utils.ui;

/**
 * The description of one widget that is built later: the builder records it and cook() builds it.
 */
public interface WidgetRecipe
{
   /**
    * Build the widget in its parent
    * 
    * @return the built widget
    */
   public Object cook();

   /**
    * Text the widget gets when it is built
    */
   public void setText(String text);
}
