/*
 * Interface with no methods.
 */
package com.hy.sfacer.module.ads2;

public interface AdListener {

}
