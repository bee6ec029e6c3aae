/*
 * Pairs an arbitrary id with a display name. Two pairs are equal only when both ids and both names
 * match, with null matching null. The hash combines both parts and is cached in a transient field,
 * which the setters and deserialization reset to -1 so the next hashCode call recomputes it.
 * toString yields the name's text, so a pair can be shown directly in a list.
 */
package com.zenbetro.mvc.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class NameIdPair implements Serializable
{
    /**
     * Shared zero-length array, usable wherever no pairs are returned.
     */
    public static final NameIdPair[] EMPTY_ARRAY = new NameIdPair[0];

    private Object id = null;
    private Object name = null;
    /**
     * -1 means not yet computed; each setter and deserialization resets it so the next hashCode
     * call recomputes.
     */
    private transient int hashCode = -1;

    /**
     * Goes through the setters so the cached hash starts reset.
     */
    public NameIdPair(Object id, Object name)
    {
        setName(name);
        setId(id);
    }
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // Deserialization skips the field initializer, which would leave 0 cached.
        hashCode = -1;
    }
    public Object getId()
    {
        return id;
    }
    public Object getName()
    {
        return name;
    }
    public void setId(Object newId)
    {
        id = newId;
        hashCode = -1;
    }
    public void setName(Object newName)
    {
        name = newName;
        hashCode = -1;
    }
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj instanceof NameIdPair)
        {
            NameIdPair other = (NameIdPair)obj;
            // Compare names and ids
            if (nullEquality(other.name, this.name) &&
                nullEquality(other.id, this.id))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Null-tolerant equality: two nulls match, one null never does, and otherwise
     * obj1.equals(obj2) decides.
     */
    static public boolean nullEquality(Object obj1, Object obj2)
    {
        if (obj1 == obj2)
        {
            return true;
        }
        if (obj1 != null && obj2 != null)
        {
            return obj1.equals(obj2);
        }
        return false;
    }
    @Override
    public int hashCode()
    {
        if (hashCode >= 0)
        {
            return hashCode;
        }
        // For example, an id hash of 5 and a name hash of 3 give 5 ^ 3 = 6; a null part
        // contributes 0.
        int h1 = (id == null) ? 0 : id.hashCode();
        int h2 = (name == null) ? 0 : name.hashCode();
        int hash = h1 ^ h2;
        if (hash < 0)
        {
            hash = -hash;
        }
        hashCode = hash;
        return hash;
    }
    @Override
    public String toString()
    {
        if (name == null)
        {
            return null;
        }
        return name.toString();
    }
}
