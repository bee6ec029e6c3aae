package com.zenbetro.mvc.common;

/**
 * Events carry only the id; receivers look up the current data by it.
 */
public interface ObjectModelListener
{    
	public void objectUpdated(Object id);     // Informs other views when data is changed.
	public void objectCreated(Object id);    // Informs other views when data is changed.
	public void objectRemoved(Object id);      // Informs other views when data is changed.
}
