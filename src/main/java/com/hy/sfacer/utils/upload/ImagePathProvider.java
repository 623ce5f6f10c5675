/*
 * Turns an upload type code into the object key for one image.
 */
package com.hy.sfacer.utils.upload;

public interface ImagePathProvider {
    String createImagePath(int type);
}
