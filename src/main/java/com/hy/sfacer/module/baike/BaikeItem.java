/*
 * Stores a title given at construction and exposes it through a getter, alongside a private
 * attribute map.
 */
package com.hy.sfacer.module.baike;

import java.util.HashMap;
import java.util.Map;

/**
 * 一条百科词条
 */
public class BaikeItem {

    private Map<String, Object> attributes = new HashMap<>();
    private String title;

    public BaikeItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
