/*
 * Pins the value semantics of NameIdPair. Equality and hash depend on both id and name, nulls are
 * handled, setters refresh the hash, and a serialized copy still matches and is found in a
 * HashSet.
 */
package com.zenbetro.mvc.common;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class NameIdPairTest
{
    @Test
    public void equalityAndHashUseIdAndName()
    {
        NameIdPair pair = new NameIdPair(Integer.valueOf(1), "a");
        assertEquals(new NameIdPair(Integer.valueOf(1), "a"), pair);
        assertEquals(new NameIdPair(Integer.valueOf(1), "a").hashCode(), pair.hashCode());
        assertNotEquals(new NameIdPair(Integer.valueOf(2), "a"), pair);
        assertNotEquals(new NameIdPair(Integer.valueOf(1), "b"), pair);
        assertNotEquals("a", pair);
        // Nulls: both null match, one null alone does not.
        assertEquals(new NameIdPair(null, null), new NameIdPair(null, null));
        assertNotEquals(new NameIdPair(null, "a"), pair);
        assertNotEquals(pair, new NameIdPair(null, "a"));
    }

    @Test
    public void setterRecomputesHash()
    {
        NameIdPair pair = new NameIdPair(Integer.valueOf(1), "a");
        // Hashing before the setter makes any stale value show up in the next assertion.
        pair.hashCode();
        pair.setName("b");
        assertEquals(new NameIdPair(Integer.valueOf(1), "b").hashCode(), pair.hashCode());
        pair.setId("x");
        assertEquals(new NameIdPair("x", "b").hashCode(), pair.hashCode());
    }

    @Test
    public void negativeXorIsFlipped()
    {
        // With an id hashing to -7 and a null name the result is 7, and a second call returns the
        // same value.
        NameIdPair pair = new NameIdPair(Integer.valueOf(-7), null);
        assertEquals(7, pair.hashCode());
        assertEquals(7, pair.hashCode());
    }

    /**
     * The set is filled before serialization, so contains succeeds only if the copy hashes and
     * compares like the original.
     */
    @Test
    public void serializedCopyIsFoundInHashSet() throws Exception
    {
        NameIdPair pair = new NameIdPair(Integer.valueOf(3), "c");
        Set set = new HashSet();
        set.add(pair);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(pair);
        out.close();
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(pair, copy);
        assertEquals(pair.hashCode(), copy.hashCode());
        assertTrue(set.contains(copy));
    }
}
