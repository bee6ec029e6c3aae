/*
 * A pair model that can also look up a single pair directly by its id.
 */
package com.zenbetro.mvc.common;

public interface NameIdPairModelIndexed extends NameIdPairModel
{
    NameIdPair getPairForId(Object id);
}
