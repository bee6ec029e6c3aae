/*
 * Receives the array of pairs currently selected whenever the selection changes.
 */
package com.zenbetro.mvc.common;

import java.util.EventListener;

public interface NameIdPairSelectionListener extends EventListener
{
    public void selectionChanged(NameIdPair[] selected);
}
