// Stand-in for BGABanner (cn.bingoogolapple, not served by any registry here): a ViewPager of item views filled by the adapter.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real BGABanner, this one has no auto-play, endless looping or indicator points, so
 * pages change only by swiping.
 */
public class BGABanner extends FrameLayout {
    private final ViewPager viewPager;
    private int itemLayoutResId;
    private List<?> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return addItem(container, position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    private View addItem(ViewGroup container, final int position) {
        final View itemView = LayoutInflater.from(getContext()).inflate(itemLayoutResId, container, false);
        final Object model = models.get(position);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onBannerItemClick(BGABanner.this, itemView, model, position);
                }
            }
        });
        if (adapter != null) {
            adapter.fillBannerItem(this, itemView, model, position);
        }
        container.addView(itemView);
        return itemView;
    }

    /**
     * One page per model, each inflated from itemLayoutResId. tips (page captions) are not shown here.
     */
    public void setData(int itemLayoutResId, List<?> models, List<String> tips) {
        this.itemLayoutResId = itemLayoutResId;
        this.models = models == null ? new ArrayList<>() : new ArrayList<>(models);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }
}
