/*
 * Checks that NameIdPairController routes requests through the editor and model to the views, and
 * finds pairs by id. It also checks how it reacts to object events, how it moves its listener
 * registration when the model changes, and how it handles duplicate selection listeners.
 */
package com.zenbetro.mvc.common;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class NameIdPairControllerTest
{
    /**
     * Traces the full path. Create logs "modify null null" and then "created 1 a". Edit logs
     * "modify 1 a" and then "changed 1 b". Delete logs the editor removal, then the model's
     * delData, then the view's removal, which carries a null name with this plain store.
     */
    @Test
    public void requestsGoThroughEditorIntoModelAndViews()
    {
        Fixtures.Recorder recorder = new Fixtures.Recorder();
        Fixtures.Store store = new Fixtures.Store(recorder.log);
        NameIdPairController controller =
            new NameIdPairController(store, new ObjectController(store, recorder));
        controller.addNameIdPairView(recorder);

        recorder.text = "a";
        controller.createRequested();
        NameIdPair pair = controller.getPairs()[0];
        recorder.text = "b";
        controller.editRequested(pair);
        controller.deleteRequested(pair);

        assertEquals(0, controller.getPairs().length);
        assertEquals(Arrays.asList("modify null null", "created 1 a",
                                   "modify 1 a", "changed 1 b",
                                   "editor remove 1 null", "delData 1", "removed 1 null"),
                     recorder.log);
    }

    /**
     * Without an ObjectController, every request is a no-op. The pair stays, and neither the
     * editor, the model nor the view records anything.
     */
    @Test
    public void requestsWithoutObjectControllerAreIgnored()
    {
        Fixtures.Recorder recorder = new Fixtures.Recorder();
        Fixtures.Store store = new Fixtures.Store(recorder.log);
        Object id = store.addData("a");
        NameIdPairController controller = new NameIdPairController(store);
        controller.addNameIdPairView(recorder);

        controller.createRequested();
        controller.editRequested(new NameIdPair(id, "a"));
        controller.deleteRequested(new NameIdPair(id, "a"));
        assertEquals(1, controller.getPairs().length);
        assertTrue(recorder.log.isEmpty());
    }

    /**
     * The indexed model's list is empty, so finding the pair proves that getPairForId asked the
     * index rather than scanning.
     */
    @Test
    public void getPairForIdAsksIndexedModel()
    {
        final NameIdPair indexed = new NameIdPair("k", "from index");
        NameIdPairModelIndexed model = new NameIdPairModelIndexed()
        {
            public NameIdPair[] getNameIdPairList()
            {
                return NameIdPair.EMPTY_ARRAY;
            }
            public NameIdPair getPairForId(Object id)
            {
                return indexed;
            }
        };
        assertSame(indexed, new NameIdPairController(model).getPairForId("k"));
    }

    /**
     * The scan matches a null id as well as a real one, and returns null when no pair matches.
     */
    @Test
    public void getPairForIdScansListWithNullIds()
    {
        final NameIdPair[] pairs = {new NameIdPair("k", "a"), new NameIdPair(null, "b")};
        NameIdPairController controller = new NameIdPairController(new NameIdPairModel()
        {
            public NameIdPair[] getNameIdPairList()
            {
                return pairs;
            }
        });
        assertSame(pairs[0], controller.getPairForId("k"));
        assertSame(pairs[1], controller.getPairForId(null));
        assertNull(controller.getPairForId("missing"));
    }

    /**
     * An unlisted created id produces nothing, while an unlisted updated or removed id reaches the
     * views as a removal with a null name.
     */
    @Test
    public void objectEventsForUnlistedIds()
    {
        Fixtures.Recorder recorder = new Fixtures.Recorder();
        NameIdPairController controller = new NameIdPairController(new Fixtures.Store(recorder.log));
        controller.addNameIdPairView(recorder);

        controller.objectCreated("x");
        controller.objectUpdated("y");
        controller.objectRemoved("z");
        assertEquals(Arrays.asList("removed y null", "removed z null"), recorder.log);
    }

    /**
     * Each change must reach the view exactly once, even though the active model and the object
     * events could both report it.
     */
    @Test
    public void activeModelEventsReachViewsOnce()
    {
        Fixtures.Recorder recorder = new Fixtures.Recorder();
        Fixtures.ActiveStore store = new Fixtures.ActiveStore(recorder.log);
        NameIdPairController controller =
            new NameIdPairController(store, new ObjectController(store, recorder));
        controller.addNameIdPairView(recorder);

        recorder.text = "a";
        controller.createRequested();
        Object id = controller.getPairs()[0].getId();
        // Clears the creation entries, so only the edit and delete traffic is compared.
        recorder.log.clear();
        recorder.text = "b";
        controller.editRequested(new NameIdPair(id, "a"));
        controller.deleteRequested(new NameIdPair(id, "b"));
        // The removal now carries "b" because ActiveStore captures the name before deleting.
        assertEquals(Arrays.asList("modify 1 a", "changed 1 b",
                                   "editor remove 1 null", "delData 1", "removed 1 b"),
                     recorder.log);
    }

    @Test
    public void setModelMovesRegistration()
    {
        Fixtures.Recorder recorder = new Fixtures.Recorder();
        Fixtures.Store store = new Fixtures.Store(recorder.log);
        Fixtures.ActiveStore active = new Fixtures.ActiveStore(recorder.log);
        ObjectController objects = new ObjectController(store, recorder);
        NameIdPairController controller = new NameIdPairController(store, objects);
        controller.addNameIdPairView(recorder);

        controller.setModel(active);
        // After setModel, the controller is registered on the active model exactly once.
        assertEquals(Collections.singletonList(controller), active.listeners);
        // An update for an unlisted id would reach the views as a removal.
        objects.editingFinished("a", "k");
        // Once the model is active, this object event produces no view event.
        assertTrue(recorder.log.isEmpty());

        controller.setModel(store);
        // Switching back unregisters the controller from the active model.
        assertTrue(active.listeners.isEmpty());
        objects.editingFinished("b", null);
        // The id is 1 because the earlier "k" entry went through setData, which does not advance
        // nextId.
        assertEquals(Collections.singletonList("created 1 b"), recorder.log);
    }

    /**
     * Adding the same listener twice still yields a single call, and a listener that was removed
     * hears nothing.
     */
    @Test
    public void selectionReachesEachListenerOnce()
    {
        Fixtures.Recorder first = new Fixtures.Recorder();
        Fixtures.Recorder second = new Fixtures.Recorder();
        NameIdPairController controller = new NameIdPairController(new Fixtures.Store(first.log));
        controller.addNameIdPairSelectionListener(first);
        controller.addNameIdPairSelectionListener(first);
        controller.addNameIdPairSelectionListener(second);
        controller.removeNameIdPairSelectionListener(second);

        controller.selectionChanged(new NameIdPair[] {new NameIdPair("k", "a")});
        assertEquals(Collections.singletonList("selected 1"), first.log);
        assertTrue(second.log.isEmpty());
    }
}
