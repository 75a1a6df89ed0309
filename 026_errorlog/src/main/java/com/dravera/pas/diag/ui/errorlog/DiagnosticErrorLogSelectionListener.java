/*
 * Handles clicks on the error log table's column headers and re-sorts the rows by the clicked
 * column. Each click first flips the table's one sort direction. It then marks the clicked column
 * as the sort column and installs a fresh column-specific ViewerSorter on the viewer taken from
 * the master-details block. The sorters keep no state of their own: at every comparison they read
 * the current direction back from the table, so the direction set in widgetSelected decides the
 * order. In each sorter, SWT.UP reverses the natural comparison and any other direction keeps it.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**  This class is responsible for providing sorters to sort the different elements of the log entries */
public class DiagnosticErrorLogSelectionListener extends SelectionAdapter {
	/**
	 * Source of the table, its columns and the viewer; the event source is compared by identity
	 * against the column objects this block returns.
	 */
	private DiagnosticLogMasterDetailsBlock _diagLogMasterDetails;
    /**
     * The viewer is fetched once at construction, so the master-details block must already have
     * created it when this listener is built.
     */
    private TableViewer _diagLogTableViewer;
	
	public DiagnosticErrorLogSelectionListener(DiagnosticLogMasterDetailsBlock diagLogMasterDetails) {
		_diagLogMasterDetails = diagLogMasterDetails;
	    _diagLogTableViewer = _diagLogMasterDetails.getTableViewer();
	}
	
    /**
     * The direction is toggled before the sorter is installed, so the new sorter already sees the
     * new direction when it compares. A source that matches no known column still toggles the
     * direction but changes neither the sort column nor the sorter.
     */
    public void widgetSelected(SelectionEvent e) {
    	
		// The direction is one value for the whole table, not one per column. Clicking column A
		// and then column B flips it twice, so B is sorted in the direction opposite to A's last
		// one.
		switch (_diagLogMasterDetails.getTable().getSortDirection()) {
			case SWT.UP: {
			_diagLogMasterDetails.getTable().setSortDirection(SWT.DOWN);
			break;
			}
			case SWT.DOWN: {
				_diagLogMasterDetails.getTable().setSortDirection(SWT.UP);
				break;
			}
			// No direction set yet, such as SWT.NONE before the first click, falls here. The first
			// click therefore gives SWT.DOWN, which every sorter treats as the plain, unreversed
			// order.
			default: {
				_diagLogMasterDetails.getTable().setSortDirection(SWT.DOWN);
				break;
			} 
		}
		    	
    	// Setting a sorter makes the viewer refresh and re-sort its rows. A new sorter is
    	// installed even when the same column is clicked again, and the toggled direction then
    	// takes effect.
    	if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_DID_HRN)) {
    		//Set _diagLogTableViewer according ID	  		
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_DID_HRN));
    		_diagLogTableViewer.setSorter(new IDColumnSorter());
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_PRIORITY)) {
    		//Set _diagLogTableViewer according Prio
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_PRIORITY));
    		_diagLogTableViewer.setSorter(new PriorityNameColumnSorter());             
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_SEVERITY)) {
    		//Set _diagLogTableViewer according Severity
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_SEVERITY));
    		_diagLogTableViewer.setSorter(new SeverityNameColumnSorter());             
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_TEXT)) {
    		//Set _diagLogTableViewer according Text
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_TEXT));
    		_diagLogTableViewer.setSorter(new TextColumnSorter());             
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_DATETIME)) {
    		//Set _diagLogTableViewer according TimeStamp
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_DATETIME));
    		_diagLogTableViewer.setSorter(new TimeStampColumnSorter());             
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_SCOPE)) {
    		//Set _diagLogTableViewer according Scope
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_SCOPE));
    		_diagLogTableViewer.setSorter(new ScopeColumnSorter());             
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_PRIORITY_NUMBER)) {
    		//Set _diagLogTableViewer according Severity
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_PRIORITY_NUMBER));
    		// The priority-number column reuses the numeric getPriorityNumber comparison of the
    		// severity column.
    		_diagLogTableViewer.setSorter(new SeverityNameColumnSorter());             

    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_EQUIPMENT_ID)) {
    		//Set _diagLogTableViewer according EquipmentID
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_EQUIPMENT_ID));
    		_diagLogTableViewer.setSorter(new EquipmentIDColumnSorter());             
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_DEVICE_NAME)) {
    		//Set _diagLogTableViewer according DeviceName
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_DEVICE_NAME));
    		_diagLogTableViewer.setSorter(new DeviceNameColumnSorter());             
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_LOCATION_DESCRIPTION)) {
    		//Set _diagLogTableViewer according Location DESCRIPTION
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_LOCATION_DESCRIPTION));
    		_diagLogTableViewer.setSorter(new LocationDescriptionColumnSorter());             
    		
    	} else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_LOCATION_PHYSICAL_LOCATION)) {
    		//Set _diagLogTableViewer according Physical Location
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_LOCATION_PHYSICAL_LOCATION));
    		_diagLogTableViewer.setSorter(new PhysicalLocationColumnSorter());             
    		
        } else if (e.getSource() == _diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_PARAMETERS)) {
    		//Set _diagLogTableViewer according Parameters
    		_diagLogMasterDetails.getTable().setSortColumn(_diagLogMasterDetails.getTableColumn(DiagnosticErrorLogTableConstants.COL_IDX_PARAMETERS));
    		_diagLogTableViewer.setSorter(new ParameterColumnSorter());             
    		
    	}          
    }   
	
    /**
     * Orders entries by getDidHRN, ignoring case. The table shows getDidHRNWithoutSpaces, so the
     * sort key can differ from the displayed text.
     */
    private class IDColumnSorter extends ViewerSorter {

  	   public int compare(Viewer viewer, Object e1, Object e2) {
  	      EventLogEntry logEntry1 = (EventLogEntry) e1;
  	      EventLogEntry logEntry2 = (EventLogEntry) e2;
  	   
		// Multiplying by -1 reverses the order. For the values "A" and "b" the plain comparison is
		// -1, so "A" comes first under DOWN and last under UP.
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
		    return logEntry1.getDidHRN().compareToIgnoreCase(logEntry2.getDidHRN()) * -1;
  	   }    
  	   return logEntry1.getDidHRN().compareToIgnoreCase(logEntry2.getDidHRN());
  	   }
    }
   
    /**
     * Compares the priority text rather than its number, so the rows end up in alphabetical order
     * of the label.
     */
    private class PriorityNameColumnSorter extends ViewerSorter {
    	   public int compare(Viewer viewer, Object e1, Object e2) {
    	      EventLogEntry logEntry1 = (EventLogEntry) e1;
    	      EventLogEntry logEntry2 = (EventLogEntry) e2;
    		   
  		   if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
 				return logEntry1.getPriority().compareToIgnoreCase(logEntry2.getPriority()) * -1;
  		   }    
    	   return logEntry1.getPriority().compareToIgnoreCase(logEntry2.getPriority());  	      
    	   }    
    }    
    
    /**
     * Compares getPriorityNumber numerically and returns only -1, 0 or 1. For example, the numbers
     * 3 and 7 give -1 under DOWN, placing 3 first, and 1 under UP, placing 7 first.
     */
    private class SeverityNameColumnSorter extends ViewerSorter {

  	   public int compare(Viewer viewer, Object e1, Object e2) {
  	      EventLogEntry logEntry1 = (EventLogEntry) e1;
  	      EventLogEntry logEntry2 = (EventLogEntry) e2;
  	   
		if (logEntry1.getPriorityNumber() < logEntry2.getPriorityNumber()) {
  		    if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
  		    	return 1;
  		    }
  		    else  {
  			    return -1;  	   
  		    }
		} 
  	    else if (logEntry1.getPriorityNumber() > logEntry2.getPriorityNumber()) {
		    if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
	  		    return -1;  	   
		    } else  {
		    	return 1;  	   
		    }
  	    }
		// Equal priority numbers give 0 in either direction.
		return 0;
  	   }
    }
   
    /**
     * Sorts by getElementText, while the column displays that text with its newlines removed.
     */
    private class TextColumnSorter extends ViewerSorter {
 	   public int compare(Viewer viewer, Object e1, Object e2) {
 	      EventLogEntry logEntry1 = (EventLogEntry) e1;
 	      EventLogEntry logEntry2 = (EventLogEntry) e2;
 	   
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
 			return logEntry1.getElementText().compareToIgnoreCase(logEntry2.getElementText()) * -1;
 		}

		return (logEntry1.getElementText().compareToIgnoreCase(logEntry2.getElementText())); 
 	   }
    }   
   
    /**
     * Parses the date-time strings of both entries and compares the resulting Date values, so the
     * order is chronological rather than by string.
     */
    private class TimeStampColumnSorter extends ViewerSorter {
   	   public int compare(Viewer viewer, Object e1, Object e2) {
   	      try {
   	    	  
	      EventLogEntry logEntry1 = (EventLogEntry) e1;
	      EventLogEntry logEntry2 = (EventLogEntry) e2;
	   
		   // A new formatter is created for every comparison, so no SimpleDateFormat instance is
		   // shared between calls. getDateTime must match this pattern exactly, including the dash
		   // between the date and the hour and the milliseconds.
		   final SimpleDateFormat RUNTIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS");
		   Date firstTime = RUNTIME_FORMAT.parse(logEntry1.getDateTime());
		   Date secondTime = RUNTIME_FORMAT.parse(logEntry2.getDateTime());
  			    
		   if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
			   return (firstTime.compareTo(secondTime) * -1);
		   }
  			    
		   return (firstTime.compareTo(secondTime));
   	      }
   	      catch (Exception e) {   
   	    	  // Any failure, such as an unparseable string or an element that is not an entry, is
   	    	  // logged and printed, and the pair is then reported as equal.
   	    	  ExceptionLogger.logException(e);
   	    	  e.printStackTrace();
   	      }
	   // Reached only after an exception.
	   return 0;
   	   }
    }   
  
    /**
     * Case-insensitive comparison of the scope text, reversed under SWT.UP.
     */
    private class ScopeColumnSorter extends ViewerSorter {
  	   public int compare(Viewer viewer, Object e1, Object e2) {
  	      EventLogEntry logEntry1 = (EventLogEntry) e1;
  	      EventLogEntry logEntry2 = (EventLogEntry) e2;
  	   
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
  			return (logEntry1.getScopeText().compareToIgnoreCase(logEntry2.getScopeText()) * -1);
  		}
		return (logEntry1.getScopeText().compareToIgnoreCase(logEntry2.getScopeText())); 
  	   }
    }    
    
    /**
     * This and the next three sorters compare fields of getLocationData, so each entry needs
     * location data for the comparison to succeed.
     */
    private class EquipmentIDColumnSorter extends ViewerSorter {
   	   public int compare(Viewer viewer, Object e1, Object e2) {
   	      EventLogEntry logEntry1 = (EventLogEntry) e1;
   	      EventLogEntry logEntry2 = (EventLogEntry) e2;
   	   
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
   			return (logEntry1.getLocationData().getEquipmentId().compareToIgnoreCase(logEntry2.getLocationData().getEquipmentId()) * -1);
		}

		return (logEntry1.getLocationData().getEquipmentId().compareToIgnoreCase(logEntry2.getLocationData().getEquipmentId())); 
   	   }
    }    
    
    private class DeviceNameColumnSorter extends ViewerSorter {
   	   public int compare(Viewer viewer, Object e1, Object e2) {
   	      EventLogEntry logEntry1 = (EventLogEntry) e1;
   	      EventLogEntry logEntry2 = (EventLogEntry) e2;
   	   
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
   			return (logEntry1.getLocationData().getDeviceName().compareToIgnoreCase(logEntry2.getLocationData().getDeviceName()) * -1);
		}

		return (logEntry1.getLocationData().getDeviceName().compareToIgnoreCase(logEntry2.getLocationData().getDeviceName())); 
   	   }
    }    
   
    /**
     * Sorts by getLocation, the same value the location-description column shows.
     */
    private class LocationDescriptionColumnSorter extends ViewerSorter {
   	   public int compare(Viewer viewer, Object e1, Object e2) {
   	      EventLogEntry logEntry1 = (EventLogEntry) e1;
   	      EventLogEntry logEntry2 = (EventLogEntry) e2;
   	   
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
   			return (logEntry1.getLocationData().getLocation().compareToIgnoreCase(logEntry2.getLocationData().getLocation()) * -1);
		}

		return (logEntry1.getLocationData().getLocation().compareToIgnoreCase(logEntry2.getLocationData().getLocation())); 
   	   }
    }    
    
    /**
     * Sorts by getPhysicalLocation, ignoring case, reversed under SWT.UP.
     */
    private class PhysicalLocationColumnSorter extends ViewerSorter {
   	   public int compare(Viewer viewer, Object e1, Object e2) {
   	      EventLogEntry logEntry1 = (EventLogEntry) e1;
   	      EventLogEntry logEntry2 = (EventLogEntry) e2;
   	   
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
   			return (logEntry1.getLocationData().getPhysicalLocation().compareToIgnoreCase(logEntry2.getLocationData().getPhysicalLocation()) * -1);
		}

		return (logEntry1.getLocationData().getPhysicalLocation().compareToIgnoreCase(logEntry2.getLocationData().getPhysicalLocation())); 
   	   }
    }     
    
    /**
     * Compares the parameters string exactly as the column shows it, ignoring case.
     */
    private class ParameterColumnSorter extends ViewerSorter {
  	   public int compare(Viewer viewer, Object e1, Object e2) {
  	      EventLogEntry logEntry1 = (EventLogEntry) e1;
  	      EventLogEntry logEntry2 = (EventLogEntry) e2;
  	   
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
  			return (logEntry1.getParameters().compareToIgnoreCase(logEntry2.getParameters()) * -1);
  		}
		return (logEntry1.getParameters().compareToIgnoreCase(logEntry2.getParameters())); 
  	   }
    }    
}
