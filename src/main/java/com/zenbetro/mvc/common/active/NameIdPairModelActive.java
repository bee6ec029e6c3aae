/*
 * Extends the name/id model with registration of listeners that the model itself notifies when its
 * pairs change.
 */
package com.zenbetro.mvc.common.active;

import com.zenbetro.mvc.common.NameIdPairModel;

/**
 * A name/id model that reports its own changes to registered listeners.
 */
public interface NameIdPairModelActive extends NameIdPairModel
{
    public void addNameIdPairModelListener(NameIdPairModelListener listener);
    public void removeNameIdPairModelListener(NameIdPairModelListener listener);
}
