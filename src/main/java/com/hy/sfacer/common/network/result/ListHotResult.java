/*
 * Holds the list from the "titles" key; there is no report field. getReport wraps titles in a new
 * TitleListDTO on every call, even when the list is null.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.TitleDTO;
import com.hy.sfacer.common.network.model.TitleListDTO;

import java.util.List;

/**
 * Answer of wisdom/listHot: the hot questions, which the app shows as a title list.
 */
public class ListHotResult extends ReportResult {

    @SerializedName("titles")
    protected List<TitleDTO> titles;

    @Override
    public TitleListDTO getReport() {
        return new TitleListDTO(titles);
    }
}
