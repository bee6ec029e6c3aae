/*
 * Connects a pair model to views and selection listeners, forwarding each pair creation, change
 * and removal to every registered NameIdPairView. Change events come from one of two sources. A
 * NameIdPairModelActive model is listened to directly and supplies pairs, while any other model
 * relies on the ObjectController's id events, which are mapped back to pairs through getPairForId.
 * Edit, create and delete requests are passed to the ObjectController, whose resulting events come
 * back here as view updates. The listener list and the view list are each guarded by synchronizing
 * on the list itself.
 */
package com.zenbetro.mvc.common;

import com.zenbetro.mvc.common.active.NameIdPairModelActive;
import com.zenbetro.mvc.common.active.NameIdPairModelListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NameIdPairController implements
                                  ObjectModelListener,
                                  NameIdPairModelListener
{
    /**
     * Dereferenced without a null check by getPairs and getPairForId, so a model must be set
     * before those run.
     */
    private NameIdPairModel model;
    private List selectionListeners = new ArrayList();
    private List nameIdPairViews = new ArrayList();
    /**
     * While null, edit, create and delete requests do nothing and no id events arrive.
     */
    private ObjectController objectController = null;

    public NameIdPairController(NameIdPairModel model)
    {
        setModel(model);
    }
    /**
     * setModel runs first, while there is no object controller, so the subscription to the object
     * controller is made by setObjectController, which checks the model type.
     */
    public NameIdPairController(NameIdPairModel model, ObjectController objectController)
    {
        setModel(model);
        setObjectController(objectController);
    }
    public void setModel(NameIdPairModel model)
    {
        // Unsubscribes from whichever source the old model used, so the old source stops firing
        // into this controller.
        if (this.model instanceof NameIdPairModelActive)
        {
            // Remove listeners from old model
            ((NameIdPairModelActive)this.model).removeNameIdPairModelListener(this);
        }
        else if (objectController != null)
        {
            // Remove listeners from old model
            objectController.removeObjectModelListener(this);
        }
        this.model = model;
        if (this.model instanceof NameIdPairModelActive)
        {
            // Add listeners to new model
            ((NameIdPairModelActive)this.model).addNameIdPairModelListener(this);
        }
        else if (objectController != null)
        {
            // Listen to the object controller for the new model
            objectController.addObjectModelListener(this);
        }
    }
    /**
     * Subscribes only when the model is not active, so a model never feeds events through both
     * sources at once.
     */
    public void setObjectController(ObjectController controller)
    {
        if (objectController != null)
        {
            objectController.removeObjectModelListener(this);
        }
        objectController = controller;
        if (objectController != null &&
            !(model instanceof NameIdPairModelActive))
        {
            objectController.addObjectModelListener(this);
        }
    }
    public NameIdPair[] getPairs()
    {
        return model.getNameIdPairList();
    }
    public void selectionChanged(NameIdPair[] selected)
    {
        // Notifies selection listeners in registration order while holding the list's lock.
        synchronized (selectionListeners)
        {
            Iterator iter = selectionListeners.iterator();
            while (iter.hasNext())
            {
                NameIdPairSelectionListener listener = (NameIdPairSelectionListener)iter.next();
                listener.selectionChanged(selected);
            }
        }
    }
    // Activation events
    public void editRequested(NameIdPair pair)
    {
        if (objectController != null)
        {
            objectController.editObject(pair);
        }
    }
    public void createRequested()
    {
        if (objectController != null)
        {
            objectController.createObject();
        }
    }
    public void deleteRequested(NameIdPair pair)
    {
        // Remove from viewer
        if (objectController != null)
        {
            // This should cause remove object in model which cause
            //  events which fire remove lister events to syncronize list
            objectController.removeObject(pair);
        }
    }
    /**
     * An indexed model answers directly. Otherwise the pair list is scanned and the first pair
     * whose id matches by nullEquality is returned, so a null id matches a pair with a null id.
     * Returns null when nothing matches.
     */
    public NameIdPair getPairForId(Object id)
    {
        if (model instanceof NameIdPairModelIndexed)
        {
            return ((NameIdPairModelIndexed)model).getPairForId(id);
        }
        NameIdPair[] pairs = model.getNameIdPairList();
        for (int i=0; i<pairs.length; i++)
        {
            NameIdPair pair = pairs[i];
            if (NameIdPair.nullEquality(pair.getId(), id))
            {
                return pair;
            }
        }
        return null;
    }
    // Data change events
    public void objectRemoved(Object id)
    {
        // Remove from viewer
        NameIdPair pair = getPairForId(id);
        // The object may already be gone from the model, so a placeholder pair carrying only the
        // id, with a null name, is sent instead of skipping the event.
        if (pair == null)
        {
            pair = new NameIdPair(id, null);
        }
        fireNameIdPairRemoved(pair);
    }
    public void objectCreated(Object id)
    {
        NameIdPair pair = getPairForId(id);
        // If the model does not yet list the new id, no creation event is sent.
        if (pair != null)
        {
            fireNameIdPairCreated(pair);
        }
    }
    public void objectUpdated(Object id)
    {
        NameIdPair pair = getPairForId(id);
        // An updated id that the model no longer lists is reported to views as a removal, using an
        // id-only placeholder pair.
        if (pair == null)
        {
            fireNameIdPairRemoved(new NameIdPair(id, null));
        }
        else
        {
            fireNameIdPairChanged(pair);
        }
    }
    public void removeNameIdPairSelectionListener(NameIdPairSelectionListener listener)
    {
        if (listener == null)
        {
            return;
        }
        synchronized (selectionListeners)
        {
            selectionListeners.remove(listener);
        }
    }
    public void addNameIdPairSelectionListener(NameIdPairSelectionListener listener)
    {
        // Null and already registered listeners are ignored, so each listener hears every event
        // once.
        if (listener == null)
        {
            return;
        }
        synchronized (selectionListeners)
        {
            if (selectionListeners.contains(listener))
            {
                return;
            }
            selectionListeners.add(listener);
        }
    }
    protected void fireNameIdPairRemoved(NameIdPair pair)
    {
        // Views are called in registration order while the view list is locked; the same pattern
        // serves creation and change events.
        synchronized (nameIdPairViews)
        {
            Iterator iter = nameIdPairViews.iterator();
            while (iter.hasNext())
            {
                NameIdPairView view = (NameIdPairView) iter.next();
                view.pairRemoved(this, pair);
            }
        }
    }
    protected void fireNameIdPairCreated(NameIdPair pair)
    {
        synchronized (nameIdPairViews)
        {
            Iterator iter = nameIdPairViews.iterator();
            while (iter.hasNext())
            {
                NameIdPairView view = (NameIdPairView) iter.next();
                view.pairCreated(this, pair);
            }
        }
    }
    protected void fireNameIdPairChanged(NameIdPair newPair)
    {
        synchronized (nameIdPairViews)
        {
            Iterator iter = nameIdPairViews.iterator();
            while (iter.hasNext())
            {
                NameIdPairView view = (NameIdPairView) iter.next();
                view.pairChanged(this, newPair);
            }
        }
    }
    public void removeNameIdPairView(NameIdPairView view)
    {
        if (view == null)
        {
            return;
        }
        synchronized (nameIdPairViews)
        {
            nameIdPairViews.remove(view);
        }
    }
    public void addNameIdPairView(NameIdPairView view)
    {
        // Null and duplicate views are ignored.
        if (view == null)
        {
            return;
        }
        synchronized (nameIdPairViews)
        {
            if (nameIdPairViews.contains(view))
            {
                return;
            }
            nameIdPairViews.add(view);
        }
    }
    // Model events
    public void modelPairCreated(NameIdPairModelActive model, NameIdPair pair)
    {
        // Active-model events already carry the pair, so no id lookup is needed.
        fireNameIdPairCreated(pair);
    }
    public void modelPairChanged(NameIdPairModelActive model, NameIdPair pair)
    {
        fireNameIdPairChanged(pair);
    }
    public void modelPairRemoved(NameIdPairModelActive model, NameIdPair pair)
    {
        fireNameIdPairRemoved(pair);
    }
}
