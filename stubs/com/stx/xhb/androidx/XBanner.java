// Stand-in for the XBanner library (not on Maven Central): a pager whose pages are built from one layout and filled by the app's adapter.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Fills one page with its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Library interface under its shrunk name; the app's classes implement it without calling anything on it. */
    public interface d {
    }

    /** Library interface under its shrunk name; the app's classes implement it without calling anything on it. */
    public interface d_2 {
    }

    /** The adapter that fills each page (shrunk name; the app assigns it directly). */
    public XBannerAdapter D;

    private final ViewPager2 viewPager;
    private final List<Object> models = new ArrayList<>();
    private int pageLayoutId;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setAdapter(new Pages());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets the pages (shrunk name): one page of pageLayoutId for each model. */
    @SuppressWarnings("NotifyDataSetChanged")
    public void d(int pageLayoutId, List<?> pageModels) {
        this.pageLayoutId = pageLayoutId;
        models.clear();
        models.addAll(pageModels);
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    private final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(pageLayoutId, parent, false);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (D != null) {
                D.loadBanner(XBanner.this, models.get(position), holder.itemView, position);
            }
        }

        @Override
        public int getItemCount() {
            return models.size();
        }
    }
}
