/*
 * Builds JSON text through a chain of calls forwarded to a JSONStringer in _contained, each
 * returning this. The stringer checks call order (open, key, value, close), and an out-of-order
 * call raises JSONException, which is logged and rethrown as RuntimeException. For example,
 * obj().key("a").value(1).endObject().toString() yields {"a":1}.
 */
package com.dravera.pas.platform.communication.service.json;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.json.JSONException;
import org.json.JSONStringer;

public class JSONStringerEx extends JSONStringer {
    
    /**
     * Has no access modifier, so code in the same package can reach the stringer directly and skip
     * the logging wrappers.
     */
    JSONStringer _contained;
    
    public JSONStringerEx() {
        _contained = new JSONStringer();
    }
    
    /**
     * Gives the built text only after the outermost array or object is closed; before that the
     * library returns null.
     */
    @Override
    public String toString() {
        return _contained.toString();
    }
    
    @Override
    public JSONStringerEx array() {
        try {
            _contained.array();
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    @Override
    public JSONStringerEx endArray() {
        try {
            _contained.endArray();
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    @Override
    public JSONStringerEx endObject() {
        try {
            _contained.endObject();
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    /**
     * A key is allowed only inside an open object and just before its value. A null key, or a key
     * repeated within the same object, throws.
     */
    @Override
    public JSONStringerEx key(String key) {
        try {
            _contained.key(key);
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    /**
     * Makes the same call as object(), under a second name.
     */
    public JSONStringerEx obj() {
        try {
            _contained.object();
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    @Override
    public JSONStringerEx object() {
        try {
            _contained.object();
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    @Override
    public JSONStringerEx value(boolean value) {
        try {
            _contained.value(value);
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    /**
     * Non-finite numbers have no JSON form, so the library rejects them and they end here as a
     * RuntimeException.
     */
    @Override
    public JSONStringerEx value(double value) {
        try {
            _contained.value(value);
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    @Override
    public JSONStringerEx value(long value) {
        try {
            _contained.value(value);
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
    
    @Override
    public JSONStringerEx value(Object value) {
        try {
            _contained.value(value);
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        return this;
    }
}
