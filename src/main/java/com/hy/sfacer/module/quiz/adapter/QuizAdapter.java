/*
 * Lists one quiz question in a RecyclerView: position 0 is a header with text and an optional
 * cover image, and each later position shows one option. Options come from the question given at
 * construction, so the count is options plus one and option rows read index position - 1. Tapping
 * an option row hands its QuizOptionDTO, kept in the row's tag, to the registered
 * OnOptionClickListener.
 */
package com.hy.sfacer.module.quiz.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.QuizOptionDTO;
import com.hy.sfacer.common.network.model.QuizQuestionDTO;
import com.hy.sfacer.utils.image.BitmapTransform;
import com.hy.sfacer.utils.image.ImageLoaderManager;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter {

    private OnOptionClickListener listener;

    private QuizQuestionDTO quiz;

    private List<QuizOptionDTO> options;

    /**
     * Picks the header text: ACCORDING_SCORE shows the question title; any other value, null
     * included, shows its description.
     */
    private String resultType;

    public QuizAdapter(QuizQuestionDTO quiz, String resultType) {
        this.quiz = quiz;
        // quiz must be non-null, since its options are read at once.
        options = quiz.options;
        this.resultType = resultType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates header layout d5, anything else option layout d4; getItemViewType
        // returns 0 only for position 0.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d5, parent, false);
            viewHolder = new QuizTitleHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d4, parent, false);
            viewHolder = new QuizOptionHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            QuizTitleHolder titleHolder = (QuizTitleHolder) holder;
            if (quiz != null) {
                if ("ACCORDING_SCORE".equals(resultType)) {
                    titleHolder.bindTitle(quiz.title, quiz.img);
                } else {
                    titleHolder.bindTitle(quiz.description, quiz.img);
                }
            }
        } else {
            QuizOptionHolder optionHolder = (QuizOptionHolder) holder;
            if (options != null) {
                optionHolder.bindOption(options.get(position - 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header plus one row per option; null options give no rows at all, not even the
        // header.
        return options == null ? 0 : options.size() + 1;
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0) {
            return 0;
        }
        return 1;
    }

    class QuizTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y3)
        TextView mTitleText;
        @BindView(R.id.jp)
        ImageView mCoverView;

        public QuizTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindTitle(String title, String imgUrl) {
            mTitleText.setText(title);
            // Without an image URL the cover is hidden and the text centered vertically; the cast
            // requires the d5 root to be a LinearLayout.
            if (TextUtils.isEmpty(imgUrl)) {
                mCoverView.setVisibility(View.GONE);
                ((LinearLayout) itemView).setGravity(Gravity.CENTER_VERTICAL);
            } else {
                mCoverView.setVisibility(View.VISIBLE);
                Resources resources = itemView.getContext().getResources();
                int dimension = resources.getDimensionPixelSize(R.dimen.bo);
                // Rounds all corners by dimension bo and shows placeholder am while the app's
                // image loader fetches the URL.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.am).transform(new BitmapTransform(dimension, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL));
                ImageLoaderManager.getInstance().load(itemView.getContext(), imgUrl, options, mCoverView);
            }
        }
    }

    class QuizOptionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.x7)
        TextView mNameText;
        @BindView(R.id.x6)
        TextView mDescText;

        public QuizOptionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindOption(QuizOptionDTO option) {
            if (option != null) {
                mNameText.setText(option.name);
                mDescText.setText(option.description);
                // The option travels in the tag and is read back on click, so a recycled row
                // reports the option of its latest bind.
                itemView.setTag(option);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object tag = v.getTag();
                        // The listener is read at click time, so one set after binding still
                        // receives clicks; until then clicks are ignored.
                        if (tag instanceof QuizOptionDTO && listener != null) {
                            QuizOptionDTO curOption = (QuizOptionDTO) tag;
                            listener.onOptionClick(curOption);
                        }
                    }
                });
            }
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(QuizOptionDTO option);
    }
}
