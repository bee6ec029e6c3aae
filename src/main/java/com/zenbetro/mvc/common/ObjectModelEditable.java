/*
 * An object model that can also store, add and delete data, where ObjectController uses the result
 * of addData as the new entry's id.
 */
package com.zenbetro.mvc.common;

public interface ObjectModelEditable extends ObjectModel
{
    public void setData(Object id, Object data);
    public Object addData(Object data);
    public void delData(Object id);
}
