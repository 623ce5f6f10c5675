/*
 * Abstract type with no members.
 */
package com.hy.sfacer.module.ads2;

public abstract class AdBase {
}
