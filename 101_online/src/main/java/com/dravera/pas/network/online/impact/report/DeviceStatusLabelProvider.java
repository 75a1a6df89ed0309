/*
 * Labels the sync status column: unreachable devices get an unknown text and an error icon, others
 * a text and icon from their in-sync state, combined with the backup comparison for devices whose
 * backup flag AbstractImpactReport set.
 */
package com.dravera.pas.network.online.impact.report;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class DeviceStatusLabelProvider extends ColumnLabelProvider
{

   /**
    * Same timeout tooltip as the device name column; null means no tooltip.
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
    * A tick needs the device in sync and, when backup is enabled, a MATCH backup status; every
    * other reachable case ends at the cross. For example, in sync with a DIFFERENT backup shows a
    * cross while getText reports a binary match.
    */
   @Override
   public Image getImage(Object element)
   {
      // Elements that are not device statuses get no icon; getText has no such check and casts
      // directly.
      if (!(element instanceof IDeviceStatus))
      {
         return null;
      }
      else
      {
         IDeviceStatus model = (IDeviceStatus) element;
         if (model.isUnableToContactDevice())
         {
            return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/eview16/error_tsk.gif");
         }
         else
         {
            if (model.isBackupEnabled())
            {
               DownloadBackupUtils.DownloadSrcImpactStatus status =
                  DownloadBackupUtils.doesBackupMatchActiveProject(model.getDeviceName());
               if (status == DownloadBackupUtils.DownloadSrcImpactStatus.MATCH)
               {
                  if (model.isDeviceInSync())
                  {
                     return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/etool16/tic.gif");
                  }
               }
            }
            else
            {
               if (model.isDeviceInSync())
               {
                  return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/etool16/tic.gif");
               }
            }

            return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/etool16/xcross.gif");
         }
      }
   }

   /**
    * Unreachable devices get the unknown text. With backup enabled, in-sync state and the MATCH,
    * DIFFERENT or MISSING status select one of six texts.
    */
   @Override
   public String getText(Object element)
   {
      IDeviceStatus model = (IDeviceStatus) element;
      if (model.isUnableToContactDevice())
      {
         return PASMessages.CompareResult_Unknown;
      }
      else
      {
         if (model.isBackupEnabled())
         {
            DownloadBackupUtils.DownloadSrcImpactStatus status =
               DownloadBackupUtils.doesBackupMatchActiveProject(model.getDeviceName());

            if (model.isDeviceInSync())
            {
               switch (status)
               {
               case MATCH:
                  return PASMessages.CompareResult_BinMatch_BackupMatch;
               case DIFFERENT:
                  return PASMessages.CompareResult_BinMatch_BackupDiff;
               case MISSING:
                  return PASMessages.CompareResult_BinMatch_NoBackup;
               default:
                  break;
               }
            }
            else
            {
               switch (status)
               {
               case MATCH:
                  return PASMessages.CompareResult_BinDiff_BackupMatch;
               case DIFFERENT:
                  return PASMessages.CompareResult_BinDiff_BackupDiff;
               case MISSING:
                  return PASMessages.CompareResult_BinDiff_NoBackup;
               default:
                  break;
               }
            }
         }

         // Reached when backup is disabled, or when the backup status is none of the three handled
         // values.
         if (!model.isDeviceInSync())
         {
            return PASMessages.CompareResult_Diff;
         }
         else
         {
            return PASMessages.CompareResult_Match;
         }
      }
   }

}
