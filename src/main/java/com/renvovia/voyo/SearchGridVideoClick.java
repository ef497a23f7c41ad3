package com.renvovia.voyo;

/**
 * The video-click half of Listeners.SearchGridListener. Declared in Java so the id is a platform
 * type, which lets the search adapter pass a nullable id to an implementer that takes a String.
 */
public interface SearchGridVideoClick {
    void onGridVideoClick(String id);
}
