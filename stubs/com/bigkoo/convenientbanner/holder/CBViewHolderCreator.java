/*
 * Stand-in for com.bigkoo.convenientbanner.holder.CBViewHolderCreator of the ConvenientBanner
 * library, which no Maven repository serves: makes a new Holder for every banner page.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * H is the holder type; it is left unbounded, as in the library, so a raw creator may return
 * Object.
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
