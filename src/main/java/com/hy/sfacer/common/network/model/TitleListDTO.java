/*
 * Report that holds a list of TitleDTO, set through the constructor.
 */
package com.hy.sfacer.common.network.model;

import java.io.Serializable;
import java.util.List;

public class TitleListDTO extends BaseDTO implements Serializable {
    /**
     * Has no SerializedName, so Gson maps it to the JSON key "titles".
     */
    List<TitleDTO> titles;

    public TitleListDTO(List<TitleDTO> titles) {
        this.titles = titles;
    }

    public List<TitleDTO> getTitles() {
        return titles;
    }
}
