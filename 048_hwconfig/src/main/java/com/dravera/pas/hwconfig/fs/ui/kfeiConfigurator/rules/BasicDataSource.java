package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.DataSource;

/**
 * Abstract implementation of the {@link DataSource} interface.
 */
public abstract class BasicDataSource implements DataSource {
    String[] items;

    /**
     * Retrieves an array of items from a generic data source
     * @return an array of items
     */
    protected abstract String[] getItemsFromDataSource();

    @Override
    public String[] getItems() {
        // Always re-reads the source and caches the result, replacing null with an empty array so
        // callers never receive null.
        items = getItemsFromDataSource();
        if (items == null) {
            items = new String[0];
        }
        return items;
    }

    @Override
    public String getDefaultValue() {
        // Reads the source only when nothing has been cached yet; a null or empty result gives an
        // empty string, otherwise the first item.
        if (items == null) {
            items = getItemsFromDataSource();
        }
        if (items instanceof String[] && items.length > 0) {
            return items[0];
        }
        return "";
    }
    
    @Override
    public int getItemCount() {
    	// With no cache yet, this goes through getItems, which also fills the cache.
    	if (items == null) {
    		return getItems().length;
    	}
		return items.length;
	}
}
