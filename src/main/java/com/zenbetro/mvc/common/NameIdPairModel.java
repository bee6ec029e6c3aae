/*
 * Supplies the full current list of pairs that controllers and views display.
 */
package com.zenbetro.mvc.common;

public interface NameIdPairModel
{
    NameIdPair[] getNameIdPairList();
}
