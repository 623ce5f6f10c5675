/*
 * Request body that names one quiz by quiz_id, plus the device fields.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class QuizRequest extends BaseRequest {


    @SerializedName("quiz_id")
    protected String quizId;

    public QuizRequest(Context context, String quizId) {
        super(context);
        this.quizId = quizId;
    }
}
