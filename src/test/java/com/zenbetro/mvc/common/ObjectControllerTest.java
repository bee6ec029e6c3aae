/*
 * Covers ObjectController's two paths: editingFinished adds or updates through an editable model
 * and notifies object listeners, and removeObject tells the editor before the model deletes.
 */
package com.zenbetro.mvc.common;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ObjectControllerTest
{
    @Test
    public void editingFinishedAddsOrUpdatesAndFires()
    {
        Fixtures.Recorder recorder = new Fixtures.Recorder();
        Fixtures.Store store = new Fixtures.Store(recorder.log);
        ObjectController controller = new ObjectController(store, recorder);
        controller.addObjectModelListener(recorder);

        // A null id means add. The store assigns the id, which is returned and then reused as the
        // update target.
        Object id = controller.editingFinished("a", null);
        assertEquals("a", store.getData(id));
        assertEquals(id, controller.editingFinished("b", id));
        assertEquals("b", store.getData(id));
        assertEquals(Arrays.asList("object created " + id, "object updated " + id), recorder.log);
    }

    @Test
    public void editingFinishedWithReadOnlyModelReturnsIdWithoutEvent()
    {
        Fixtures.Recorder recorder = new Fixtures.Recorder();
        ObjectModel readOnly = new ObjectModel()
        {
            public Object getData(Object id)
            {
                return null;
            }
        };
        ObjectController controller = new ObjectController(readOnly, recorder);
        controller.addObjectModelListener(recorder);

        // A read-only model cannot add, so the result is null and no event fires, while an
        // existing id is returned unchanged.
        assertNull(controller.editingFinished("a", null));
        assertEquals("k", controller.editingFinished("a", "k"));
        controller.removeObject("k");
        // Removal still reaches the editor, but nothing is deleted or announced.
        assertEquals(Collections.singletonList("editor remove k null"), recorder.log);
    }

    @Test
    public void removeObjectTellsEditorBeforeModelDeletes()
    {
        Fixtures.Recorder recorder = new Fixtures.Recorder();
        Fixtures.Store store = new Fixtures.Store(recorder.log);
        Object id = store.addData("a");
        ObjectController controller = new ObjectController(store, recorder);
        controller.addObjectModelListener(recorder);

        // Passed a pair, yet the editor is told the id with a null object, and the order is
        // editor, then model, then listeners.
        controller.removeObject(new NameIdPair(id, "a"));
        assertEquals(Arrays.asList("editor remove " + id + " null", "delData " + id,
                                   "object removed " + id), recorder.log);
        assertNull(store.getData(id));
    }
}
