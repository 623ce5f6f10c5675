/*
 * Shows an emotion report. start packs the module, the report and the position. For each person in
 * the report, initData writes the main emotion with its suggestion and a line of the seven emotion
 * scores, then passes the text and the author's image to showResult.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.EmotionPersonDTO;
import com.hy.sfacer.common.network.model.EmotionReportDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.SmileModule;

/**
 * The emotion forecast result: the photo, and for each face its main emotion, the suggestion and
 * the share of each emotion.
 * It opens from the detect flow and from the report history alike.
 */
public class EmotionResultActivity extends ResultActivity {

    public static void start(Activity activity, SmileModule module, EmotionReportDTO report, int position) {
        Intent intent = new Intent(activity, EmotionResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EmotionReportDTO report = getReport();
        StringBuilder text = new StringBuilder();
        for (EmotionPersonDTO person : report.emotionPersons) {
            // Each score is multiplied by 100 before formatting, e.g. a happinessScore of 0.75 is
            // passed as 75.0.
            text.append(getString(R.string.result_emotion, person.dominantEmotion(), person.suggestion)).append('\n')
                    .append(getString(R.string.result_emotion_scores, person.sadnessScore * 100, person.neutralScore * 100, person.disgustScore * 100,
                            person.angerScore * 100, person.surpriseScore * 100, person.fearScore * 100, person.happinessScore * 100)).append('\n');
        }
        // trim drops the final newline. With no persons the text is empty and only the image
        // shows.
        showResult(text.toString().trim(), report.authorImageUrl);
    }
}
