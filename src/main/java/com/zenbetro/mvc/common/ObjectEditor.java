/*
 * Callbacks by which an ObjectController hands an object's id and data to an editor; createObject
 * passes a null id and null data to modifyObject.
 */
package com.zenbetro.mvc.common;

public interface ObjectEditor
{
    public void modifyObject(ObjectController controller,
		                     Object id,
		                     Object obj);
    public void updateObject(ObjectController controller,
		                     Object id,
		                     Object obj);
    public void removeObject(ObjectController controller,
		                     Object id,
		                     Object obj);
}
