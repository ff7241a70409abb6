/*
 * Represents progress that cannot be measured: the percentage always reads Progress.UNKNOWN and
 * the time estimate always reads null, whatever the inherited setters stored.
 */
package com.ibm.csm.common.progress;

import java.util.HashMap;
import java.util.Map;

public class UnknownProgress extends Progress {
    /** Serial Version UID */
    private static final long serialVersionUID = 1L;
    
    /** Constructor */
    public UnknownProgress() {
        super(null);
    }

    /** {@inheritDoc} */
    @Override
    public int getPercentComplete() {
        return Progress.UNKNOWN;
    }
    
    /** {@inheritDoc} */
    @Override
    public TimeEstimate getTimeEstimate() {
        return null;
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "Unknown";
    }
    
    @Override
    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only these two keys are emitted; unlike the base map there is no timeToComplete,
        // rolePair or direction.
        map.put("type", "unknown");
        map.put("progress", "unknown");
        return map;
    }
    
}
