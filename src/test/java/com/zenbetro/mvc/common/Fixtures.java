/*
 * Supplies the test doubles. A plain map-backed store and an active subclass that notifies
 * listeners after each change both log deletions into a list shared with a Recorder. Because every
 * role writes to that one list, a test can assert the exact order in which the editor, the model
 * and the views were reached.
 */
package com.zenbetro.mvc.common;

import com.zenbetro.mvc.common.active.NameIdPairModelActive;
import com.zenbetro.mvc.common.active.NameIdPairModelListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The caller's parts for the tests: an in-memory model, an active one, and one recorder that
 * serves as editor, view, object listener and selection listener.
 */
class Fixtures
{
    /**
     * Assigns ids like the example model, but also logs each deletion to the shared list.
     */
    static class Store implements NameIdPairModel, ObjectModelEditable
    {
        /**
         * Package-visible so that ActiveStore can read a value before deleting it.
         */
        Map data = new LinkedHashMap();
        /**
         * Usually the Recorder's own log, so model deletions interleave with editor and view
         * entries.
         */
        List log;
        private int nextId = 1;

        Store(List log)
        {
            this.log = log;
        }
        public NameIdPair[] getNameIdPairList()
        {
            List pairs = new ArrayList();
            Iterator iter = data.keySet().iterator();
            while (iter.hasNext())
            {
                Object id = iter.next();
                pairs.add(new NameIdPair(id, data.get(id)));
            }
            return (NameIdPair[]) pairs.toArray(NameIdPair.EMPTY_ARRAY);
        }
        public Object getData(Object id)
        {
            return data.get(id);
        }
        public void setData(Object id, Object value)
        {
            data.put(id, value);
        }
        /**
         * Writes to the map directly rather than through setData, so ActiveStore's override of
         * setData does not also fire a change when a pair is created.
         */
        public Object addData(Object value)
        {
            Object id = Integer.valueOf(nextId++);
            data.put(id, value);
            return id;
        }
        public void delData(Object id)
        {
            // Logged before the removal, so the entry appears between the editor's and the view's
            // entries.
            log.add("delData " + id);
            data.remove(id);
        }
    }

    /**
     * Each override calls the superclass first and then notifies every listener in registration
     * order, so the store already reflects the change when a listener runs.
     */
    static class ActiveStore extends Store implements NameIdPairModelActive
    {
        /**
         * Package-visible so tests can assert exactly which controllers are registered.
         */
        List listeners = new ArrayList();

        ActiveStore(List log)
        {
            super(log);
        }
        public void addNameIdPairModelListener(NameIdPairModelListener listener)
        {
            listeners.add(listener);
        }
        public void removeNameIdPairModelListener(NameIdPairModelListener listener)
        {
            // List.remove drops only the first matching entry.
            listeners.remove(listener);
        }
        public Object addData(Object value)
        {
            Object id = super.addData(value);
            for (int i=0; i<listeners.size(); i++)
            {
                ((NameIdPairModelListener) listeners.get(i)).modelPairCreated(this, new NameIdPair(id, value));
            }
            return id;
        }
        public void setData(Object id, Object value)
        {
            super.setData(id, value);
            for (int i=0; i<listeners.size(); i++)
            {
                ((NameIdPairModelListener) listeners.get(i)).modelPairChanged(this, new NameIdPair(id, value));
            }
        }
        public void delData(Object id)
        {
            // Built before super.delData because the name would read as null afterwards; listeners
            // therefore receive the name the pair had.
            NameIdPair pair = new NameIdPair(id, data.get(id));
            super.delData(id);
            for (int i=0; i<listeners.size(); i++)
            {
                ((NameIdPairModelListener) listeners.get(i)).modelPairRemoved(this, pair);
            }
        }
    }

    /**
     * One object filling four roles, all writing to one list, so a test sees cross-role ordering.
     */
    static class Recorder implements ObjectEditor, NameIdPairView, ObjectModelListener,
                                     NameIdPairSelectionListener
    {
        List log = new ArrayList();
        /** When set, each edit is finished at once with this text. */
        Object text = null;

        public void modifyObject(ObjectController controller, Object id, Object obj)
        {
            log.add("modify " + id + " " + obj);
            // With text left null the edit stays open and nothing reaches the model.
            if (text != null)
            {
                controller.editingFinished(text, id);
            }
        }
        public void updateObject(ObjectController controller, Object id, Object obj)
        {
        }
        public void removeObject(ObjectController controller, Object id, Object obj)
        {
            log.add("editor remove " + id + " " + obj);
        }
        public void pairCreated(NameIdPairController controller, NameIdPair pair)
        {
            log.add("created " + pair.getId() + " " + pair.getName());
        }
        public void pairChanged(NameIdPairController controller, NameIdPair pair)
        {
            log.add("changed " + pair.getId() + " " + pair.getName());
        }
        public void pairRemoved(NameIdPairController controller, NameIdPair pair)
        {
            log.add("removed " + pair.getId() + " " + pair.getName());
        }
        public void objectUpdated(Object id)
        {
            log.add("object updated " + id);
        }
        public void objectCreated(Object id)
        {
            log.add("object created " + id);
        }
        public void objectRemoved(Object id)
        {
            log.add("object removed " + id);
        }
        public void selectionChanged(NameIdPair[] selected)
        {
            // Logs only the count, for example "selected 1" for a one-pair selection.
            log.add("selected " + selected.length);
        }
    }
}
