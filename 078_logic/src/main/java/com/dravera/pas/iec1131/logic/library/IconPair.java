/*
 * Holds a fixed pair of small and large image descriptors for one element; either may be null,
 * since nothing here checks them.
 */
package com.dravera.pas.iec1131.logic.library;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Holds information about small and large icons for an element.
 *
 */
public class IconPair
{
   private final ImageDescriptor smallIcon;
   private final ImageDescriptor largeIcon;

   public IconPair(ImageDescriptor smallIcon, ImageDescriptor largeIcon)
   {
      this.smallIcon = smallIcon;
      this.largeIcon = largeIcon;
   }

   public ImageDescriptor getSmallIcon()
   {
      return smallIcon;
   }

   public ImageDescriptor getLargeIcon()
   {
      return largeIcon;
   }
}
