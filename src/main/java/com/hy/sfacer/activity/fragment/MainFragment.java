/*
 * Builds the home screen in onViewCreated. It sets up a horizontal banner list, then builds a
 * FunctionListLayout from the configured appearance types followed by the daily types, and keeps
 * that layout as the PageLifecycle. The page's start, resume and destroy calls follow the
 * fragment's own lifecycle. Banner items arrive through HomeViewModel live data, and each change
 * replaces the banner adapter. Every resume also asks the view model to refresh the banners.
 */
package com.hy.sfacer.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.adapter.TextLoopAdapter;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.model.BannerDTO;
import com.hy.sfacer.common.network.model.ReportTypes;
import com.hy.sfacer.module.face.view.FunctionListLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The home page: the banner strip (the user's daily face report first, then the downloaded banners)
 * above the list of functions the face config offers, with the home banner ad of entrance 1.
 */
public class MainFragment extends Fragment {

    /**
     * A page of the home, told of its host's lifecycle; adSlot is the home banner entrance it shows.
     */
    public interface PageLifecycle {
        void onPageStart();

        void onPageCreate(Activity activity, int adSlot);

        void onPageResume();

        void onPageDestroy();
    }

    private HomeViewModel viewModel;
    /**
     * Set only in onViewCreated. onStart, onResume and onDestroyView call it without a null check,
     * so they rely on the view having been created first.
     */
    private PageLifecycle page;
    private RecyclerView bannerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bannerView = view.findViewById(R.id.home_banner);
        bannerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The LinkedHashSet keeps the config order and drops a daily type that is already an
        // appearance type. For example, appearance [APPEARANCE_PK] with daily [DAILY_FACE,
        // APPEARANCE_PK] gives [APPEARANCE_PK, DAILY_FACE].
        LinkedHashSet<String> tags = new LinkedHashSet<>(FaceConfig.getInstance().getAppearanceTypes());
        tags.addAll(FaceConfig.getInstance().getDailyTypes());
        FunctionListLayout functions = new FunctionListLayout(getContext(), new ArrayList<>(tags));
        functions.setEntrance("home");
        functions.setTip(getString(R.string.home_tip));
        ((ViewGroup) view.findViewById(R.id.home_functions)).addView(functions,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page = functions;
        // The page is created with ad slot 1 before the banners are observed, so its creation does
        // not wait on banner data.
        page.onPageCreate(getActivity(), 1);

        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // showBanners never touches a bannerView from an old view.
        viewModel.getBannerLiveData().observe(getViewLifecycleOwner(), new Observer<List<HomeViewModel.BannerItem>>() {
            @Override
            public void onChanged(List<HomeViewModel.BannerItem> items) {
                showBanners(items);
            }
        });
        viewModel.loadBanner();
    }

    /**
     * One text per banner; a click on the first (the daily report) opens the daily face function,
     * on any other runs its banner's action.
     */
    private void showBanners(final List<HomeViewModel.BannerItem> items) {
        // Texts are filled in the same order as items, so a text's index is also its item's index.
        final List<String> texts = new ArrayList<>();
        for (HomeViewModel.BannerItem item : items) {
            // A default item shows home_daily_none when it has no default banner info and
            // home_daily_report when it has one. Any other item shows its banner's id.
            texts.add(item.isDefaultType()
                    ? getString(item.getDefaultBannerInfo() == null ? R.string.home_daily_none : R.string.home_daily_report)
                    : item.getBanner().id);
        }
        bannerView.setAdapter(new TextLoopAdapter(getContext(), texts, new TextLoopAdapter.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                // The item is found by the first matching text. If two banners share an id, a
                // click on either runs the first one's action.
                HomeViewModel.BannerItem item = items.get(texts.indexOf(text));
                // Only banner-type items run their own action. Every other item opens the
                // DAILY_FACE module with source "banner".
                if (item.isBannerType()) {
                    BannerDTO.handleAction(getActivity(), item.getBanner().action);
                } else {
                    ReportTypes.moduleForType("DAILY_FACE").launchWithSource(getActivity(), "banner");
                }
            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        page.onPageStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        page.onPageResume();
        // Runs on every resume, after the page's own resume. The false flag is passed straight to
        // the view model.
        viewModel.refreshBanners(false);
    }

    @Override
    public void onDestroyView() {
        // The page is destroyed before super.onDestroyView, while the fragment's view still
        // exists.
        page.onPageDestroy();
        super.onDestroyView();
    }
}
