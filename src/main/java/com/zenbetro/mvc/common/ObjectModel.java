/*
 * Looks up the stored data for an id.
 */
package com.zenbetro.mvc.common;

public interface ObjectModel
{
    public Object getData(Object id);
}
