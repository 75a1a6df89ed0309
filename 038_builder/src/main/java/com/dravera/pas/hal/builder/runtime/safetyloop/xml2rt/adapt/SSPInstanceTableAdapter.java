/*
 * Converts an instance table block container from either of two SSP XML model versions into
 * version-independent row wrappers. deriveInstanceTableRows checks the container's runtime type,
 * takes the instance table of its first block, and copies each row's task number, instance ID
 * name, POU name and POU type into an InstanceTableRowWrapper. Callers then read rows through the
 * wrapper getters without depending on the model version.
 */
package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt.adapt;

import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCKINSTANCETABLE;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCKINSTANCETABLEROW;

import java.util.ArrayList;
import java.util.Collection;

/*
 * This class contains all logic to derive the instance table rows out of the differentiated versions of instance tables
 * in RPL2XML resp. SSP XML model.
 */ 
public class SSPInstanceTableAdapter {
    /*
     * Returns a collection of instance table row contents with abstracting from versions.
     */ 
    public Collection<InstanceTableRowWrapper> deriveInstanceTableRows(Object ssptBlockContainer) {

        Collection<InstanceTableRowWrapper> itRows = new ArrayList<InstanceTableRowWrapper>();

        // A null argument or any other type matches neither branch, so the method returns an empty
        // list rather than failing.
        if (ssptBlockContainer instanceof SSPTBLOCKCONTAINER) {
            SSPTBLOCKCONTAINER itBlockContainer = (SSPTBLOCKCONTAINER) ssptBlockContainer;
            // Only the first block is read; an empty block list makes get(0) throw
            // IndexOutOfBoundsException.
            SSPTBLOCKINSTANCETABLE itTable = itBlockContainer.getSSPTBLOCK().get(0).getSSPTBLOCKINSTANCETABLE();

            for (SSPTBLOCKINSTANCETABLEROW row : itTable.getSSPTBLOCKINSTANCETABLEROW()) {

                // The row's POU name becomes the wrapper's pouTypeName and its POU type becomes
                // pouCategory, so keep this argument order when changing the mapping.
                itRows.add(new InstanceTableRowWrapper(row.getU16TaskNumber().getValue(), row.getTInstanceID()
                        .getSSPIDName().getValue(), row.getPouName().getValue(), row.getPouType().getValue()));
            }
        } else if (ssptBlockContainer instanceof com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKCONTAINER) {
            // The older-version branch must mirror the mapping above so that both versions yield
            // identical wrappers.
            com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKCONTAINER itBlockContainer = (com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKCONTAINER) ssptBlockContainer;
            com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKINSTANCETABLE itTable = itBlockContainer.getSSPTBLOCK().get(0)
                    .getSSPTBLOCKINSTANCETABLE();

            for (com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKINSTANCETABLEROW row : itTable
                    .getSSPTBLOCKINSTANCETABLEROW()) {

                itRows.add(new InstanceTableRowWrapper(row.getU16TaskNumber().getValue(), row.getTInstanceID()
                        .getSSPIDName().getValue(), row.getPouName().getValue(), row.getPouType().getValue()));
            }
        }
        // Rows keep the order in which the table lists them.
        return itRows;
    }
    
    /*
     * Wraps the contents of an instance table row for abstracting from the model version
     */ 
    public class InstanceTableRowWrapper {

        private Integer _taskNumber;
        private String _instanceSSPIDName;
        private String _pouTypeName;
        private String _pouCategory;

        public InstanceTableRowWrapper(Integer taskNumber, String instanceSSPIDName, String pouTypeName,
                String pouCategory) {
            this._taskNumber = taskNumber;
            this._instanceSSPIDName = instanceSSPIDName;
            this._pouTypeName = pouTypeName;
            this._pouCategory = pouCategory;
        }

        /**
         * Unboxing the stored Integer throws NullPointerException if the row had no task number
         * value.
         */
        public int getTaskNumber() {
            return _taskNumber;
        }

        public String getInstanceSSPIDName() {
            return _instanceSSPIDName;
        }

        public String getPouTypeName() {
            return _pouTypeName;
        }

        public String getPouCategory() {
            return _pouCategory;
        }
    }
}
