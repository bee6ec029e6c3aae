/*
 * Mediates between an ObjectModel holding data by id, an ObjectEditor that edits it, and
 * registered ObjectModelListeners. editObject fetches the data and opens the editor, and
 * createObject opens it with no id or data. The editor later reports its result through
 * editingFinished, which stores it. The model is written, and listeners notified, only when it
 * implements ObjectModelEditable; otherwise requests reach the editor but nothing changes.
 */
package com.zenbetro.mvc.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjectController
{
    /**
     * With a null model or editor, edit and create requests do nothing.
     */
    private ObjectModel dataModel = null;
    private List listeners = new ArrayList();
    private ObjectEditor editor = null;

    public ObjectController(ObjectModel dataModel, ObjectEditor editor)
    {
        this.dataModel = dataModel;
        this.editor = editor;
    }
    /**
     * A null pair is forwarded as a null id rather than ignored.
     */
    public void editObject(NameIdPair pair)
    {
        if (pair != null)
        {
            editObject(pair.getId());
        }
        else
        {
            editObject((Object)null);
        }
    }
    public void editObject(Object id)
    {
        if (editor != null && dataModel != null)
        {
            Object data = dataModel.getData(id);
            editor.modifyObject(this, id, data);
        }
    }
    public void removeObject(NameIdPair pair)
    {
        if (pair != null)
        {
            removeObject(pair.getId());
        }
        else
        {
            removeObject((Object)null);
        }
    }
    /**
     * The editor is told first, with null data; then an editable model deletes the data and
     * listeners hear objectRemoved. Deletion does not depend on an editor being set.
     */
    public void removeObject(Object id)
    {
        if (editor != null && dataModel != null)
        {
            editor.removeObject(this, id, null);
        }
        if (dataModel instanceof ObjectModelEditable)
        {
            ObjectModelEditable editable = (ObjectModelEditable) dataModel;
            editable.delData(id);
            fireObjectRemoved(id);
        }
    }
    public void createObject()
    {
        if (editor != null && dataModel != null)
        {
            editor.modifyObject(this, null, null);
        }
    }
    public void editingCanceled(ObjectEditor editor, Object data)
    {
    }
    /**
     * A null id marks a new object: addData supplies its id, listeners hear objectCreated, and the
     * new id is returned. Otherwise the data replaces the existing entry and objectUpdated fires.
     * A non-editable model stores nothing, fires nothing and returns the id unchanged.
     */
    public Object editingFinished(Object data, Object id)
    {
        if (dataModel instanceof ObjectModelEditable)
        {
            ObjectModelEditable editable = (ObjectModelEditable) dataModel;
            if (id == null)
            {
                // Add pair to model
                id = editable.addData(data);
                fireObjectCreated(id);
            }
            else
            {
                // Update edited pair in model
                editable.setData(id, data);
                fireObjectUpdated(id);
            }
        }
        return id;
    }
    public void removeObjectModelListener(ObjectModelListener listener)
    {
        if (listener == null)
        {
            return;
        }
        synchronized (listeners)
        {
            listeners.remove(listener);
        }
    }
    /**
     * Null and duplicate registrations are ignored.
     */
    public void addObjectModelListener(ObjectModelListener listener)
    {
        if (listener == null)
        {
            return;
        }
        synchronized (listeners)
        {
            if (listeners.contains(listener))
            {
                return;
            }
            listeners.add(listener);
        }
    }
    protected void fireObjectCreated(Object id)
    {
        // Listeners are called in registration order while the list is locked.
        synchronized (listeners)
        {
            Iterator iter = listeners.iterator();
            while (iter.hasNext())
            {
                ObjectModelListener listener = (ObjectModelListener) iter.next();
                listener.objectCreated(id);
            }
        }
    }
    protected void fireObjectRemoved(Object id)
    {
        synchronized (listeners)
        {
            Iterator iter = listeners.iterator();
            while (iter.hasNext())
            {
                ObjectModelListener listener = (ObjectModelListener) iter.next();
                listener.objectRemoved(id);
            }
        }
    }
    protected void fireObjectUpdated(Object id)
    {
        synchronized (listeners)
        {
            Iterator iter = listeners.iterator();
            while (iter.hasNext())
            {
                ObjectModelListener listener = (ObjectModelListener) iter.next();
                listener.objectUpdated(id);
            }
        }
    }
}
