/*
 * Callbacks through which a NameIdPairController tells a view that a pair was created, changed or
 * removed, passing itself as the source.
 */
package com.zenbetro.mvc.common;

public interface NameIdPairView
{
    public void pairCreated(NameIdPairController controller, NameIdPair pair);
    public void pairChanged(NameIdPairController controller, NameIdPair pair);
    public void pairRemoved(NameIdPairController controller, NameIdPair pair);
}
