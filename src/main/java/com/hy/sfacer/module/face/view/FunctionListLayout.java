/*
 * Shows a vertical list of face-function entries built from report tags, with an optional banner
 * ad fixed at the third row and an optional tip row at the end. The host page drives it through
 * the PageLifecycle callbacks. onPageCreate builds the adapter, registers on the event bus and
 * asks HomeBannerAdManager for an ad; onPageResume refreshes an expired ad and onPageDestroy
 * releases it. A loaded ad arrives as a CachedAdEvent, is cached with a timestamp and pushed into
 * FunctionAdapter, which shifts item positions around the ad row. onPageCreate must run before the
 * other callbacks, because they use the adapter it creates.
 */
package com.hy.sfacer.module.face.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.activity.MainActivity;
import com.hy.sfacer.activity.fragment.MainFragment;
import com.hy.sfacer.common.network.model.ReportTypes;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.ad.manager.AdResult;
import com.hy.sfacer.module.ads.AdIdManager;
import com.hy.sfacer.module.ads.AdTracker;
import com.hy.sfacer.module.ads.event.AdClickEvent;
import com.hy.sfacer.module.ads.event.CachedAdEvent;
import com.hy.sfacer.module.manager.HomeBannerAdManager;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每个功能如何进入的控制器
 */
public class FunctionListLayout extends RecyclerView implements MainFragment.PageLifecycle {

    /**
     * Only modules that passed the isSkippable filter in the constructor; row positions map onto
     * this list through getItemAt.
     */
    private List<FunctionModule> items;
    /**
     * 从哪个Activity进入
     */
    private Activity activity;
    /**
     * When null or empty, hasTip is false and no tip row is counted or shown.
     */
    private String tip;
    /**
     * Created in onPageCreate; getItemAt, onPageResume and onAdRequestEvent use it without a null
     * check.
     */
    private FunctionAdapter adapter;
    /**
     * 功能入口
     */
    private String entrance;
    /**
     * 广告位在列表的位置，固定在第三项
     */
    private int adPosition = 2;
    /**
     * 广告位
     */
    private int adSlot = 0;
    /**
     * 请求广告开关，防止重复请求
     */
    private boolean isAdLoading = false;
    /**
     * 广告缓存，first为缓存时间,second为广告对象
     */
    private Pair<Long, AdResult> cachedAd = null;

    /**
     * Each tag becomes a FunctionModule and skippable ones are dropped, so the list can be shorter
     * than tags. The adapter is not created here, so no row can be bound before onPageCreate.
     */
    public FunctionListLayout(Context context, List<String> tags) {
        super(context);
        //转换成指定类型
        items = new ArrayList<>();
        for (String tag : tags) {
            FunctionModule faceModule = ReportTypes.moduleForType(tag);
            //某些item不显示
            if (!faceModule.isSkippable())
                items.add(faceModule);
        }
    }

    /**
     * 获取位置对应的功能项，越界时返回null
     * 如果有广告，那么位置就会有变化
     */
    private FunctionModule getItemAt(int index) {
        // Example with the ad shown at position 2: positions 0 and 1 map to items 0 and 1, and
        // position 3 maps to items[2]. Position 2 is not shifted, but onBindViewHolder returns for
        // the ad row before using the module.
        if (adapter.hasAd) {    //如果有广告，广告之后的位置要减一
            if (index > adPosition) {
                index--;
            }
        }
        // The tip row sits at items.size(), or one later with the ad, so after the shift it falls
        // past the end and gets null.
        if (index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        // The flag is cleared only when a matching CachedAdEvent arrives. Only onAdClickEvent
        // checks it.
        isAdLoading = true;
        HomeBannerAdManager.getInstance().requestAd(adSlot);
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageCreate(Activity activity, int adSlot) {
        // Event bus registration and the first ad request happen only here, so onPageDestroy's
        // unregister assumes this ran.
        this.activity = activity;
        adapter = new FunctionAdapter();
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
        this.adSlot = adSlot;
        SFaceApplication.getEventBus().register(this);
        requestAd();
    }

    @Override
    public void onPageResume() {
        //如果缓存不为空的话
        if (cachedAd != null) {
            // 45 minutes is 2,700,000 ms. A still-valid cached ad is left on screen. An expired
            // one is removed and replaced by a new request. With no cache yet, a request is made
            // as well.
            long duration = 45 * 60 * 1000;
            boolean isCacheValid = (System.currentTimeMillis() - cachedAd.first) < duration;//缓存是否有效
            if (cachedAd.second != null && !isCacheValid) {//广告对象存在且缓存已过期
                // updateAd(false, null) destroys the shown ad view and removes the ad row before
                // the new request.
                adapter.updateAd(false, null);
                requestAd();
            }
        } else
            requestAd();
    }

    @Override
    public void onPageDestroy() {
        //销毁广告
        if (adapter != null)
            adapter.destroyAd();

        SFaceApplication.getEventBus().unregister(this);
    }

    protected boolean hasTip() {
        return !TextUtils.isEmpty(tip);
    }

    public String getEntrance() {
        return entrance;
    }

    protected String getTip() {
        return tip;
    }

    /**当点击广告的时候，观察者来通知请求新的广告*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClickEvent(AdClickEvent event) {
        // Click events for any other ad slot are ignored.
        if (event.getEntrance() == adSlot) {
            Logger.debugWith("FunctionListLayout", "接受到点击广告事件,广告入口：" + adSlot);
            //点击广告，通知服务器
            if (adapter != null) {
                // Reports the ad the adapter currently holds, which may already have been cleared
                // by destroyAd.
                AdTracker.trackAdClick(SFaceApplication.getInstance().getApplicationContext(), adapter.getAd(), AdIdManager.getAppAdId2(adSlot));
            }
            // 上报点击
            EventTracker.createProviderEvent("c000_mopub_banner")
                    .setValue(String.valueOf(adSlot))
                    .upload();
            // The click is still reported, but no second request is sent while one is pending.
            if (isAdLoading) {
                Logger.debugWith("FunctionListLayout", "广告已经在请求中" + adSlot);
                return;
            }
            requestAd();
        }
    }

    /**当加载广告成功的时候，观察者来通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(CachedAdEvent event) {
        // Any exception while applying the ad is logged and swallowed, so it does not reach the
        // event bus.
        try {
            if (event.getAd() != null) {
                // Ads loaded for other slots are ignored. A match clears the loading flag and
                // stamps the cache time that onPageResume checks. The ad is then shown, and the
                // manager's copy for this slot is released.
                if (event.getAd().getIndex() == adSlot) {  //如果是当前界面加载的广告
                    Logger.debugWith("FunctionListLayout", "广告请求成功");
                    isAdLoading = false;
                    AdResult ad = event.getAd();
                    cachedAd = new Pair<>(System.currentTimeMillis(), ad);
                    adapter.updateAd(true, ad);
                    HomeBannerAdManager.getInstance().releaseAd(adSlot);
                }
            }
        } catch (Exception e) {
            Logger.debugWith("FunctionListLayout", "广告加载成功，但是出异常" + e.toString());
            e.printStackTrace();
        }
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Row layout: items in order, the ad row inserted at adPosition while hasAd is true, and the
     * tip row last whenever a tip is set.
     */
    class FunctionAdapter extends Adapter {
        private boolean hasAd = false;
        private AdResult ad = null;

        public FunctionAdapter() {
        }

        /**
         * 更新广告信息
         */
        private void updateAd(boolean hasAd, AdResult ad) {
            // Runs when the shown state changes or a new ad is given; updateAd(false, null) while
            // no ad is shown does nothing. Example: with no ad, (true, ad) inserts row 2. With an
            // ad shown, (true, newAd) destroys the old one and changes row 2. (false, null)
            // destroys the ad and removes row 2.
            if (this.hasAd != hasAd || ad != null) {
                if (this.ad != ad) {
                    destroyAd();
                }
                this.ad = ad;
                if (this.hasAd && hasAd) {
                    notifyItemChanged(adPosition);
                } else if (hasAd) {
                    notifyItemInserted(adPosition);
                } else {
                    notifyItemRemoved(adPosition);  //移除广告
                }
                this.hasAd = hasAd;
            }
        }

        public AdResult getAd() {
            return ad;
        }

        /**
         * 销毁广告对象
         */
        public void destroyAd() {
            // Only an ad with a MoPubView is destroyed and cleared; any other ad reference is
            // kept.
            if (ad != null && ad.getMopubView() != null) {
                ad.getMopubView().destroy();
                ad = null;
            }
        }

        @Override
        public int getItemCount() {
            // Example: 5 items with a tip and an ad give 7 rows, with the ad at 2 and the tip at
            // 6.
            int count = items == null ? 0 : items.size();
            if (hasTip()) {
                count++;
            }
            if (hasAd) {
                count++;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // The tip is checked first, so the last row is the tip whenever one is set, even if it
            // is also adPosition.
            if (hasTip() && position == getItemCount() - 1) {
                return 2;
            } else if (hasAd && position == adPosition) {
                return 3;
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Null for the tip row; the ad and tip rows are handled by holder type below.
            final FunctionModule face = getItemAt(position);

            //分别指定需要显示的控件
            if (holder instanceof TipViewHolder) {
                ((TipViewHolder) holder).tipView.setText(getTip());
                return;
            } else if (holder instanceof AdViewHolder) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                adViewHolder.bindAd(ad);
                return;
            } else if (face != null && holder instanceof ItemViewHolder) {
                if (((ItemViewHolder) holder).subtitleView != null)
                    ((ItemViewHolder) holder).subtitleView.setText(face.getDescription());
                if (((ItemViewHolder) holder).titleView != null)
                    ((ItemViewHolder) holder).titleView.setText(face.getTitle());
                if (((ItemViewHolder) holder).iconView != null)
                    ((ItemViewHolder) holder).iconView.setImageResource(face.getIconRes());
            }
            //后续可以根据功能，来添加标签
            if (face != null && ((ItemViewHolder) holder).badgeView != null) {
                ((ItemViewHolder) holder).badgeView.setVisibility(
                        face.isSupported() ? VISIBLE : INVISIBLE);
            }
            //点击事件
            ((ItemViewHolder) holder).itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is ignored entirely, with no report and no navigation, whenever
                    // this check returns false.
                    if (!com.cs.bd.c.a.b_2.a().b()) {
                        return;
                    }
                    // The report event is chosen by function type. Types not listed report nothing
                    // but still launch below.
                    switch (face.getType()) {
                        case 6:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_celeb_match")
                                    .upload();
                            break;
                        case 3:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_home_baby_predict")
                                    .upload();
                            break;
                        case 2: // 上报点击
                            EventTracker.createProviderEvent("c000_home_beauty_pk")
                                    .upload();
                            break;
                        case 4:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_home_grow_old")
                                    .upload();
                            break;
                        case 5:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_home_emotion")
                                    .upload();
                            break;
                        case 15:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_home_aging_together")
                                    .upload();
                            break;
                        case 13:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_home_exotic")
                                    .upload();
                            break;
                        case 14:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_home_answerbook")
                                    .upload();
                            break;
                        case 16:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_home_young_again")
                                    .upload();
                            break;
                        case 17:
                            // 上报点击
                            EventTracker.createProviderEvent("c000_home_animal_face")
                                    .upload();
                            break;
                    }
                    //还要跳转到对应的类型
                    if (activity != null) {
                        // Type 14 opens through MainActivity.openAnswerBook, so the host activity
                        // must be a MainActivity for that type. All other types launch themselves
                        // with the entrance as source.
                        if (face.getType() == 14) {
                            ((MainActivity) activity).openAnswerBook(face,getEntrance());
                        }else {
                            face.launchWithSource(activity, getEntrance());
                        }
                    }
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view types match getItemViewType: 2 is the tip, 3 is the ad, and any other value
            // is a function item.
            if (viewType == 2) {
                return new TipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.d_,
                        parent, false));
            } else if (viewType == 3) {
                return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cw,
                        parent, false));
            }
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cn,
                    parent, false));
        }

        private class AdViewHolder extends ViewHolder {

            /**
             * The holder keeps its own reference to the ad it is showing, separate from the
             * adapter's, so bindAd can tell a new ad from the one already displayed.
             */
            private AdResult ad = null;
            LinearLayout adContainer;

            public AdViewHolder(View itemView) {
                super(itemView);
                adContainer = (LinearLayout) itemView.findViewById(R.id.ht);
            }

            /**显示广告*/
            private void showAd(AdResult ad) {
                // Replaces whatever view the container held, then reports the show to AdTracker
                // and the event tracker with this slot.
                this.ad = ad;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View mAdStatusView = this.ad.getAdView();
                mAdStatusView.setLayoutParams(params);
                adContainer.setGravity(Gravity.CENTER);
                adContainer.removeAllViews();
                adContainer.addView(mAdStatusView);
                AdTracker.trackAdShow(activity.getApplicationContext(), this.ad);
                // 上报展示
                EventTracker.createProviderEvent("f000_mopub_banner")
                        .setValue(String.valueOf(adSlot))
                        .upload();
            }

            public void bindAd(AdResult ad) {
                if (ad == null) {
                    return;
                }
                // Example: the first bind shows the ad. A later ad with a different getPosition
                // replaces it only once the shown ad isExpired. An ad with the same position
                // changes nothing.
                if (this.ad == null) {
                    Logger.debugWith("FunctionListLayout", "展示广告， 广告位:" + adSlot);
                    showAd(ad);
                } else if (ad.getPosition() != this.ad.getPosition()) {//如果广告id不相等，判断是否过期
                    if (this.ad.isExpired()) {//判断是否过期
                        //刷新广告
                        Logger.debugWith("FunctionListLayout", "刷新广告， 广告位:" + adSlot);
                        showAd(ad);
                    }
                }
            }

        }
    }


    /**
     * 常规的item显示
     */
    class ItemViewHolder extends ViewHolder {

        /**
         * Any of these stays null if the inflated layout lacks the id; onBindViewHolder checks
         * each before use.
         */
        TextView titleView, subtitleView;
        ImageView iconView;
        ImageView badgeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.uc);
            subtitleView = itemView.findViewById(R.id.er);
            iconView = itemView.findViewById(R.id.i1);
            badgeView = itemView.findViewById(R.id.nq);
        }
    }

    class TipViewHolder extends ViewHolder {

        TextView tipView;

        public TipViewHolder(View itemView) {
            super(itemView);
            // Bound with getTip() each time the last row is shown.
            tipView = itemView.findViewById(R.id.u9);
        }

    }


}
