/*
 * Class with no members.
 */
package com.hy.sfacer.module.ads2;

public class AdCacheEntry {
}
