/*
 * Callback interface an active model calls after it creates, changes or removes a pair. It passes
 * itself along with the pair, so one listener can serve several models.
 */
package com.zenbetro.mvc.common.active;

import com.zenbetro.mvc.common.NameIdPair;

import java.util.EventListener;

/**
 * Notified by an active model when one of its pairs is created, changed or removed.
 */
public interface NameIdPairModelListener extends EventListener
{
    public void modelPairCreated(NameIdPairModelActive model, NameIdPair pair);
    public void modelPairChanged(NameIdPairModelActive model, NameIdPair pair);
    public void modelPairRemoved(NameIdPairModelActive model, NameIdPair pair);
}
