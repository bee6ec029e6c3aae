/*
 * Wires a caller's own model, editor and view into the library's ObjectController and
 * NameIdPairController, then drives them from the command line. The editor's text field is shared
 * state that modifyObject reads, so main sets it before each request that reaches the editor. main
 * creates one pair per argument and renames the first pair. It then deletes the last pair and
 * prints what is left. With a single argument, the first and last pair are the same, so it is
 * renamed and then deleted, and the final loop prints nothing.
 */
import com.zenbetro.mvc.common.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A caller's side: its own model, editor and view, wired with the library's controllers.
 * Run: java -cp target/classes example/Example.java NAME...
 */
public class Example
{
    // In-memory model; addData assigns the ids.
    static class Names implements NameIdPairModel, ObjectModelEditable
    {
        /**
         * LinkedHashMap keeps insertion order, so getNameIdPairList returns pairs in the order
         * they were added.
         */
        private Map data = new LinkedHashMap();
        /**
         * Ids start at 1 and only ever increase, so a deleted id is never handed out again.
         */
        private int nextId = 1;

        public NameIdPair[] getNameIdPairList()
        {
            ArrayList pairs = new ArrayList();
            for (Object id : data.keySet())
            {
                pairs.add(new NameIdPair(id, data.get(id)));
            }
            // toArray takes its element type from the array passed in, which is what lets the cast
            // to NameIdPair[] succeed.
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
        public Object addData(Object value)
        {
            Object id = Integer.valueOf(nextId++);
            data.put(id, value);
            return id;
        }
        public void delData(Object id)
        {
            data.remove(id);
        }
    }

    // Finishes each edit at once with the text it is given.
    static class Editor implements ObjectEditor
    {
        String text;

        public void modifyObject(ObjectController controller, Object id, Object obj)
        {
            // Finishing at once means the pair is created or changed before the controller's
            // request returns, so getPairs sees it immediately afterwards.
            controller.editingFinished(text, id);
        }
        public void updateObject(ObjectController controller, Object id, Object obj)
        {
        }
        public void removeObject(ObjectController controller, Object id, Object obj)
        {
        }
    }

    static class Printer implements NameIdPairView
    {
        public void pairCreated(NameIdPairController controller, NameIdPair pair)
        {
            System.out.println("created " + pair.getId() + " " + pair);
        }
        public void pairChanged(NameIdPairController controller, NameIdPair pair)
        {
            System.out.println("changed " + pair.getId() + " " + pair);
        }
        public void pairRemoved(NameIdPairController controller, NameIdPair pair)
        {
            System.out.println("removed " + pair.getId() + " " + pair);
        }
    }

    public static void main(String[] args)
    {
        Names model = new Names();
        Editor editor = new Editor();
        NameIdPairController pairs = new NameIdPairController(model, new ObjectController(model, editor));
        pairs.addNameIdPairView(new Printer());

        for (int i=0; i<args.length; i++)
        {
            // Must be set before createRequested, because modifyObject reads it during that call.
            editor.text = args[i];
            pairs.createRequested();
        }
        NameIdPair[] list = pairs.getPairs();
        if (list.length > 0)
        {
            // Set before editRequested so the rename uses this text rather than the last argument.
            editor.text = list[0] + " (renamed)";
            pairs.editRequested(list[0]);
            pairs.deleteRequested(list[list.length - 1]);
        }
        for (NameIdPair pair : pairs.getPairs())
        {
            System.out.println(pair.getId() + " " + pair);
        }
    }
}
