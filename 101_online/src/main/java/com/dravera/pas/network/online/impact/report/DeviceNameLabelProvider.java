/*
 * Labels the device column with the device name and, when present, its order number, picks an icon
 * from the order number and device class, and shows a timeout tooltip for devices that could not
 * be contacted.
 */
package com.dravera.pas.network.online.impact.report;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.online.Activator;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.online.logic.projectsync.DeviceStatus;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class DeviceNameLabelProvider extends ColumnLabelProvider
{
   
   /**
    * Returning null leaves reachable devices without a tooltip.
    */
   public String getToolTipText(Object element)
   {
      IDeviceStatus model = (IDeviceStatus) element;
      if (model.isUnableToContactDevice())
      {
         return PASMessages.SynchCheckTimeoutDetailsGeneral_MESSAGE;
      }
      else
      {
         return null;
      }
   }

   /**
    * Tooltip appears 5 pixels right of and below the cursor.
    */
   public Point getToolTipShift(Object object)
   {
      return new Point(5, 5);
   }

   public int getToolTipDisplayDelayTime(Object object)
   {
      return 500; // mseconds
   }

   public int getToolTipTimeDisplayed(Object object)
   {
      return 5000; // mseconds
   }
   
   /**
    * Elements must be DeviceStatus instances here, while the other methods only need
    * IDeviceStatus.
    */
   @Override
   public Image getImage(Object element)
   {
      DeviceStatus ds = (DeviceStatus) element;
      // An order number that parses to zero, such as "0" or "000", gets the PLC icon without
      // asking the device class service.
      if (isZeroOrderNumber(ds.getDeviceOrderNumber()))
      {
      //return image for PLC device type
         return Activator.getDefault().getBundledImage("/icons/PLC_Simulator_2CH.JPG");
      }
      else
      {
         String deviceClass = DDFGatewayProxy.getDDFService().getDeviceClassFromProductClass(ds.getDeviceOrderNumber());
         // A null class, or any class besides the two named here, gets the generic device icon.
         if (deviceClass != null && deviceClass.equals("unknownDevice"))
         {
            return Activator.getDefault().getBundledImage("/icons/unknown_device_type.JPG");
         }
         else if (deviceClass != null && deviceClass.equals("PMI"))
         {
            return Activator.getDefault().getBundledImage("/icons/pmi.gif");
         }
         else
         {
            return Activator.getDefault().getBundledImage("/icons/device_16x16.JPG");
         }
      }
   }
   
   /**
    * The device's name and its order number, as the device types are named (the device type icons
    * are blank placeholders): "PLC1 (312070)".
    */
   @Override
   public String getText(Object element)
   {
      IDeviceStatus model = (IDeviceStatus) element;
      String orderNumber = model.getDeviceOrderNumber();
      // A null or empty order number yields just the name, for example "PLC1".
      return orderNumber == null || orderNumber.isEmpty() ? model.getDeviceName()
         : model.getDeviceName() + " (" + orderNumber + ")"; //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Null, empty, non-numeric or out-of-int-range strings return false, since Integer.parseInt
    * throws NumberFormatException for each.
    */
   private static boolean isZeroOrderNumber(String orderNumber)
   {
      try
      {
         return Integer.parseInt(orderNumber) == 0;
      }
      catch (NumberFormatException e)
      {
         return false;
      }
   }
   
}
